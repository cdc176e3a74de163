/*
 * Two enums map stored int codes to labels: where a user's coins came from, and which login
 * platform was used. Each has a static getValueById lookup that returns null for an unknown code.
 */
package com.bellelor.zhuawawa.enumtype;

public class UserEType {

    /**
     * Codes run 1 to 6. Recharge is 3 here, so a code only has meaning inside this enum and not in
     * the RechargeEType enums.
     */
    public enum CoinPlace { //娃娃币的来源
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
         * Linear scan over values(). For example, 5 yields the exchange label and 7 yields null.
         */
        public static String getValueById(int id) {
            for (CoinPlace en : CoinPlace.values()) {
                if (en.getId() == id) {
                    return en.getValue();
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

    /**
     * Only two codes exist: 1 for QQ and 2 for WeChat.
     */
    public enum LoginPlatform { //登陆平台QQ，微信
        QQ(1, "QQ"),
        WX(2, "微信");


        private int id;
        private String value;

        private LoginPlatform(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Returns "QQ" for 1 and null for 0 or any other unassigned code.
         */
        public static String getValueById(int id) {
            for (LoginPlatform en : LoginPlatform.values()) {
                if (en.getId() == id) {
                    return en.getValue();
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
