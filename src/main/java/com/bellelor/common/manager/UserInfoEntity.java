package com.bellelor.common.manager;

import com.bellelor.common.data.UserDataManager;

/**
 * The logged-in user as /user/getUser.do answers it. The server sends the same user under both
 * user and data.
 */
public class UserInfoEntity extends EntityBase {
    private UserBean user;
    private UserBean data;

    public UserBean getUser() {
        return user;
    }

    public UserBean getData() {
        return data;
    }

    /**
     * One user's account: coins, coupons (free plays that grow back over time) and props.
     */
    public static class UserBean {
        private int userId;
        private String nickname;
        private String pic;
        private int sex;
        private int coin;
        private int coupon;
        private long couponAddTime;     //上次增加优惠券的时间(毫秒)
        private int couponAddMax;       //奖励增加的优惠券上限
        private int propTime;
        private int propPaw3;
        private int propMail1;
        private int roomId;
        private int roomGoodsId;
        private int curQueueRoomID;     //排队中的房间,0为没有

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public int getCoin() {
            return coin;
        }

        public int getCoupon() {
            return coupon;
        }

        public long getCouponAddTime() {
            return couponAddTime;
        }

        public int getPropTime() {
            return propTime;
        }

        public int getPropPaw3() {
            return propPaw3;
        }

        public int getPropMail1() {
            return propMail1;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getRoomGoodsId() {
            return roomGoodsId;
        }

        public int getCurQueueRoomID() {
            return curQueueRoomID;
        }

        /**
         * 优惠券上限: the system's cap plus what rewards added to this user.
         */
        public int allCouponMax() {
            return UserDataManager.Instance().systemVariableDto.getCouponMax() + couponAddMax;
        }

        public boolean isCouponMax() {
            return coupon >= allCouponMax();
        }
    }
}
