/*
 * Holds a user's UserSimpleOrderRecordDto records with two filters: records under one mail
 * strategy id, and the ids of records marked selected by their public selectState flag.
 * selectAllState is kept alongside them, but neither method reads it.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.UserSimpleOrderRecordDto;
import com.bellelor.common.manager.EntityBase;

import java.util.ArrayList;
import java.util.List;

public class UserSimpleOrderRecordEntity extends EntityBase
{
    private List<UserSimpleOrderRecordDto> data;

    //用于存储全部选中状态
    public boolean selectAllState;

    public List<UserSimpleOrderRecordDto> getData() {
        return data;
    }

    public void setData(List<UserSimpleOrderRecordDto> data) {
        this.data = data;
    }
    
    public List<UserSimpleOrderRecordDto> getDataByStrategyId(int strategyId)
    {
        // Always returns a new list, which is empty when data is null or nothing matches. Callers
        // can change it without touching data, though the records in it are shared.
        List<UserSimpleOrderRecordDto> list = new ArrayList<>();

        if(data != null){
            for (UserSimpleOrderRecordDto bean:data) {
                if(bean.getMailStrategyId() == strategyId)
                    list.add(bean);
            }
        }
        return list;
    }
    public List<Long> getAllSelectIds() {
        // Collects long record ids in data order, unlike the int masterPddIds that
        // UserBargainEntity.getAllSelectIds gathers.
        List<Long> list = new ArrayList<>();
        if(data != null){
            for (UserSimpleOrderRecordDto bean:data) {
                if(bean.selectState)
                    list.add(bean.getId());
            }
        }
        return list;
    }
}
