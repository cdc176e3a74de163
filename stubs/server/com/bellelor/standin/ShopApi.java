// Stand-in of the game's backend (not the real server): recharge, compose, bargain and the master data.
package com.bellelor.standin;

import static com.bellelor.standin.StandInServer.GSON;
import static com.bellelor.standin.StandInServer.fail;
import static com.bellelor.standin.StandInServer.ok;
import static com.bellelor.standin.StandInServer.page;

import com.bellelor.standin.StandInServer.Call;
import com.bellelor.standin.State.BargainSuccess;
import com.bellelor.standin.State.OrderRecord;
import com.bellelor.standin.State.PayOrder;
import com.bellelor.standin.State.User;
import com.bellelor.standin.State.UserBargain;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ShopApi {

    static JsonObject answer(String path, Call c) {
        State s = c.state;
        switch (path) {
            case "/master/getSystemVariable.do":
                JsonObject out = ok();
                for (String key : s.seed.systemVariable.keySet()) {
                    out.add(key, s.seed.systemVariable.get(key));
                }
                return out;
            case "/master/getMasterInfo.do":
                return ok("data", s.seed.masterInfo);
            case "/master/getMasterChannelVersion.do":
                return ok("data", s.seed.channelVersion);
            case "/master/masterComplainDtos.do":
                return ok("data", s.seed.complainReasons);
            case "/master/getMasterShareInfo.do":
                return ok("data", s.seed.shareInfo);
            case "/master/getMasterComposeStore.do":
                return ok("data", s.seed.composeStore);
            case "/master/getMasterCostTypeMailStrategyList.do":
                return ok("data", s.seed.costTypeMailStrategies);
            case "/user/getSlideActivity.do":
                c.user();
                return ok("data", s.seed.slides);
            case "/recharge/itemlist.do":
                c.user();
                return ok("data", s.seed.rechargeItems);
            case "/recharge/createorder.do":
                return createOrder(c);
            case "/user/getGoodsCount.do":
                return ok("data", goodsCount(s, c.user()));
            case "/user/composeGoods.do":
                return compose(c);
            case "/user/getBargainActivityList.do":
                return ok("data", bargains(s, c.user()));
            case "/user/bargain.do":
                return bargain(c);
            case "/bargain/sucessRecords.do":
                return successRecords(c);
            case "/user/AskForBargainMail.do":
                return bargainMail(c);
            default:
                return null;
        }
    }

    static PayOrder payOrder(State s, User user, String kind, int itemId, int cId) {
        PayOrder pay = new PayOrder();
        pay.id = s.nextId();
        pay.userId = user.userId;
        pay.kind = kind;
        pay.itemId = itemId;
        pay.cId = cId;
        s.payOrders.add(pay);
        return pay;
    }

    /** The order string that the alipay stand-in is handed (rmb in fen). */
    static String aliOrder(PayOrder pay, int rmb, String subject) {
        // Alipay's app payment checks a signature in the order string it is given; this string
        // carries none, and total_amount is the fen turned into yuan with two decimals, so rmb
        // 1990 gives 19.90 and rmb 5 gives 0.05.
        return "app_id=standin&out_trade_no=" + pay.id + "&total_amount=" + rmb / 100 + "." + String.format("%02d", rmb % 100)
                + "&subject=" + subject;
    }

    /** A pending recharge order: cId 2 answers an alipay order string, 3 a WxInfo JSON text. */
    private static JsonObject createOrder(Call c) {
        User user = c.user();
        JsonObject item = null;
        for (JsonElement e : c.state.seed.rechargeItems) {
            if (e.getAsJsonObject().get("id").getAsInt() == c.getInt("rechargeId")) {
                item = e.getAsJsonObject();
            }
        }
        int cId = c.getInt("cId");
        if (item == null || cId != 2 && cId != 3) {
            return fail(10006, "充值失败");
        }
        PayOrder pay = payOrder(c.state, user, "recharge", c.getInt("rechargeId"), cId);
        if (cId == 2) {
            return ok("data", aliOrder(pay, item.get("rmb").getAsInt(), item.get("name").getAsString()));
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "standin");
        wx.addProperty("partnerId", "standin");
        wx.addProperty("prepayId", "wx" + pay.id);
        wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("package", "Sign=WXPay");
        // WeChat Pay needs a prepayId issued by its own server and a sign made with the merchant
        // key; here prepayId is "wx" followed by the local order id, and sign is the fixed text
        // "unsigned".
        wx.addProperty("sign", "unsigned");
        return ok("data", GSON.toJson(wx));
    }

    /** GoodsCountEntity data: the user's stored prizes (state 1) counted per goodsId. */
    private static List<JsonObject> goodsCount(State s, User user) {
        Map<Integer, JsonObject> counts = new LinkedHashMap<>();
        for (OrderRecord order : State.of(s.orders, user)) {
            if (order.orderState == 1) {
                if (!counts.containsKey(order.goodsId)) {
                    JsonObject count = new JsonObject();
                    count.addProperty("goodsId", order.goodsId);
                    count.addProperty("goodsCount", 0);
                    counts.put(order.goodsId, count);
                }
                JsonObject count = counts.get(order.goodsId);
                count.addProperty("goodsCount", count.get("goodsCount").getAsInt() + 1);
            }
        }
        return new ArrayList<>(counts.values());
    }

    /** Takes num stored prizes of each component goods and stores the composed goods instead. */
    private static JsonObject compose(Call c) {
        State s = c.state;
        User user = c.user();
        JsonObject store = null;
        for (JsonElement e : s.seed.composeStore) {
            if (e.getAsJsonObject().get("id").getAsInt() == c.getInt("composeStoreId")) {
                store = e.getAsJsonObject();
            }
        }
        if (store == null) {
            return fail(2, "没有这个合成");
        }
        List<OrderRecord> used = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("composeGoods")) {
            int goodsId = e.getAsJsonObject().get("goodsId").getAsInt();
            int num = e.getAsJsonObject().get("num").getAsInt();
            for (OrderRecord order : State.of(s.orders, user)) {
                if (num > 0 && order.goodsId == goodsId && order.orderState == 1) {
                    used.add(order);
                    num--;
                }
            }
            if (num > 0) {
                return fail(3, "宝贝数量不足，还不能兑换哦");
            }
        }
        s.orders.removeAll(used);
        s.newOrder(user, store.get("goodId").getAsInt(), 2);
        return ok("data", goodsCount(s, user));
    }

    /** The user's bargain of each activity of the seed, made at the first look. */
    private static List<UserBargain> bargains(State s, User user) {
        List<UserBargain> mine = new ArrayList<>();
        for (JsonElement activity : s.seed.bargainActivities) {
            UserBargain found = null;
            for (UserBargain b : State.of(s.bargains, user)) {
                if (b.masterPddId == activity.getAsJsonObject().get("masterPddId").getAsInt()) {
                    found = b;
                }
            }
            if (found == null) {
                found = GSON.fromJson(activity, UserBargain.class);
                found.userId = user.userId;
                found.passport = user.passport;
                found.createTime = State.date(System.currentTimeMillis());
                found.startTime = found.createTime;
                s.bargains.add(found);
            }
            long now = System.currentTimeMillis();
            JsonObject master = found.masterBargainActivityDto;
            found.leftSkillTimeWeixin = left(master, "skillTimeWeixin", found.startSkillTimeWeixin, now);
            found.leftSkillTimeWeixinCircle = left(master, "skillTimeWeixinCircle", found.startSkillTimeWeixinCircle, now);
            found.leftSkillTimeQq = left(master, "skillTimeQq", found.startSkillTimeQq, now);
            mine.add(found);
        }
        return mine;
    }

    /** What is left of a share channel's cool-down (skill time in minutes), in ms. */
    private static long left(JsonObject master, String skill, long start, long now) {
        return Math.max(0, master.get(skill).getAsInt() * 60000L - (now - start));
    }

    /**
     * way 5 first view, 0 the first bargain, 1 weixin, 2 weixin circle, 3 qq share. Each bargain (way
     * 0 once, a share once per cool-down) takes bargainPercent of cost; at cost the bargain succeeds.
     */
    private static JsonObject bargain(Call c) {
        State s = c.state;
        User user = c.user();
        UserBargain b = null;
        for (UserBargain mine : bargains(s, user)) {
            if (mine.masterPddId == c.getInt("masterPddId")) {
                b = mine;
            }
        }
        if (b == null) {
            return fail(2, "没有这个活动");
        }
        long now = System.currentTimeMillis();
        int way = c.getInt("way");
        if (way == 5) {
            b.firstShow = 1;
        } else if (way == 0) {
            if (b.started) {
                return fail(1, "已经砍过了");
            }
            b.started = true;
            b.startTime = State.date(now);
        } else if (way == 1 && b.leftSkillTimeWeixin == 0) {
            b.shareNumWeixin++;
            b.startSkillTimeWeixin = now;
        } else if (way == 2 && b.leftSkillTimeWeixinCircle == 0) {
            b.shareNumWeixinCircle++;
            b.startSkillTimeWeixinCircle = now;
        } else if (way == 3 && b.leftSkillTimeQq == 0) {
            b.shareNumQq++;
            b.startSkillTimeQq = now;
        } else {
            return fail(1, way >= 1 && way <= 3 ? "技能冷却中" : "参数错误");
        }
        if (way != 5) {
            b.bargain = Math.min(b.cost, b.bargain + Math.max(1, b.cost * s.seed.bargainPercent / 100));
            if (b.bargain >= b.cost && b.state == 0) {
                b.state = 1;
                BargainSuccess success = new BargainSuccess();
                success.nickname = user.nickname;
                success.pic = user.pic;
                success.goodsName = b.goodsName;
                success.createTime = now;
                s.bargainSuccesses.add(success);
            }
        }
        List<UserBargain> data = new ArrayList<>();
        data.add(b);
        bargains(s, user); // the cool-downs after this share
        return ok("data", data);
    }

    /**
     * The gifts of finished bargains (masterPddIds, comma-separated) mailed postage-free to one of the
     * user's addresses: each becomes a prize to be mailed (state 2, orderType 3) and its bargain
     * starts over. Answers the user's bargains after that.
     */
    private static JsonObject bargainMail(Call c) {
        State s = c.state;
        User user = c.user();
        List<UserBargain> done = new ArrayList<>();
        for (String id : String.valueOf(c.get("masterPddIds")).split(",")) {
            UserBargain found = null;
            for (UserBargain b : State.of(s.bargains, user)) {
                if (String.valueOf(b.masterPddId).equals(id.trim()) && b.bargain >= b.cost) {
                    found = b;
                }
            }
            if (found == null) {
                return fail(2, "砍价还没有成功");
            }
            done.add(found);
        }
        if (!UserApi.hasAddress(c, user)) {
            return fail(2, "地址不能为空");
        }
        for (UserBargain b : done) {
            OrderRecord order = s.newOrder(user, b.goodsId, 3);
            order.orderState = 2;
            order.addressId = c.getInt("addressId");
            order.otherDetailInfo = c.get("otherDetailInfo");
            s.bargains.remove(b);
        }
        return ok("data", bargains(s, user));
    }

    /** Everyone's successful bargains, newest first; pageNum starts at 0. */
    private static JsonObject successRecords(Call c) {
        c.user();
        List<BargainSuccess> rows = new ArrayList<>(c.state.bargainSuccesses);
        Collections.reverse(rows);
        return page(rows, c, 50, 0);
    }
}
