package com.bellelor.common.entity;

import com.bellelor.common.dto.UserCoinRecordDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

/**
 * One page of the coin ledger from /user/getCoinRecord.do.
 */
public class CoinRecordEntity extends EntityBase {
    private PageDataEntity data;

    public PageDataEntity getData() {
        return data;
    }

    /**
     * The page: its lines and the number of pages.
     */
    public static class PageDataEntity {
        private int pages;
        private List<UserCoinRecordDto> dataList;

        public int getPages() {
            return pages;
        }

        public List<UserCoinRecordDto> getDataList() {
            return dataList;
        }
    }
}
