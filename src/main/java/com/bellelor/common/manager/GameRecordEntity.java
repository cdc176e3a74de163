package com.bellelor.common.manager;

import java.util.List;

/**
 * One page of the user's games from /user/UserGameRecord.do.
 */
public class GameRecordEntity extends EntityBase {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The page: its records and the number of pages.
     */
    public static class DataEntity {
        private int pages;
        private List<UserGameRecordDto> dataList;

        public int getPages() {
            return pages;
        }

        public List<UserGameRecordDto> getDataList() {
            return dataList;
        }

        /**
         * One game: the goods played for, when, the result (1 caught, StaticType.GameRecordResult),
         * the complaint state (0 none, StaticType.ComplainState) and the replay video.
         */
        public static class UserGameRecordDto {
            private int id;
            private String goodsName;
            private String goodsPic;
            private long createTime;
            private int result;
            private int complainState;
            private String aodianyunUrl;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getResult() {
                return result;
            }

            public int getComplainState() {
                return complainState;
            }

            public void setComplainState(int complainState) {
                this.complainState = complainState;
            }

            public String getAodianyunUrl() {
                return aodianyunUrl;
            }
        }
    }
}
