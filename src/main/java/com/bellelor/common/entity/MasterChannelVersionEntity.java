/*
 * Wraps one MasterChannelVersionDto on top of EntityBase. The field is package-private, so code in
 * the same package can also reach it directly.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.MasterChannelVersionDto;
import com.bellelor.common.manager.EntityBase;

public class MasterChannelVersionEntity extends EntityBase
{
    MasterChannelVersionDto data;

    public MasterChannelVersionDto getData() {
        return data;
    }

    public void setData(MasterChannelVersionDto data) {
        this.data = data;
    }
}
