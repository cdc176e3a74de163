package com.bellelor.common.manager;

import com.bellelor.common.dto.UserOrderRecordDto;

import java.util.List;

/**
 * One page of the user's prizes from /user/UserOrderRecord.do; later pages are added to the list
 * of the first.
 */
public class PersonalEntity extends EntityBase {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The record with that id among the loaded pages, or null.
     */
    public UserOrderRecordDto getByRecordId(long id) {
        for (UserOrderRecordDto dto : data.getDataList()) {
            if (dto.getId() == id) {
                return dto;
            }
        }
        return null;
    }

    /**
     * The page: its records, the number of pages and the number of prizes in all.
     */
    public static class DataEntity {
        private int pages;
        private int total;
        private List<UserOrderRecordDto> dataList;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<UserOrderRecordDto> getDataList() {
            return dataList;
        }
    }
}
