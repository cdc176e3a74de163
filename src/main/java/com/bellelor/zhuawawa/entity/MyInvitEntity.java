/*
 * Wraps a single MyInvitDto in its data field, with a plain getter and setter.
 */
package com.bellelor.zhuawawa.entity;

import com.bellelor.zhuawawa.dto.MyInvitDto;
import com.bellelor.zhuawawa.manager.EntityBase;

public class MyInvitEntity extends EntityBase {

	private MyInvitDto data;

	public MyInvitDto getData() {
		return data;
	}

	public void setData(MyInvitDto data) {
		this.data = data;
	}
}
