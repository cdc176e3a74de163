// Stand-in of the game's backend (not the real server): its in-memory state, seeded from seed.json.
package com.bellelor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Fields that the app parses keep the app's JSON names; fields the app
 * must not see are transient (Gson leaves them out).
 */
public class State {

    /** The seed file as read; the lists the server only hands on stay as JSON. */
    public static class Seed {
        public int newUserCoin, newUserCoupon, maxAccountsPerUnid, readySeconds, gameSeconds, propTimeSeconds;
        public int shareCoupon, bargainPercent, maxInvitNum;
        public JsonObject invit, systemVariable, masterInfo, channelVersion, shareInfo;
        public Reward registReward, sevenDayReward, invitReward, invitReward2;
        public Map<String, Reward> rewardCodes;
        public List<Goods> goods;
        public List<Room> rooms;
        public JsonArray categories, rechargeItems, slides, complainReasons, composeStore, bargainActivities;
        /** MasterCostTypeMailStrategyDto: the cost types, each with up to three mail strategies */
        public JsonArray costTypeMailStrategies;
    }

    /** MasterRewardDto. */
    public static class Reward {
        public int rewardId, coupon, couponAddMax, coin, propPaw, propTime, propPaw2, propPaw3;
        public int propMail1, propMail2, propMailAll;
        public String name;
    }

    public static class Goods {
        public int goodsId, coinCount, carriage, carriageType, mailStrategyId;
        public String name, size, topPic, detailPic;
    }

    /** A room with its goods (RoomGoodsDto) and its runtime: queue, current player, chat. */
    public static class Room {
        public int rgId, goodsId;
        public String name, pic;
        /** the win chance in percent, handed to the client as Probability */
        public String probability;
        public JsonObject roomDto;
        /** 0 idle, 1 ready (curPlayer is offered the game), 2 gaming */
        public int state;
        public int curPlayer;
        public long since;
        /** the strength of a 超大爪 used in the game that runs, 0 for none */
        public int pawStrength;
        public List<Integer> queue = new ArrayList<>();
        public Set<Integer> inRoom = new HashSet<>();
        public List<Message> messages = new ArrayList<>();

        /** 1 all, 2 coupon, 3 coin */
        public int costType() {
            return roomDto.get("costType").getAsInt();
        }

        public int coinCost() {
            return roomDto.get("cost").getAsInt();
        }

        public int couponCost() {
            return roomDto.get("coupon").getAsInt();
        }
    }

    public static class Message {
        public String nickname, message;
        public long time;
    }

    /** The rows that belong to one user. */
    public static class Owned {
        public transient int userId;
    }

    /** UserBean, plus what the server keeps about the user. */
    public static class User {
        public int userId, sex, coin, coupon, couponAddMax;
        public String nickname, pic;
        public long couponAddTime;
        public int propTime, propPaw, propPaw2, propPaw3, propMail1, propMail2, propMailAll;
        public int roomId, roomGoodsId, curQueueRoomID;
        public transient String passport, unid, invitcode, lastLoginDay;
        public transient int invitedBy, sevenDayCount;
        public transient Set<String> claimedCodes = new HashSet<>();
        /** UserBlackListDto sent at login, null for none */
        public transient JsonObject blackList;
    }

    public static class Session {
        public int userId;
        /** the room entered last (rgId), 0 for none */
        public int rgId;
    }

    /** UserGameRecordDto. */
    public static class GameRecord extends Owned {
        public int id, result, complainState;
        public String goodsName, goodsPic, aodianyunUrl = "";
        public long createTime;
        public transient int rgId;
        /** the reasons of a complaint, as the app sent them (a JSON array text) */
        public transient String complainContext;
    }

    /** UserOrderRecordDto (and UserSimpleOrderRecordDto): a prize the user owns. orderState 1 stored, 2 to be mailed, 6 exchanged. */
    public static class OrderRecord extends Owned {
        public long id, createTime;
        public int goodsId, goodsCount = 1, coinCount, carriage, carriageType, orderType, orderState, addressId, mailStrategyId;
        public String goodsName, goodsPic, tradeNo, createDate, expressNo = "", comment = "", otherDetailInfo;
    }

    /** UserCoinRecordDto. */
    public static class CoinRecord extends Owned {
        public String info, createTime;
        public int coin;
        /** UserEType.CoinPlace: 1 room, 2 sys, 3 recharge, 4 complain, 5 baby2coin, 6 mail */
        public transient int place;
    }

    /** AddressEntity. */
    public static class Address extends Owned {
        public int addrId;
        public String addrReceiver, addrTel, addrProvince, addrCity, addrArea, addrContent;
    }

    /** A payment that was asked for (recharge or postage); nothing ever pays it. */
    public static class PayOrder extends Owned {
        public int id, cId, itemId;
        public String kind;
        /** RechargeEType.CostEnum: 3 waiting */
        public int status = 3;
    }

    /** UserBargainActivityDto: one user's bargain of one activity. */
    public static class UserBargain extends Owned {
        public int goodsId, masterPddId, cost, origin, bargain, state, firstShow, bargainStrategyId, criticalAll;
        public String goodsName, goodsPic, passport, createTime, startTime;
        public long startSkillTimeWeixin, startSkillTimeWeixinCircle, startSkillTimeQq, startSkillTimeQzone;
        public int shareNumWeixin, shareNumWeixinCircle, shareNumQq, shareNumQzone;
        public long leftSkillTimeWeixin, leftSkillTimeWeixinCircle, leftSkillTimeQq;
        public List<Integer> pddIds;
        public JsonObject masterBargainActivityDto;
        public transient boolean started;
    }

