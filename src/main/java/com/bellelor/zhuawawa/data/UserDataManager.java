/*
 * Holds the app's shared data objects in one eagerly created instance, reached through Instance().
 * Most fields are public and are assigned and read directly by other classes. userInfoEntity is
 * private and changes only through setUserInfoEntity, which rejects entities without a user. So
 * once a valid entity is stored, it can be replaced but not cleared through the setter. isEmpty is
 * a general helper for lists of any type.
 */
package com.bellelor.zhuawawa.data;

import com.bellelor.common.dto.MasterComplainDto;
import com.bellelor.zhuawawa.dto.SystemVariableDto;
import com.bellelor.zhuawawa.entity.GoodsCountEntity;
import com.bellelor.zhuawawa.entity.MasterComposeStoreEntity;
import com.bellelor.zhuawawa.entity.MasterInfoEntity;
import com.bellelor.zhuawawa.entity.UserPropEntity;
import com.bellelor.zhuawawa.manager.LoginFlagEntity;
import com.bellelor.common.manager.PersonalEntity;
import com.bellelor.common.manager.RechargeEntity;
import com.bellelor.zhuawawa.manager.RoomEntity;
import com.bellelor.common.manager.SiderEntity;
import com.bellelor.common.manager.UserInfoEntity;

import java.util.List;

/**
 * 用户数据管理者
 */
public class UserDataManager {
    /**
     * Created when the class loads, so Instance() never returns null.
     */
    private static UserDataManager sharedInstance = new UserDataManager();

    public static UserDataManager Instance() {
        return sharedInstance;
    }

    /**
     * Null until a valid entity is set; callers such as RoomListAdapter dereference it directly.
     */
    private UserInfoEntity userInfoEntity  = null;
    //客服分类
    public List<MasterComplainDto> masterComplainDtos  = null;
    //充值
    public RechargeEntity rechargeEntity  = null;
    //侧边栏
    public SiderEntity siderEntity = null;
    //房间
    public RoomEntity roomEntity = null;
    //系统参数
    public SystemVariableDto systemVariableDto = null;
    //签到
    public LoginFlagEntity loginFlagEntity = null;
    //道具
    public UserPropEntity userPropEntity = null;
    //合成仓库
    public MasterComposeStoreEntity masterComposeStoreEntity;
    //公共配置
    public MasterInfoEntity masterInfoEntity = null;
    //用户背包
    public GoodsCountEntity goodsCountEntity;
    //个人信息
    public PersonalEntity personalEntity;

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        // Passing null, or an entity whose getUser() is null, leaves the previous value in place.
        if (userInfoEntity != null && userInfoEntity.getUser() != null) {
            this.userInfoEntity = userInfoEntity;
        }
    }
    /**
     * 判断是否为空
     */
    public boolean isEmpty(List<?> list){
        // True for both a null list and a list of size 0.
        return list == null || list.isEmpty();
    }
}
