// Stand-in of the game's backend (not the real server): login, the user, prizes, coins, mail, invite, complain.
package com.bellelor.standin;

import static com.bellelor.standin.StandInServer.GSON;
import static com.bellelor.standin.StandInServer.fail;
import static com.bellelor.standin.StandInServer.ok;
import static com.bellelor.standin.StandInServer.page;

import com.bellelor.standin.StandInServer.Call;
import com.bellelor.standin.State.Address;
import com.bellelor.standin.State.GameRecord;
import com.bellelor.standin.State.OrderRecord;
import com.bellelor.standin.State.PayOrder;
import com.bellelor.standin.State.Reward;
import com.bellelor.standin.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class UserApi {

    static JsonObject answer(String path, Call c) {
        switch (path) {
            case "/user/login.do":
                return login(c);
            case "/user/getUser.do":
            case "/user/gdtHint.do":
                return userInfo(c.user());
            case "/user/couponShareSucess.do":
                return couponShared(c);
            case "/user/getProps.do":
                c.user();
                return ok("data", new JsonArray());
            case "/user/getCoinRecord.do":
                return page(State.of(c.state.coinRecords, c.user()), c, 11, 1);
            case "/user/UserOrderRecord.do":
                return page(State.of(c.state.orders, c.user()), c, 10, 1);
            case "/user/AddressList.do":
                return addressList(c);
            case "/user/AddAddress.do":
                return addAddress(c);
            case "/user/Baby2Coin.do":
                return baby2Coin(c);
            case "/user/AskForMail.do":
            case "/user/AskForMailByMailCard.do":
                return askForMail(c, path.equals("/user/AskForMailByMailCard.do"));
            case "/user/getAliPayMailOrder.do":
                return mailPayOrder(c);
            case "/user/getUserSimpleOrderRecord.do":
                return ok("data", storedOrders(c, c.user()));
            case "/user/AskForMoreMail.do":
                return askForMoreMail(c);
            case "/user/getInvitReward.do":
                return invitReward(c);
            case "/user/getMyInvit.do":
                return myInvit(c);
            case "/user/Complain.do":
                return complain(c);
            default:
                return null;
        }
    }

    /** UserInfoEntity: the same user under user and data; roomGoodsId/roomId are the room queued or played in. */
    static JsonObject userInfo(User user) {
        user.roomGoodsId = user.curQueueRoomID;
        user.roomId = user.curQueueRoomID;
        JsonElement bean = GSON.toJsonTree(user);
        JsonObject out = ok();
        out.add("user", bean);
        out.add("data", bean);
        return out;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * passport is PLATFORM_uid and password its MD5 (hex). The first login creates the user with the
     * seed's coins and coupons and grants the register reward; the first login of each later day
     * grants the seven-day reward, seven times at most.
     */
    private static JsonObject login(Call c) {
        State s = c.state;
        String passport = c.get("passport");
        if (passport == null || passport.isEmpty() || !md5(passport).equalsIgnoreCase(String.valueOf(c.get("password")))) {
            return fail(1, "账号或密码错误");
        }
        User user = s.userByPassport(passport);
        String unid = String.valueOf(c.get("unid"));
        int sharing = 0;
        for (User other : s.users) {
            if (other != user && unid.equals(other.unid)) {
                sharing++;
            }
        }
        if (sharing >= s.seed.maxAccountsPerUnid) {
            return fail(10007, "该设备登录的账号过多");
        }
        String today = State.date(System.currentTimeMillis()).substring(0, 10);
        JsonObject data = new JsonObject();
        if (user == null) {
            user = new User();
            user.userId = 10000 + s.users.size() + 1;
            user.passport = passport;
            user.invitcode = "ZW" + user.userId;
            user.coin = s.seed.newUserCoin;
            user.coupon = s.seed.newUserCoupon;
            user.couponAddTime = System.currentTimeMillis();
            s.users.add(user);
            s.grant(user, s.seed.registReward);
            data.addProperty("isRegistReward", 1);
        } else if (!today.equals(user.lastLoginDay) && user.sevenDayCount < 7) {
            user.sevenDayCount++;
            s.grant(user, s.seed.sevenDayReward);
            data.addProperty("isSevenDayReward", 1);
        }
        user.lastLoginDay = today;
        user.unid = unid;
        user.sex = c.getInt("sex");
        user.pic = c.get("pic");
        user.nickname = c.get("nickname") != null ? c.get("nickname") : "玩家" + user.userId;
        c.startSession(user);

        for (String key : s.seed.invit.keySet()) {
            data.addProperty(key, s.seed.invit.get(key).getAsString().replace("%s", user.invitcode));
        }
        data.addProperty("invitcode", user.invitcode);
        data.add("registReward", GSON.toJsonTree(s.seed.registReward));
        data.add("sevenDayReward", GSON.toJsonTree(s.seed.sevenDayReward));
        data.add("userBlackListDto", user.blackList);
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    /** A share that earns coupons: shareCoupon more, up to the user's coupon limit. */
    private static JsonObject couponShared(Call c) {
        User user = c.user();
        int max = c.state.sysInt("couponMax") + user.couponAddMax;
        user.coupon = Math.max(user.coupon, Math.min(max, user.coupon + c.state.seed.shareCoupon));
        return userInfo(user);
    }

    /** The user's addresses oldest first: the app ships to the last one, the newest. */
    private static JsonObject addressList(Call c) {
        List<Address> mine = State.of(c.state.addresses, c.user());
        Collections.reverse(mine);
        return ok("data", mine);
    }

    private static JsonObject addAddress(Call c) {
        Address address = new Address();
        address.userId = c.user().userId;
        address.addrId = c.state.nextId();
        address.addrReceiver = c.get("addrReceiver");
        address.addrTel = c.get("addrTel");
        address.addrProvince = c.get("addrProvince");
        address.addrCity = c.get("addrCity");
        address.addrArea = c.get("addrArea");
        address.addrContent = c.get("addrContent");
        c.state.addresses.add(address);
        return addressList(c);
    }

    /** The user's stored prize (state 1) named by recordId, or null. */
    private static OrderRecord storedOrder(Call c, User user) {
        for (OrderRecord order : State.of(c.state.orders, user)) {
            if (order.id == c.getLong("recordId") && order.orderState == 1) {
                return order;
            }
        }
        return null;
    }

    /** A stored prize (state 1) becomes its coinCount in coins (state 6). */
    private static JsonObject baby2Coin(Call c) {
        User user = c.user();
        OrderRecord order = storedOrder(c, user);
        if (order == null) {
            return fail(10004, "礼物状态错误");
        }
        order.orderState = 6;
        c.state.addCoin(user, order.coinCount, 5, "兑换" + order.goodsName);
        return ok();
    }

    /** A stored prize is mailed to one of the user's addresses: carriage in coins, or one mail card. */
    private static JsonObject askForMail(Call c, boolean byMailCard) {
        User user = c.user();
        OrderRecord order = storedOrder(c, user);
        if (order == null) {
            return fail(10004, "礼物状态错误");
        }
        if (!hasAddress(c, user)) {
            return fail(2, "地址不能为空");
        }
        if (byMailCard) {
            if (user.propMail1 < 1) {
                return fail(3, "邮寄卡不足");
            }
            user.propMail1--;
        } else {
            if (order.carriageType != 0) {
                return fail(1, "邮费需用人民币支付");
            }
            if (user.coin < order.carriage) {
                return fail(3, "娃娃币不足");
            }
            c.state.addCoin(user, -order.carriage, 6, "邮寄" + order.goodsName);
        }
        order.orderState = 2;
        order.addressId = c.getInt("addressId");
        order.otherDetailInfo = c.get("otherDetailInfo");
        return ok();
    }

    /** The user's stored prizes (state 1), newest first. */
    private static List<OrderRecord> storedOrders(Call c, User user) {
        List<OrderRecord> stored = new ArrayList<>();
        for (OrderRecord order : State.of(c.state.orders, user)) {
            if (order.orderState == 1) {
                stored.add(order);
            }
        }
        return stored;
    }

    /** The mail strategy of the seed's cost types (masterMailStrategyDto1..3 by mailStrategyId1..3), or null. */
    private static JsonObject mailStrategy(State s, int id) {
        for (JsonElement costType : s.seed.costTypeMailStrategies) {
            JsonObject dto = costType.getAsJsonObject();
            for (int i = 1; i <= 3; i++) {
                if (dto.has("masterMailStrategyDto" + i) && dto.get("mailStrategyId" + i).getAsInt() == id) {
                    return dto.getAsJsonObject("masterMailStrategyDto" + i);
                }
            }
        }
        return null;
    }

    /**
     * Stored prizes (recordIds, comma-separated) mailed together to one address: each mail strategy
     * among them costs its coin (payType 1) or its mailCard mail cards (payType 2) once.
     */
    private static JsonObject askForMoreMail(Call c) {
        User user = c.user();
        List<OrderRecord> mailed = new ArrayList<>();
        Set<Integer> strategies = new HashSet<>();
        for (String id : String.valueOf(c.get("recordIds")).split(",")) {
            OrderRecord found = null;
            for (OrderRecord order : storedOrders(c, user)) {
                if (String.valueOf(order.id).equals(id.trim()) && mailStrategy(c.state, order.mailStrategyId) != null) {
                    found = order;
                }
            }
            if (found == null) {
                return fail(10004, "礼物状态错误");
            }
            mailed.add(found);
            strategies.add(found.mailStrategyId);
        }
        if (!hasAddress(c, user)) {
            return fail(2, "地址不能为空");
        }
        int coin = 0;
        int mailCard = 0;
        for (int id : strategies) {
            coin += mailStrategy(c.state, id).get("coin").getAsInt();
            mailCard += mailStrategy(c.state, id).get("mailCard").getAsInt();
        }
        if (c.getInt("payType") == 2) {
            if (user.propMail1 < mailCard) {
                return fail(3, "邮寄卡不足");
            }
            user.propMail1 -= mailCard;
        } else {
            if (user.coin < coin) {
                return fail(3, "娃娃币不足");
            }
            c.state.addCoin(user, -coin, 6, "邮寄" + mailed.size() + "件礼物");
        }
        for (OrderRecord order : mailed) {
            order.orderState = 2;
            order.addressId = c.getInt("addressId");
            order.otherDetailInfo = c.get("otherDetailInfo");
        }
        return ok();
    }

    static boolean hasAddress(Call c, User user) {
        for (Address address : State.of(c.state.addresses, user)) {
            if (address.addrId == c.getInt("addressId")) {
                return true;
            }
        }
        return false;
    }

    /** The postage paid by alipay: a pending payment and its order string; the prize waits for a payment that never comes. */
    private static JsonObject mailPayOrder(Call c) {
        User user = c.user();
        OrderRecord order = storedOrder(c, user);
        if (order == null) {
            return fail(10004, "礼物状态错误");
        }
        PayOrder pay = ShopApi.payOrder(c.state, user, "mail", (int) order.id, 2);
        return ok("data", ShopApi.aliOrder(pay, order.carriage, "邮费"));
    }

    /**
     * rewardCode is another user's invitcode (the invit reward, once per user; the inviter earns
     * invitReward for each of the first maxInvitNum friends, invitReward2 after) or a code of the
     * seed (its reward, once per code).
     */
    private static JsonObject invitReward(Call c) {
        State s = c.state;
        User user = c.user();
        String code = String.valueOf(c.get("rewardCode")).trim();
        User inviter = null;
        for (User other : s.users) {
            if (code.equalsIgnoreCase(other.invitcode)) {
                inviter = other;
            }
        }
        Reward reward = s.seed.rewardCodes.get(code);
        if (inviter == user) {
            return fail(10005, "不能使用自己的邀请码");
        }
        if (inviter != null) {
            if (user.invitedBy != 0) {
                return fail(10005, "已经领取过奖励。");
            }
            user.invitedBy = inviter.userId;
            reward = s.seed.invitReward;
            s.grant(inviter, invitCount(s, inviter) <= s.seed.maxInvitNum ? s.seed.invitReward : s.seed.invitReward2);
        } else if (reward == null) {
            return fail(10005, "邀请码不存在");
        } else if (!user.claimedCodes.add(code)) {
            return fail(10005, "已经领取过奖励。");
        }
        s.grant(user, reward);
        return ok("data", reward);
    }

    /** MyInvitEntity: the friends who redeemed the user's code, the cap and the inviter's two rewards. */
    private static JsonObject myInvit(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("invitFriendNum", invitCount(c.state, c.user()));
        data.addProperty("maxInvitNum", c.state.seed.maxInvitNum);
        data.add("invitReward", GSON.toJsonTree(c.state.seed.invitReward));
        data.add("invitReward2", GSON.toJsonTree(c.state.seed.invitReward2));
        return ok("data", data);
    }

    private static int invitCount(State s, User user) {
        int n = 0;
        for (User other : s.users) {
            if (other.invitedBy == user.userId) {
                n++;
            }
        }
        return n;
    }

    /** A complaint about a game: complainState 1 (being handled) with the reasons kept; one without reasons is refused. */
    private static JsonObject complain(Call c) {
        User user = c.user();
        if ("[]".equals(c.get("context"))) {
            return fail(1, "请选择申诉原因");
        }
        for (GameRecord record : State.of(c.state.gameRecords, user)) {
            if (record.id == c.getInt("recordId")) {
                if (record.complainState != 0) {
                    return fail(1, "已经申诉过了");
                }
                record.complainState = 1;
                record.complainContext = c.get("context");
                return ok();
            }
        }
        return fail(2, "没有这条记录");
    }
}
