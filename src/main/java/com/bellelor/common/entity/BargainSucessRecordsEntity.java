package com.bellelor.common.entity;

import com.bellelor.common.manager.EntityBase;

import java.util.List;

/**
 * Who got a gift through bargaining (/bargain/sucessRecords.do). Built by fastjson, hence the
 * public static classes and the setters.
 */
public class BargainSucessRecordsEntity extends EntityBase {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The page: its records and how many got a gift in all.
     */
    public static class DataEntity {
        private int total;
        private List<RecordDto> dataList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordDto> getDataList() {
            return dataList;
        }

        public void setDataList(List<RecordDto> dataList) {
            this.dataList = dataList;
        }

        /**
         * One user who got a gift: name, avatar (an absolute URL), the goods and when (ms).
         */
        public static class RecordDto {
            private String nickname;
            private String pic;
            private String goodsName;
            private long createTime;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
