/*
 * Wraps a list of MasterComplainDto records in its data field and adds only a plain getter and
 * setter on top of EntityBase.
 */
package com.bellelor.zhuawawa.entity;

import com.bellelor.common.dto.MasterComplainDto;
import com.bellelor.zhuawawa.manager.EntityBase;

import java.util.List;

public class MasterComplainEntity extends EntityBase {
	List<MasterComplainDto> data;

	public List<MasterComplainDto> getData() {
		return data;
	}

	public void setData(List<MasterComplainDto> data) {
		this.data = data;
	}
}
