// Stand-in of the game's backend (not the real server): rooms, the queue and the game, chat, game records.
package com.bellelor.standin;

import static com.bellelor.standin.StandInServer.GSON;
import static com.bellelor.standin.StandInServer.fail;
import static com.bellelor.standin.StandInServer.ok;
import static com.bellelor.standin.StandInServer.page;

import com.bellelor.standin.StandInServer.Call;
import com.bellelor.standin.State.GameRecord;
import com.bellelor.standin.State.Message;
import com.bellelor.standin.State.Room;
import com.bellelor.standin.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The game: EnterRoom sets the session's room; EnterGameQueue queues the user there, and the head
 * of the queue is offered the game (roomState 1, curPlayer) until StartGame takes the cost (roomState
 * 2) or readySeconds pass. In an idle coupon room EnterGameQueue starts the game at once.
 * GameOver.do?result=1|0 settles the game that the client's claw device reported; UseProp.do
 * takes a prop for the game that runs (超大爪 raises its strength, 时长卡 lengthens it).
 */
class RoomApi {

    static JsonObject answer(String path, Call c) {
        switch (path) {
            case "/room/getRoomClassificationList.do":
                c.user();
                return ok("data", c.state.seed.categories);
            case "/room/RoomList.do":
            case "/room/getRoom":
                return roomList(c);
            case "/room/EnterRoom.do":
                return enterRoom(c);
            case "/room/SimpleRoomInfo.do":
            case "/room/MessageList.do":
                return roomInfo(c, path.equals("/room/MessageList.do"));
            case "/room/EnterGameQueue.do":
                return enterQueue(c);
            case "/room/ExitGameQueue.do":
            case "/room/CancelGame.do":
                return leave(c);
            case "/room/StartGame.do":
                return startGame(c);
            case "/room/GameOver.do":
                return gameOver(c);
            case "/room/UseProp.do":
                return useProp(c);
            case "/user/newMessage":
                return newMessage(c);
            case "/user/UserGameRecord.do":
                return page(State.of(c.state.gameRecords, c.user()), c, 11, 1);
            default:
                return null;
        }
    }

    /** RoomGoodsDto: costType and costNum come from the room (coupons in coupon rooms, else coins). */
    private static JsonObject roomList(Call c) {
        c.user();
        JsonArray list = new JsonArray();
        for (Room room : c.state.rooms.values()) {
            JsonObject dto = room.roomDto.deepCopy();
            dto.addProperty("gameState", room.state);
            JsonObject item = new JsonObject();
            item.addProperty("rgId", room.rgId);
            item.addProperty("name", room.name);
            item.addProperty("pic", room.pic);
            item.addProperty("costType", room.costType());
            item.addProperty("costNum", room.costType() == 2 ? room.couponCost() : room.coinCost());
            item.add("roomDto", dto);
            list.add(item);
        }
        return ok("RoomList", list);
    }

    private static JsonObject enterRoom(Call c) {
        User user = c.user();
        Room room = c.state.room(c.getInt("roomGoodsId"));
        if (room == null) {
            return fail(2, "房间不存在");
        }
        if (room.roomDto.get("defaultState").getAsInt() == -1) {
            return fail(1, "机器维护中");
        }
        for (Room other : c.state.rooms.values()) {
            other.inRoom.remove(user.userId);
        }
        room.inRoom.add(user.userId);
        c.session.rgId = room.rgId;
        return ok();
    }

    /** The room named by roomId (an rgId), else the session's room. */
    private static Room room(Call c) {
        Room room = c.state.room(c.getInt("roomId"));
        return room != null ? room : c.state.room(c.session.rgId);
    }

    private static JsonObject person(State state, int userId) {
        JsonObject person = new JsonObject();
        person.addProperty("userId", userId);
        User user = state.user(userId);
        if (user != null) {
            person.addProperty("nickname", user.nickname);
            person.addProperty("pic", user.pic);
        }
        return person;
    }

    private static JsonArray people(State state, Iterable<Integer> userIds) {
        JsonArray list = new JsonArray();
        for (int userId : userIds) {
            list.add(person(state, userId));
        }
        return list;
    }

