/*
 * Wraps a list of order records and totals how many goods belong to a given goods id.
 */
package com.bellelor.zhuawawa.entity;

import com.bellelor.common.dto.UserOrderRecordDto;
import com.bellelor.zhuawawa.manager.EntityBase;

import java.util.List;

public class GoodsCountEntity extends EntityBase {
    List<UserOrderRecordDto> data;

    public List<UserOrderRecordDto> getData() {
        return data;
    }

    public void setData(List<UserOrderRecordDto> data) {
        this.data = data;
    }

    /**
     * Returns 0 when data is null. Otherwise it adds up getGoodsCount for each record whose goods
     * id matches, so repeated ids accumulate. For example, two records for id 5 with counts 2 and
     * 3 give 5.
     */
    public int getCountByGoodsId(int goodsId)
    {
        int count=0;
        if(data==null)return count;
        for (UserOrderRecordDto bean:data
             ) {
            if(bean.getGoodsId()==goodsId)
            {
                count+=bean.getGoodsCount();
            }
        }

        return count;
    }

    @Override
    public String toString() {
        return "GoodsCountEntity{" +
                "data=" + data +
                '}';
    }
}
