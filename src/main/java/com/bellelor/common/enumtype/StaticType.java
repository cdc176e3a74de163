/*
 * Holds groups of int constants, each nested class naming one set of codes such as room state,
 * room type, cost type or button type. Nothing checks ranges: the values are plain ints, so any
 * int can be passed where a code is expected. Codes from different groups overlap; for example 1
 * is ROOM_STATE_READY, USE_PAW_PROP1, ALL and more.
 */
package com.bellelor.common.enumtype;

public class StaticType {

    //房间排队状态
    public static class RoomState{
        /**
         * Room states run from 0 to 4 in steps of one; ROOM_STATE_NORMAL is 0, which is also the
         * default value of an unset int field.
         */
        public static final int ROOM_STATE_NORMAL = 0;
        public static final int ROOM_STATE_READY = 1;
        public static final int ROOM_STATE_GAMING= 2;
        public static final int ROOM_STATE_OVER= 3;
        public static final int ROOM_STATE_ERROR= 4;
    }

    //房间类型
    public static class RoomType{
        public static final int NORMAL=0;
        public static final int USE_PAW_PROP1=1; //中爪
        public static final int USE_PAW_PROP2=2; //大爪
        public static final int USE_PAW_PROP3=3; //超大爪
    }


    //房间支付实体类型
    public static class RoomCostType{
        /**
         * Cost types start at 1, not 0, so a zero-valued field matches none of them.
         */
        public static final int ALL=1;
        public static final int COUPON=2;
        public static final int COIN=3;
    }

    public static class ComplainState{
        public static final int NO = 0;
        public static final int DOING = 1;
        public static final int SUCESS = 2;
        public static final int FAIL = 3;
    }

    public static class CarriageType{
        /**
         * 0 is the coin option and 1 is RMB.
         */
        public static final int BABYCOIN = 0;
        public static final int RMB = 1;
    }

    public static class RewardIds{
        public static final int REGISTER = 1;
        public static final int NORMAL = 2;
        public static final int SEVEN_DAY = 3;
        public static final int INVIT = 4;
        public static final int REFEREE = 5;
    }


    /**
     * Here 0 is FAIL and 1 is SUCESS, while ComplainState puts SUCESS at 2, so values from the two
     * groups cannot be compared directly.
     */
    public static class GameRecordResult{
        public static final int FAIL = 0;
        public static final int SUCESS = 1;
    }

    public static class RoomJumpGuid{
        public static final int NO_JUMP = 0;
        public static final int DALIZHUA = 1;
        public static final int MAIL_CARD = 2;
        public static final int FREE = 3;
    }

    public static class GameEvent{
        public static final int EVENT_USE_PROP_PAW1 = 1;
        public static final int EVENT_USE_PROP_PAW2 = 2;
        public static final int EVENT_USE_PROP_PAW3 = 3;
        public static final int EVENT_USE_PROP_TIME = 4;
        public static final int EVENT_WIN = 5;
        public static final int EVENT_LOSE = 6;
    }

    public static class FirstPopPos{
        public static final int MAIN = 1;
        public static final int ROOM = 2;
        public static final int RECHARGE = 3;
        public static final int COMPOSE_STORE = 4;
        public static final int MY = 5;
    }

    public static class BannerPos{
        /**
         * BannerPos and FirstPopPos share 3 and 4 for RECHARGE and COMPOSE_STORE, but 1 and 2
         * differ: ALL and MAIN here, MAIN and ROOM there.
         */
        public static final int ALL= 1;
        public static final int MAIN = 2;
        public static final int RECHARGE = 3;
        public static final int COMPOSE_STORE = 4;

    }

    public static class BtnType{
        /**
         * Button codes run without gaps from NONE = 0 up to CONSIDER = 7.
         */
        public static final int NONE=0;
        public static final int SURE=1;
        public static final int CANCEL=2;
        public static final int CHANGE_ADDRESS =3;
        public static final int SHARE=4;
        public static final int RECHARGE =5;
        public static final int INVIT_FRIEND=6;
        public static final int CONSIDER=7;

    }
}
