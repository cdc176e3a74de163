package com.bellelor.zhuawawa.manager;

import com.bellelor.common.dto.RoomGoodsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the room list. Null until setRoomList is called, and both getRoomGoodsDtoById and sort
 * then throw NullPointerException.
 */
public class RoomEntity extends EntityBase {


    private List<RoomGoodsDto> RoomList;


    public List<RoomGoodsDto> getRoomList() {
        return RoomList;
    }

    public void setRoomList(List<RoomGoodsDto> RoomList) {
        this.RoomList = RoomList;
    }

    /**
     * Returns the first room whose rgId matches, or null when none does.
     */
    public RoomGoodsDto getRoomGoodsDtoById(int id){
        for(RoomGoodsDto rlb :RoomList){
            if(rlb.getRgId()==id){
                return rlb;
            }
        }

        return null;
    }

    // 默认状态为 -1 的房间排到列表末尾
    public void sort(){
        List<RoomGoodsDto> stateNotDefault=new ArrayList<>();
        List<RoomGoodsDto> stateDefault=new ArrayList<>();
        for(RoomGoodsDto rlb:RoomList){
           // Throws NullPointerException if a room has no RoomDto.
           if(rlb.getRoomDto().getDefaultState()==-1){
               stateDefault.add(rlb);
           }else{
               stateNotDefault.add(rlb);
           }

        }
        RoomList.clear();
        RoomList.addAll(stateNotDefault);
        RoomList.addAll(stateDefault);

    }

    @Override
    public String toString() {
        return "RoomEntity{" +
                "RoomList=" + RoomList +
                '}';
    }
}
