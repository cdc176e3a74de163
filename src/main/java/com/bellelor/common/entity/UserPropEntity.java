/*
 * Wraps a list of UserPropsDto records; getMailProp treats the first record as the mail prop.
 */
package com.bellelor.common.entity;

import com.bellelor.common.dto.UserPropsDto;
import com.bellelor.common.manager.EntityBase;

import java.util.List;

public class UserPropEntity extends EntityBase
{
    List<UserPropsDto> data;

    public List<UserPropsDto> getData() {
        return data;
    }

    public void setData(List<UserPropsDto> data) {
        this.data = data;
    }

    public UserPropsDto getMailProp()
    {
        // A null or empty list gives null instead of throwing, so callers must check the result
        // before using it.
        if(data == null || data.size() == 0)
            return null;
        else
            return data.get(0);
    }
}
