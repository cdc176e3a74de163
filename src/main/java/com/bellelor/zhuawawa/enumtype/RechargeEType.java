/*
 * Groups five small enums that each pair a fixed int code with a string label. They cover payment
 * status, recharge kind, payment channel, what a payment is for, and currency type. Every enum has
 * the same shape: a private constructor storing id and value, two getters, and a static
 * getValueById that turns a stored code back into its label by scanning values().
 */
package com.bellelor.zhuawawa.enumtype;

/**
 * 充值的枚举类
 */

public class RechargeEType {

    /**
     * Codes 1 to 3 are the stored ids. The second argument is the label that getValueById hands
     * back.
     */
    public enum StatusEnum {   //支付结果枚举
        sucess(1, "sucess"),
        fail(2, "fail"),
        waiting(3, "waiting");


        private int id;
        private String value;

        private StatusEnum(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Scans values() in declaration order and returns the label of the first constant whose id
         * matches, or null when none does. For example, 2 gives "fail" and 0 gives null, so
         * callers must handle null.
         */
        public static String getValueById(int id) {
            for (StatusEnum en : StatusEnum.values()) {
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
     * Only codes 1 and 2 exist, so any other code has no label.
     */
    public enum ResultStatusEnum {   //充值结果枚举
        first(1, "首充"),
        normal(2, "正常充值");


        private int id;
        private String value;

        private ResultStatusEnum(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Same scan as the status lookup. 1 yields the first-recharge label and an unknown code
         * such as 3 yields null.
         */
        public static String getValueById(int id) {
            for (ResultStatusEnum en : ResultStatusEnum.values()) {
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
     * The two-letter strings are the labels, not the ids. Code 1 maps to "ZG" through the constant
     * named defalut.
     */
    public enum ChannelEnum {   //支付渠道枚举
        defalut(1, "ZG"),
        ali(2, "AL"),
        weixin(3, "WX");


        private int id;
        private String value;

        private ChannelEnum(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * For example, 3 yields "WX" and 4 yields null.
         */
        public static String getValueById(int id) {
            for (ChannelEnum en : ChannelEnum.values()) {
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

    public enum PlaceEnum {   //充值地方枚举
        babyCoin(1, "充值娃娃币"),
        mail(2, "付邮费");


        private int id;
        private String value;

        private PlaceEnum(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Returns the coin top-up label for 1, the postage label for 2, and null otherwise.
         */
        public static String getValueById(int id) {
            for (PlaceEnum en : PlaceEnum.values()) {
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
     * Shares the constant name waiting with StatusEnum, but the two are separate types, so the
     * names never clash.
     */
    public enum CostEnum {   //支付话费类型枚举
        rmb(1, "rmb"),
        dollar(2, "dollar"),
        waiting(3, "waiting");


        private int id;
        private String value;

        private CostEnum(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Returns "dollar" for 2 and null for any code outside 1 to 3.
         */
        public static String getValueById(int id) {
            for (CostEnum en : CostEnum.values()) {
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
