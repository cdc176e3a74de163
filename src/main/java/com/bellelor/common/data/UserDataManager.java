/*
 * Keeps one process-wide instance, created when the class loads, whose public fields hold the
 * latest copies of many user and master-data entities for any code to read or replace. Only the
 * user info entity sits behind a getter and setter. Every other field is accessed directly and
 * stays null until something assigns it. The isEmpty helper gives callers one check for lists that
 * may be null or empty.
 */
package com.bellelor.common.data;

import com.bellelor.common.dto.AddressEntity;
import com.bellelor.common.dto.MasterComplainDto;
import com.bellelor.common.dto.SystemVariableDto;
import com.bellelor.common.entity.GoodsCountEntity;
import com.bellelor.common.entity.HeartShareInfoEntity;
import com.bellelor.common.entity.MasterChannelVersionEntity;
import com.bellelor.common.entity.MasterComposeStoreEntity;
import com.bellelor.common.entity.MasterCostTypeMailStrategyListEntity;
import com.bellelor.common.entity.MasterInfoEntity;
import com.bellelor.common.entity.RoomClassificationEntity;
import com.bellelor.common.entity.UserBargainEntity;
import com.bellelor.common.entity.UserPropEntity;
import com.bellelor.common.manager.LoginFlagEntity;
import com.bellelor.common.manager.PersonalEntity;
import com.bellelor.common.manager.RechargeEntity;
import com.bellelor.common.manager.RoomEntity;
import com.bellelor.common.manager.SiderEntity;
import com.bellelor.common.manager.UserInfoEntity;

import java.util.List;

public class UserDataManager {
	/**
	 * Built by the static initializer, so Instance() never returns null and every caller gets this
	 * same object.
	 */
	private static UserDataManager sharedInstance = new UserDataManager();
	public static UserDataManager Instance()
	{
		return sharedInstance;
	}
	public PersonalEntity personalEntity;
	public AddressEntity addressEntity;
	public MasterComposeStoreEntity masterComposeStoreEntity;
	/**
	 * Read by MasterComposeStoreDto.getNowProgress to look up owned counts by goods id, so it must
	 * be assigned before that method runs.
	 */
	public GoodsCountEntity goodsCountEntity;
	public HeartShareInfoEntity heartShareInfoEntity;
	public RoomClassificationEntity roomClassificationEntity;
	public MasterCostTypeMailStrategyListEntity masterCostTypeMailStrategyListEntity;
	//个人信息
    private UserInfoEntity userInfoEntity = null;
	public UserInfoEntity getUserInfoEntity() {
		return userInfoEntity;
	}
	public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
		this.userInfoEntity = userInfoEntity;
	}

	/**
	 * Returns true for both a null list and a list with no elements; a list that holds only null
	 * entries counts as non-empty.
	 */
	public boolean isEmpty(List list) {
		if (list == null || list.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	public List<MasterComplainDto> masterComplainDtos = null;

	public RechargeEntity rechargeEntity = null;

	public SiderEntity siderEntity = null;
	
	public RoomEntity roomEntity = null;
	
	public SystemVariableDto systemVariableDto = null;
	
	public MasterChannelVersionEntity masterChannelVersionEntity = null;
	
	public LoginFlagEntity loginFlagEntity = null;
	
	public UserPropEntity userPropEntity = null;
	public MasterInfoEntity masterInfoEntity = null;

	public UserBargainEntity userBargainEntity = null;
	
}
