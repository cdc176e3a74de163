/*
 * Wraps a list of UserPropsDto records and offers a shortcut to the first one.
 */
package com.bellelor.zhuawawa.entity;

import com.bellelor.common.dto.UserPropsDto;
import com.bellelor.zhuawawa.manager.EntityBase;

import java.util.List;

public class UserPropEntity extends EntityBase {
	List<UserPropsDto> data;

	public List<UserPropsDto> getData() {
		return data;
	}

	public void setData(List<UserPropsDto> data) {
		this.data = data;
	}
	
	/**
	 * Returns null when data is null or empty. Otherwise it returns the element at index 0 and
	 * ignores the rest.
	 */
	public UserPropsDto getMailProp() {
		return (data==null || data.size() == 0) ? null : data.get(0);
	}
}
