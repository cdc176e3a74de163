/*
 * Wraps one MasterInfosDto on top of EntityBase. Its toString embeds the dto's own string form, or
 * null when data is unset.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.MasterInfosDto;
import com.bellelor.common.manager.EntityBase;

public class MasterInfoEntity extends EntityBase
{
    MasterInfosDto data;

    public MasterInfosDto getData() {
        return data;
    }

    public void setData(MasterInfosDto data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MasterInfoEntity{" +
                "data=" + data +
                '}';
    }
}
