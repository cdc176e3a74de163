/*
 * Holds one MyInvitDto as private data on top of EntityBase, with a plain getter and setter.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.MyInvitDto;
import com.bellelor.common.manager.EntityBase;

public class MyInvitEntity extends EntityBase
{
    private MyInvitDto data;

    public MyInvitDto getData() {
        return data;
    }

    public void setData(MyInvitDto data) {
        this.data = data;
    }
}
