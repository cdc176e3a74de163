/*
 * Groups five enums that each pair a fixed integer id with a string value, covering currency,
 * recharge channel, transaction status, result status and recharge place. Every enum offers the
 * same lookup: getValueById scans values() in declaration order and returns the string of the
 * first constant whose id matches, or null when none does, so a caller holding a stored id must
 * handle null. Within each enum the ids are distinct, so the first match is the only match.
 */
package com.bellelor.common.enumtype;

public class RechargeEType {
    //货币类型
    public enum CostEnum {
        rmb(1,"rmb"),
        dollar(2,"dollar"),
        waiting(3,"waiting");

        private int id;
        private String value;
        private CostEnum(int id, String value)
        {
            this.id=id;
            this.value=value;
        }

        /**
         * Linear scan over three constants; for example id 2 yields "dollar", while id 0 or 4
         * falls through to null.
         */
        public static String getValueById(int id)
        {
            for (CostEnum en:values())
            {
                if (en.id==id)
                {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue()
        {
            return value;
        }
        public int getId()
        {
            return id;
        }
    }

    //充值渠道
    public enum ChannelEnum {
        /**
         * The value string is a short code, not the constant's name, so name() and getValue()
         * differ for every constant here.
         */
        defalut(1,"ZG"),
        ali(2,"AL"),
        weixin(3,"WX");

        private int id;
        private String value;
        private ChannelEnum(int id, String value)
        {
            this.id=id;
            this.value=value;
        }

        /**
         * Returns the short code; for example id 2 gives "AL", the same string that ali.getValue()
         * returns.
         */
        public static String getValueById(int id)
        {
            for (ChannelEnum en:values())
            {
                if (en.id==id)
                {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue()
        {
            return value;
        }
        public int getId()
        {
            return id;
        }
    }

    //交易状态 1成功 2失败 3等待
    public enum StatusEnum{
        sucess(1,"sucess"),
        fail(2,"fail"),
        waiting(3,"waiting");

        private int id;
        private String value;
        private StatusEnum(int id, String value)
        {
            this.id=id;
            this.value=value;
        }

        /**
         * An id outside 1 to 3 returns null rather than any default status.
         */
        public static String getValueById(int id)
        {
            for (StatusEnum en:values())
            {
                if (en.id==id)
                {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue()
        {
            return value;
        }
        public int getId()
        {
            return id;
        }
    }

    //结果状态 1是首充 2是充值
    public enum ResultStatusEnum{
        /**
         * Values here are Chinese display labels rather than identifiers, so getValueById returns
         * display text that differs from name().
         */
        first(1,"首充"),
        normal(2,"正常充值");

        private int id;
        private String value;
        private ResultStatusEnum(int id, String value)
        {
            this.id=id;
            this.value=value;
        }

        /**
         * Uses the qualified ResultStatusEnum.values(), which behaves the same as the unqualified
         * call in the other lookups.
         */
        public static String getValueById(int id)
        {
            for (ResultStatusEnum en:ResultStatusEnum.values())
            {
                if (en.id==id)
                {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue()
        {
            return value;
        }
        public int getId()
        {
            return id;
        }
    }

    //充值地点 1充值娃娃币 2付邮费
    public enum PlaceEnum{
        babyCoin(1,"充值娃娃币"),
        mail(2,"付邮费");

        private int id;
        private String value;
        /**
         * There is no private modifier, but enum constructors are implicitly private, so no new
         * constants can be created elsewhere.
         */
        PlaceEnum(int id, String value)
        {
            this.id=id;
            this.value=value;
        }

        public static String getValueById(int id)
        {
            for (PlaceEnum en:values())
            {
                if (en.id==id)
                {
                    return en.value;
                }
            }
            return null;
        }

        public String getValue()
        {
            return value;
        }
        public int getId()
        {
            return id;
        }
    }
}
