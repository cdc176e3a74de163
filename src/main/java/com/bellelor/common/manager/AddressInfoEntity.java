/*
 * Adds one field, data, the address list, to the result code and message that EntityBase carries.
 */
package com.bellelor.common.manager;

import com.bellelor.common.dto.AddressEntity;

import java.util.List;

/**
 * The user's shipping addresses from /user/AddressList.do.
 */
public class AddressInfoEntity extends EntityBase {
    private List<AddressEntity> data;

    public List<AddressEntity> getData() {
        return data;
    }
}