    /** MessageEntity (the room's runtime and the chat lines newer than lastTimeStamp, 20 at most), or ErrorEntity. */
    private static JsonObject roomInfo(Call c, boolean withPeople) {
        c.user();
        Room room = room(c);
        if (room == null) {
            return fail(10003, "没有进入房间");
        }
        JsonObject out = ok();
        out.addProperty("roomState", room.state);
        out.addProperty("tickCurTime", room.state == 0 ? 0 : (System.currentTimeMillis() - room.since) / 1000);
        out.addProperty("tickDuration", room.state == 1 ? c.state.seed.readySeconds : room.state == 2 ? c.state.seed.gameSeconds : 0);
        out.addProperty("curPlayerId", room.curPlayer);
        if (!withPeople) {
            return out;
        }
        out.add("curPlayer", person(c.state, room.curPlayer));
        out.add("queue", people(c.state, room.queue));
        out.add("allInRoom", people(c.state, room.inRoom));
        JsonArray messages = new JsonArray();
        List<Message> lines = room.messages.subList(Math.max(0, room.messages.size() - 20), room.messages.size());
        for (Message line : lines) {
            if (line.time > c.getLong("lastTimeStamp")) {
                messages.add(GSON.toJsonTree(line));
            }
        }
        out.add("message", messages);
        out.addProperty("timeStamp", room.messages.isEmpty() ? 0 : room.messages.get(room.messages.size() - 1).time);
        return out;
    }

    /** Coupon rooms cost coupons, coin rooms coins; rooms for both take coupons when the user has enough. */
    private static boolean byCoupons(Room room, User user) {
        return room.costType() == 2 || room.costType() == 1 && user.coupon >= room.couponCost();
    }

    private static boolean canPay(Room room, User user) {
        return byCoupons(room, user) ? user.coupon >= room.couponCost() : user.coin >= room.coinCost();
    }

    /** Takes the cost and starts the user's game. */
    private static void play(State state, Room room, User user) {
        if (byCoupons(room, user)) {
            user.coupon -= room.couponCost();
        } else {
            state.addCoin(user, -room.coinCost(), 1, "抓" + room.name);
        }
        user.curQueueRoomID = room.rgId;
        room.state = 2;
        room.curPlayer = user.userId;
        room.since = System.currentTimeMillis();
        room.pawStrength = 0;
    }

    /** WatingEntity: EnterGameQueue 1 started at once, 0 queued, 2 too few coins or coupons. */
    private static JsonObject enterQueue(Call c) {
        User user = c.user();
        Room room = c.state.room(c.session.rgId);
        if (room == null) {
            return fail(10003, "没有进入房间");
        }
        if (user.curQueueRoomID != 0 && user.curQueueRoomID != room.rgId) {
            return fail(10001, "您正在其他房间排队");
        }
        JsonObject data = new JsonObject();
        data.addProperty("Probability", room.probability);
        JsonObject out = ok();
        if (!canPay(room, user)) {
            out = fail(3, "您娃娃币不足");
            data.addProperty("EnterGameQueue", 2);
        } else if (room.state == 0 && room.queue.isEmpty() && byCoupons(room, user)) {
            play(c.state, room, user);
            data.addProperty("EnterGameQueue", 1);
        } else {
            if (room.curPlayer != user.userId && !room.queue.contains(user.userId)) {
                room.queue.add(user.userId);
                user.curQueueRoomID = room.rgId;
            }
            if (room.state == 0) {
                c.state.offerNext(room);
            }
            data.addProperty("EnterGameQueue", 0);
        }
        for (String key : data.keySet()) {
            out.add(key, data.get(key));
        }
        out.add("data", data);
        return out;
    }

    /** ExitGameQueue and CancelGame: the user leaves the queue, or gives up the turn offered. */
    private static JsonObject leave(Call c) {
        User user = c.user();
        for (Room room : c.state.rooms.values()) {
            room.queue.remove(Integer.valueOf(user.userId));
            if (room.state == 1 && room.curPlayer == user.userId) {
                c.state.offerNext(room);
            }
        }
        if (user.curQueueRoomID != 0 && c.state.room(user.curQueueRoomID).state != 2) {
            user.curQueueRoomID = 0;
        }
        return ok();
    }

