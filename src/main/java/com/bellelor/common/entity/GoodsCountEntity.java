/*
 * Wraps a list of UserOrderRecordDto records and totals their goods counts for one goods id.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.UserOrderRecordDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

public class GoodsCountEntity extends EntityBase
{
    List<UserOrderRecordDto> data;

    public List<UserOrderRecordDto> getData() {
        return data;
    }

    public void setData(List<UserOrderRecordDto> data) {
        this.data = data;
    }
    
    /**
     * 通过商品的id计算邮寄商品数目
     */
    public int getCountByGoodsId(int goodsId)
    {
        int count = 0;
        // A null list or no matching record gives 0. Each match adds its own goods count, so two
        // records for the same id with counts 2 and 3 give 5.
        if(data == null)
            return count;
        for (UserOrderRecordDto bean: data)
        {
            if(bean.getGoodsId() == goodsId)
                count += bean.getGoodsCount();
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
