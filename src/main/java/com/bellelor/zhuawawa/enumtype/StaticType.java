/*
 * Holds plain int constants grouped into nested static classes, one per concept: room type, jump
 * guide, accepted currency, game result, game event, room state, banner position, complaint state,
 * first-recharge popup position, reward type and carriage currency. As compile-time constants they
 * are inlined at each use, so changing a value needs a rebuild of every caller. The groups share
 * no numbering scheme: some start at 0, others at 1.
 */
package com.bellelor.zhuawawa.enumtype;

public class StaticType {

    /**
     * 房间类型
     */
    public static class RoomType{
        /**
         * NORMAL is 0 and the three prop types follow as 1 to 3, so any value above 0 names the
         * prop in use.
         */
        public static final int NORMAL=0 ;    //正常房间
        public static final int USE_PAW_PROP1=1 ;  //使用球鞋
        public static final int USE_PAW_PROP2=2 ;  //使用护爪
        public static final int USE_PAW_PROP3=3 ;  //使用吸力爪
    }

    /**
     * 房间跳转引导
     */
    public static class RoomJumpGuid{
        public static final int NO_JUMP = 0;  //不跳转
        public static final int DALIZHUA=1;  //大力抓规则说明
        public static final int MAIL_CARD=2;  //邮寄赠送
        public static final int FREE=3;  //限时免费
    }

    /**
     * 支付类型
     */
    public static class RoomCostType{
        /**
         * ALL accepts both currencies that the next two constants name separately. Values start at
         * 1, so 0 is not a cost type here.
         */
        public static final int ALL=1;  //所有通用 （邮票、婵婵币）
        public static final int COUPON=2;  //邮票（只有邮票）
        public static final int COIN=3;    //婵婵币
    }

    /**
     *  游戏回复状态
     */
    public static class GameRecordResult{
        /**
         * Values 0 and 1 let a result be read as a failure or success flag.
         */
        public static final int FAIL=0;  //失败
        public static final int SUCESS=1; //成功
    }

    /**
     * 游戏状态
     */
    public static class GameEvent{
        public static final int EVENT_USE_PROP_PAW1=1;  //使用增加爪子数量道具1
        public static final int EVENT_USE_PROP_PAW2=2;  //使用增加爪子数量道具2
        public static final int EVENT_USE_PROP_PAW3=3;  //使用增加爪子数量道具3
        public static final int EVENT_USE_PROP_TIME=4;  //使用增加时间道具
        public static final int EVENT_WIN=3;  //抓取成功
        public static final int EVENT_LOSE=4;  //抓取失败
    }

    /**
     * 房间状态
     */
    public static class RoomState{
        /**
         * States run 0 to 3 in lifecycle order: initial, ready, gaming, over. Value 4 marks an
         * invalid room.
         */
        public static final int ROOM_STATE_NORMAL=0; //初始化
        public static final int ROOM_STATE_READY=1; //准备
        public static final int ROOM_STATE_GAMING=2; //游戏中
        public static final int ROOM_STATE_OVER=3; //游戏结束
        public static final int ROOM_STATE_ERROR=4; //无效房间状态
    }

    /**
     * 各个位置引出的banner
     */
    public static class BannerPos{
        /**
         * A banner tagged 1 applies everywhere, while 2 to 4 each name a single page.
         */
        public static final int ALL=1; //全部
        public static final int MAIN=2; //翻转娃娃首页
        public static final int RECHARGE=3; //充值页面
        public static final int COMPOSE_STORE=4; //合成商店
    }

    /**
     * 投诉的状态
     */
    public static class ComplainState{
        /**
         * Complaints start at 0 while unhandled. Values 2 and 3 are the two final outcomes.
         */
        public static final int NO=0; //未处理
        public static final int DOING=1; //处理中
        public static final int SUCESS=2; //处理成功
        public static final int FAIL=3; //处理失败
    }

    /**
     * 首充的弹窗位置
     */
    public static class FirstPopPos{
        /**
         * Positions run 1 to 5. The recharge page and compose store use 3 and 4 here, as in
         * BannerPos, though the two groups are separate.
         */
        public static final int MAIN=1; //主界面弹出
        public static final int ROOM=2; //房间界面弹出
        public static final int RECHARGE=3; //充值界面弹出
        public static final int COMPOSE_STORE=4; // 合成商店
        public static final int MY =5; //个人信息
    }

    /**
     * 礼包的type ID
     */
    public static class RewardIds{
        /**
         * Ids run 1 to 5. INVIT and REFEREE are the two sides of one invitation, the inviter and
         * the invitee.
         */
        public static final int REGISTER=1; //注册礼包
        public static final int NORMAL=2; //正常礼包
        public static final int SEVEN_DAY=3; //七天礼包
        public static final int INVIT=4; //邀请人礼包礼包
        public static final int REFEREE=5; //被邀请人礼包
    }

    /**
     * 补给中运费的类型
     */
    public static class CarriageType{
        /**
         * Uses 0 for coins and 1 for RMB, unlike RechargeEType.CostEnum, where rmb is 1.
         */
        public static final int BABYCOIN=0; //蛋娃币
        public static final int RMB=1; //人民币
    }
}