    /** A row of /bargain/sucessRecords.do. */
    public static class BargainSuccess {
        public String nickname, pic, goodsName;
        public long createTime;
    }

    public final Seed seed;
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new HashMap<>();
    public final List<User> users = new ArrayList<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final List<GameRecord> gameRecords = new ArrayList<>();
    public final List<OrderRecord> orders = new ArrayList<>();
    public final List<CoinRecord> coinRecords = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<PayOrder> payOrders = new ArrayList<>();
    public final List<UserBargain> bargains = new ArrayList<>();
    public final List<BargainSuccess> bargainSuccesses = new ArrayList<>();
    private int lastId;

    public State(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        seed = new Gson().fromJson(text, Seed.class);
        for (Room room : seed.rooms) {
            rooms.put(room.rgId, room);
        }
        for (Goods g : seed.goods) {
            goods.put(g.goodsId, g);
        }
    }

    public int nextId() {
        return ++lastId;
    }

    public static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public Room room(int rgId) {
        return rooms.get(rgId);
    }

    public User user(int userId) {
        for (User u : users) {
            if (u.userId == userId) {
                return u;
            }
        }
        return null;
    }

    public User userByPassport(String passport) {
        for (User u : users) {
            if (u.passport.equals(passport)) {
                return u;
            }
        }
        return null;
    }

    /** The user's rows, newest first. */
    public static <T extends Owned> List<T> of(List<T> rows, User user) {
        List<T> mine = new ArrayList<>();
        for (T row : rows) {
            if (row.userId == user.userId) {
                mine.add(row);
            }
        }
        Collections.reverse(mine);
        return mine;
    }

    public int sysInt(String name) {
        return seed.systemVariable.get(name).getAsInt();
    }

    /** Changes the user's coins and writes the coin record. */
    public void addCoin(User user, int coin, int place, String info) {
        if (coin == 0) {
            return;
        }
        user.coin += coin;
        CoinRecord record = new CoinRecord();
        record.userId = user.userId;
        record.coin = coin;
        record.place = place;
        record.info = info;
        record.createTime = date(System.currentTimeMillis());
        coinRecords.add(record);
    }

    public void grant(User user, Reward reward) {
        addCoin(user, reward.coin, 2, reward.name);
        user.coupon += reward.coupon;
        user.couponAddMax += reward.couponAddMax;
        user.propPaw += reward.propPaw;
        user.propTime += reward.propTime;
        user.propPaw2 += reward.propPaw2;
        user.propPaw3 += reward.propPaw3;
        user.propMail1 += reward.propMail1;
        user.propMail2 += reward.propMail2;
        user.propMailAll += reward.propMailAll;
    }

    /** One coupon comes back every couponAddTime minutes, up to couponMax + couponAddMax. */
    public void regenCoupons(User user) {
        long now = System.currentTimeMillis();
        long interval = sysInt("couponAddTime") * 60000L;
        int max = sysInt("couponMax") + user.couponAddMax;
        if (user.coupon >= max) {
            user.couponAddTime = now;
            return;
        }
        int n = (int) ((now - user.couponAddTime) / interval);
        if (n > 0) {
            user.coupon = Math.min(max, user.coupon + n);
            user.couponAddTime = user.coupon >= max ? now : user.couponAddTime + n * interval;
        }
    }

    /**
     * A ready player who has not started within readySeconds loses the turn; a game that nobody
     * ended 10 seconds past its time (the player left) is lost.
     */
    public void tick() {
        for (Room room : rooms.values()) {
            if (room.state == 1 && System.currentTimeMillis() - room.since > seed.readySeconds * 1000L) {
                user(room.curPlayer).curQueueRoomID = 0;
                offerNext(room);
            } else if (room.state == 2 && System.currentTimeMillis() - room.since > (seed.gameSeconds + 10) * 1000L) {
                RoomApi.settle(this, room, user(room.curPlayer), 0);
            }
        }
    }

    /** The room goes idle, or offers the game to the head of its queue. */
    public void offerNext(Room room) {
        room.state = 0;
        room.curPlayer = 0;
        room.since = System.currentTimeMillis();
        if (!room.queue.isEmpty()) {
            room.curPlayer = room.queue.remove(0);
            room.state = 1;
        }
    }

    /** A prize in state 1 (stored); orderType 1 caught in a room, 2 composed, 3 a bargain gift. */
    public OrderRecord newOrder(User user, int goodsId, int orderType) {
        Goods g = goods.get(goodsId);
        OrderRecord order = new OrderRecord();
        order.id = nextId();
        order.userId = user.userId;
        order.goodsId = g.goodsId;
        order.goodsName = g.name;
        order.goodsPic = g.topPic;
        order.coinCount = g.coinCount;
        order.carriage = g.carriage;
        order.carriageType = g.carriageType;
        order.mailStrategyId = g.mailStrategyId;
        order.orderType = orderType;
        order.orderState = 1;
        order.createTime = System.currentTimeMillis();
        order.createDate = date(order.createTime);
        order.tradeNo = "T" + order.createTime + order.id;
        orders.add(order);
        return order;
    }
}
