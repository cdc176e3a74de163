/*
 * Keeps the full room list and derives views from it: the rooms of one classification in that
 * classification's order, the room the user is queued for, a lookup by id, a reorder that moves
 * disabled rooms to the end, and a filter that keeps enabled rooms. A defaultState of -1 marks a
 * room as disabled. Every method iterates RoomList, so setRoomList must run before any of them.
 */
package com.bellelor.common.manager;

import com.alibaba.fastjson.JSON;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomClassificationDto;
import com.bellelor.common.dto.RoomGoodsDto;

import java.util.ArrayList;
import java.util.List;

public class RoomEntity extends EntityBase {

    private List<RoomGoodsDto> RoomList;


    public List<RoomGoodsDto> getRoomList() {
        return RoomList;
    }

    /**
     * The classification stores its room ids as JSON array text, parsed with fastjson. Results
     * follow that array's order, ids with no room are skipped, and a repeated id adds the room
     * twice. Example: "[3,1]" over rooms 1, 2, 3 gives [room 3, room 1]; an unknown typeId gives
     * an empty list.
     */
    public List<RoomGoodsDto> getRoomListByType(int typeId) {
        List<RoomGoodsDto> list = new ArrayList<>();
        RoomClassificationDto roomClassificationDto = UserDataManager.Instance().roomClassificationEntity.getRoomClassificationDto(typeId);
        if (null != roomClassificationDto) {
            List<Integer> array = JSON.parseArray(roomClassificationDto.getRoomList(), Integer.class);
            if (null != array) {
                for (Integer id : array) {
                    for (RoomGoodsDto room : RoomList) {
                        if (room.getRgId() == id) {
                            list.add(room);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns at most one room, the one whose id equals the user's current queue room id, or an
     * empty list; the user is looked up again for each room checked.
     */
    public List<RoomGoodsDto> getMyRoom() {
        List<RoomGoodsDto> list = new ArrayList<>();
        for (RoomGoodsDto room : RoomList) {
            if (room.getRgId() == UserDataManager.Instance().getUserInfoEntity().getUser().getCurQueueRoomID()) {
                list.add(room);
                break;
            }
        }
        return list;
    }

    public void setRoomList(List<RoomGoodsDto> RoomList) {
        this.RoomList = RoomList;
    }

    /**
     * Returns the first room with that id, or null when none matches.
     */
    public RoomGoodsDto getRoomGoodsDtoById(int id) {
        for (RoomGoodsDto roomGoodsDto : RoomList) {
            if (roomGoodsDto.getRgId() == id) {
                return roomGoodsDto;
            }
        }
        return null;
    }

    /**
     * 把终端配置禁用的排序
     */
    public void sort() {
        List<RoomGoodsDto> unForbidRoomList = new ArrayList<>();
        List<RoomGoodsDto> forbidRoomList = new ArrayList<>();

        for (RoomGoodsDto room : RoomList) {
            if (room.getRoomDto().getDefaultState() == -1) {
                forbidRoomList.add(room);
            } else {
                unForbidRoomList.add(room);
            }
        }
        RoomList.clear();
        RoomList.addAll(unForbidRoomList);
        RoomList.addAll(forbidRoomList);
    }

    /**
     * 获取可用的娃娃
     */
    public List<RoomGoodsDto> getCanUseRoomList() {
        List<RoomGoodsDto> unForbidRoomList = new ArrayList<>();
        for (RoomGoodsDto room : RoomList) {
            if (room.getRoomDto().getDefaultState() != -1) {
                unForbidRoomList.add(room);
            }
        }
        return unForbidRoomList;
    }

    @Override
    public String toString() {
        return "RoomEntity{" +
                "RoomList=" + RoomList + "}";

    }

}
