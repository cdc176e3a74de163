package com.bellelor.common.manager;

/**
 * The answer of /user/AddressList.do under the name that CaughtInActivity gives it.
 */
public class UserAdressEntity extends AddressInfoEntity {
}
