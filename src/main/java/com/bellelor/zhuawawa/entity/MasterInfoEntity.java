/*
 * Wraps a single MasterInfosDto rather than a list, on top of EntityBase. toString delegates to
 * that object, and prints data=null when it is unset.
 */
package com.bellelor.zhuawawa.entity;

import com.bellelor.zhuawawa.dto.MasterInfosDto;
import com.bellelor.zhuawawa.manager.EntityBase;

public class MasterInfoEntity extends EntityBase {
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