    /** PlayGameEntity: game "Yes" with the room's Probability, or "No". */
    private static JsonObject startGame(Call c) {
        User user = c.user();
        Room room = c.state.room(user.curQueueRoomID);
        JsonObject out;
        if (room == null || room.state != 1 || room.curPlayer != user.userId) {
            out = fail(1, "还没有轮到您");
        } else if (!canPay(room, user)) {
            out = fail(3, "您娃娃币不足");
        } else {
            play(c.state, room, user);
            out = ok();
            out.addProperty("game", "Yes");
            out.addProperty("Probability", room.probability);
            out.addProperty("time", String.valueOf(c.state.seed.gameSeconds));
            out.addProperty("RoomFlag", room.roomDto.get("type").getAsInt());
            return out;
        }
        out.addProperty("game", "No");
        return out;
    }

    /** The user's game ends: a game record, on a win a stored prize; the room moves on. */
    private static JsonObject gameOver(Call c) {
        User user = c.user();
        Room room = c.state.room(user.curQueueRoomID);
        if (room == null || room.state != 2 || room.curPlayer != user.userId) {
            return fail(1, "没有进行中的游戏");
        }
        settle(c.state, room, user, c.getInt("result") == 1 ? 1 : 0);
        return UserApi.userInfo(user);
    }

    static void settle(State s, Room room, User user, int result) {
        GameRecord record = new GameRecord();
        record.id = s.nextId();
        record.userId = user.userId;
        record.rgId = room.rgId;
        record.result = result;
        record.goodsName = s.goods.get(room.goodsId).name;
        record.goodsPic = s.goods.get(room.goodsId).topPic;
        record.createTime = System.currentTimeMillis();
        s.gameRecords.add(record);
        if (record.result == 1) {
            s.newOrder(user, room.goodsId, 1);
        }
        user.curQueueRoomID = 0;
        s.offerNext(room);
    }

    /**
     * PlayGameEntity of the game that runs after one prop (StaticType.GameEvent): 3 超大爪 makes
     * the strength paw2propbility3 (once a game), 4 时长卡 gives propTimeSeconds more; time is the
     * seconds left.
     */
    private static JsonObject useProp(Call c) {
        User user = c.user();
        Room room = c.state.room(user.curQueueRoomID);
        int propType = c.getInt("propType");
        if (room == null || room.state != 2 || room.curPlayer != user.userId) {
            return fail(1, "没有进行中的游戏");
        }
        if (propType == 3 && user.propPaw3 > 0 && room.pawStrength == 0) {
            user.propPaw3--;
            room.pawStrength = c.state.sysInt("paw2propbility3");
        } else if (propType == 4 && user.propTime > 0) {
            user.propTime--;
            room.since += c.state.seed.propTimeSeconds * 1000L;
        } else {
            return fail(2, "道具不足");
        }
        JsonObject out = ok();
        out.addProperty("game", "Yes");
        out.addProperty("Probability", String.valueOf(Math.max(Integer.parseInt(room.probability), room.pawStrength)));
        out.addProperty("time", String.valueOf(c.state.seed.gameSeconds - (System.currentTimeMillis() - room.since) / 1000));
        out.addProperty("RoomFlag", room.roomDto.get("type").getAsInt());
        return out;
    }

    /** A chat line, for the room named by roomId. */
    private static JsonObject newMessage(Call c) {
        User user = c.user();
        Room room = room(c);
        if (room == null) {
            return fail(10003, "没有进入房间");
        }
        Message line = new Message();
        line.nickname = user.nickname;
        line.message = c.get("message");
        long last = room.messages.isEmpty() ? 0 : room.messages.get(room.messages.size() - 1).time;
        line.time = Math.max(System.currentTimeMillis(), last + 1);
        room.messages.add(line);
        return ok();
    }
}
