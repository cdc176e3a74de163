/*
 * Holds one HeartShareInfosDto as private data on top of EntityBase, with a plain getter and
 * setter.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.HeartShareInfosDto;
import com.bellelor.common.manager.EntityBase;

public class HeartShareInfoEntity extends EntityBase
{

    private HeartShareInfosDto data;

    public HeartShareInfosDto getData() {
        return data;
    }

    public void setData(HeartShareInfosDto data) {
        this.data = data;
    }
    
}
