/*
 * Holds a list of RoomGoodsDto on top of EntityBase. It offers a lookup by rgId and an in-place
 * reorder that moves rooms whose default state is -1 to the end.
 */
package com.bellelor.zhuawawa.manager;

import com.bellelor.common.dto.RoomGoodsDto;

import java.util.ArrayList;
import java.util.List;

public class RoomEntity extends EntityBase {


    private List<RoomGoodsDto> RoomList;


    public List<RoomGoodsDto> getRoomList() {
        return RoomList;
    }

    public void setRoomList(List<RoomGoodsDto> RoomList) {
        this.RoomList = RoomList;
    }

    /**
     * Linear scan that returns the first room whose rgId matches, or null if none does. RoomList
     * must be non-null, or the loop throws NullPointerException.
     */
    public RoomGoodsDto getRoomGoodsDtoById(int id){
        for(RoomGoodsDto room :RoomList){
            if(room.getRgId()==id){
                return room;
            }
        }

        return null;
    }

    // 默认状态为 -1 的房间排到列表末尾
    public void sort(){
        // Two buckets keep the original order inside each group, so the reorder is stable. For
        // example, rooms A(-1), B(0), C(-1), D(2) become B, D, A, C. Every room must have a
        // non-null getRoomDto().
        List<RoomGoodsDto> stateNotDefault=new ArrayList<>();
        List<RoomGoodsDto> stateDefault=new ArrayList<>();
        for(RoomGoodsDto room:RoomList){
           if(room.getRoomDto().getDefaultState()==-1){
               stateDefault.add(room);
           }else{
               stateNotDefault.add(room);
           }

        }
        // Clearing and refilling the same list keeps its identity for anyone holding a reference.
        // This requires a modifiable list.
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
