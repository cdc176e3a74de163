/*
 * Holds a user's UserBargainActivityDto records and supports two front-end steps: replacing a
 * record in place by masterPddId, and collecting the masterPddIds of records whose selectState is
 * true.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.UserBargainActivityDto;
import com.bellelor.common.manager.EntityBase;

import java.util.ArrayList;
import java.util.List;

public class UserBargainEntity extends EntityBase
{

    private List<UserBargainActivityDto> data;

    public List<UserBargainActivityDto> getData() {
        return data;
    }

    public void setData(List<UserBargainActivityDto> data) {
        this.data = data;
    }

    /**
     * 用于前端的数据更新
     */
    public void setBargainDto(UserBargainActivityDto dto) {
        // Replaces only the first record with the same masterPddId and keeps its position. If no
        // record matches, the list is left unchanged. data must be non-null here.
        for(int i = 0; i< data.size(); i++){
            UserBargainActivityDto bean = data.get(i);
            if(bean.getMasterPddId() == dto.getMasterPddId()){
                data.set(i, dto);
                break;
            }
        }
    }

   public List<Integer> getAllSelectIds() {
       // Always returns a new list, in data order, which is empty when data is null or nothing is
       // selected.
       List<Integer> list = new ArrayList<>();
       if(data != null){
           for (UserBargainActivityDto bean:data) {
               if(bean.selectState)
                   list.add(bean.getMasterPddId());
           }
       }
       return list;
   }
}
