/*
 * Wraps a list of MasterComposeStoreDto records on top of EntityBase, with plain access and a
 * toString that prints the list.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.MasterComposeStoreDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

public class MasterComposeStoreEntity extends EntityBase
{
    List<MasterComposeStoreDto> data;

    public List<MasterComposeStoreDto> getData() {
        return data;
    }

    public void setData(List<MasterComposeStoreDto> data) {
        this.data = data;
    }

    /**
     * Uses string concatenation, so a null list prints as data=null and a set list prints through
     * the list's own toString.
     */
    @Override
    public String toString() {
        return "MasterComposeStoreEntity{" +
                "data=" + data +
                '}';
    }
}
