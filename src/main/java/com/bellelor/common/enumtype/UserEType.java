/*
 * Holds two id-to-label enums, for login platform and coin place. Each has the same getValueById
 * lookup, which returns the label of the constant with the matching id, or null when no constant
 * carries that id.
 */
package com.bellelor.common.enumtype;

public class UserEType {

    public enum LoginPlatform {
        QQ(1, "QQ"),
        WX(2, "微信");

        private int id;
        private String value;

        private LoginPlatform(int id, String value) {
            this.id = id;
            this.value = value;
        }

        public static String getValueById(int id) {
            for (LoginPlatform en : values()) {
                if (en.id == id) {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public int getId() {
            return id;
        }
    }

    public enum CoinPlace {
        room(1, "房间"),
        sys(2, "系统"),
        recharge(3, "充值"),
        complain(4, "投诉"),
        baby2coin(5, "兑换"),
        mail(6, "邮寄");


        private int id;
        private String value;

        private CoinPlace(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Ids 1 to 6 map to Chinese labels; an id such as 0 or 7 returns null, so a caller showing
         * the label must handle null.
         */
        public static String getValueById(int id) {
            for (CoinPlace en : CoinPlace.values()) {
                if (en.id == id) {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }

        public int getId() {
            return id;
        }
    }
}
