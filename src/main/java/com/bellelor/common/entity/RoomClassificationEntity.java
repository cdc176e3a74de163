/*
 * Wraps a list of RoomClassificationDto records and looks one up by its id.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.RoomClassificationDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

public class RoomClassificationEntity extends EntityBase
{
    List<RoomClassificationDto> data;

    public List<RoomClassificationDto> getData() {
        return data;
    }

    public void setData(List<RoomClassificationDto> data) {
        this.data = data;
    }
    
    public RoomClassificationDto getRoomClassificationDto(int id)
    {
        // Linear scan that returns the first record with a matching id, or null if none matches.
        // The loop reads data directly, so data must be set before this is called.
        for(RoomClassificationDto bean : data)
        {
            if(bean.getId() == id)
                return bean;
        }
        return null;
    }
}
