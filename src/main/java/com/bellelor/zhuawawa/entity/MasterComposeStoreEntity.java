/*
 * Wraps a list of MasterComposeStoreDto records on top of EntityBase, with a plain getter and
 * setter.
 */
package com.bellelor.zhuawawa.entity;

import com.bellelor.zhuawawa.dto.MasterComposeStoreDto;
import com.bellelor.zhuawawa.manager.EntityBase;

import java.util.List;

public class MasterComposeStoreEntity extends EntityBase {
    List<MasterComposeStoreDto> data;

    public List<MasterComposeStoreDto> getData() {
        return data;
    }

    public void setData(List<MasterComposeStoreDto> data) {
        this.data = data;
    }

    /**
     * Delegates to the list's own toString, so each element prints through its own toString, and a
     * null list prints as data=null.
     */
    @Override
    public String toString() {
        return "MasterComposeStoreEntity{" +
                "data=" + data +
                '}';
    }
}
