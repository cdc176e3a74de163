/*
 * Wraps a list of MasterComplainDto records on top of EntityBase. The list reference is stored and
 * returned as given.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.MasterComplainDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

public class MasterComplainEntity extends EntityBase
{

    List<MasterComplainDto> data;

    public List<MasterComplainDto> getData() {
        return data;
    }

    public void setData(List<MasterComplainDto> data) {
        this.data = data;
    }
}
