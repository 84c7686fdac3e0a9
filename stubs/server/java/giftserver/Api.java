// Stands in for the app's backend: one handler for every path of the app's ApiService, each working
// on the in-memory Store. A handler returns the reply's data or throws Store.Fail with the message.
package giftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static giftserver.Store.*;

/**
 * Handlers are registered by path in routes when the Api is built, and each one checks what it
 * needs from the Req. Most handlers find the caller with me, which maps the Authorization token to
 * a user. A purchase builds an Order from lines and settles it in charge. Paid goods are added to
 * the buyer's pool by addPool. They leave the pool when they are traded, shipped or sent as gifts.
 * A gift is marked received when someone other than its sender logs a view of the greeting it was
 * sent with.
 */
class Api {
    interface H {
        Object run(Req r) throws Exception;
    }

    static class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A request: query parameters, the JSON body (if any), multipart parts and the Authorization token. */
    static class Req {
        final Map<String, String> query;
        final JsonObject body;
        final Map<String, Part> parts;
        final String token;

        Req(Map<String, String> query, JsonObject body, Map<String, Part> parts, String token) {
            this.query = query;
            this.body = body;
            this.parts = parts;
            this.token = token;
        }

        /** A parameter from the query string, else from the JSON body. */
        String p(String key) {
            if (query.containsKey(key)) return query.get(key);
            JsonElement e = body == null ? null : body.get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        int i(String key, int def) {
            String v = p(key);
            if (empty(v)) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw fail("参数格式错误：" + key);
            }
        }

        JsonObject obj(String key) {
            JsonElement e = body == null ? null : body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        List<JsonObject> list(String key) {
            JsonElement e = body == null ? null : body.get(key);
            List<JsonObject> list = new ArrayList<>();
            if (e == null || e.isJsonNull()) return list;
            if (!e.isJsonArray()) throw fail("参数格式错误：" + key);
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonObject()) throw fail("参数格式错误：" + key);
                list.add(item.getAsJsonObject());
            }
            return list;
        }
    }

    final Map<String, H> routes = new HashMap<>();
    private final Store s;

    Api(Store store) {
        s = store;
        accounts();
        shop();
        orders();
        gifts();
        greetings();
        content();
    }

    private void on(String path, H handler) {
        routes.put(path, handler);
    }

    private void accounts() {
        on("user/verifyCode", r -> {
            String phone = phone(r.p("phoneNumber"));
            String code = String.valueOf(100000 + RND.nextInt(900000));
            s.codes.put(phone, code);
            s.lastCodes.put(phone, code);
            s.log("SMS to " + phone + ": verification code " + code);
            return null;
        });
        on("user/register", r -> {
            String phone = phone(r.p("phoneNumber"));
            if (s.userByPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
            String password = need(r.p("password"), "请输入密码");
            s.checkCode(phone, r.p("verifyCode"));
            return token(s.newUser(phone, password));
        });
        on("user/login", r -> {
            String phone = r.p("phoneNumber"), password = r.p("password");
            if (empty(phone) || empty(password)) throw fail("请输入手机号和密码");
            User u = s.userByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (!password.equals(u.password)) throw fail("密码错误");
            return token(u);
        });
        on("user/logoff", r -> {
            User u = registered(r.p("phoneNumber"));
            s.tokens.values().removeIf(u.userCode::equals);
            return null;
        });
        on("user/updatePassword", r -> {
            User u = registered(r.p("phoneNumber"));
            String password = need(r.p("newPassword"), "请输入新密码");
            s.checkCode(u.userMobile, r.p("verifyCode"));
            u.password = password;
            return null;
        });
        on("user/signOff", r -> {
            User u = me(r);
            if (!u.userMobile.equals(r.p("phoneNumber"))) throw fail("手机号与当前账号不符");
            s.checkCode(u.userMobile, r.p("verifyCode"));
            s.users.remove(u);
            s.tokens.values().removeIf(u.userCode::equals);
            s.addresses.removeIf(a -> a.userCode.equals(u.userCode));
            s.carts.removeIf(c -> c.userCode.equals(u.userCode));
            return null;
        });
        on("thirdParty/login", r -> {
            JsonObject params = r.obj("params");
            String source = r.p("loginSource");
            String who = empty(str(params, "openId")) ? str(params, "code") : str(params, "openId");
            if (empty(source) || empty(who)) throw fail("第三方登录参数错误");
            String key = source + ":" + who;
            Map<String, Object> m = new LinkedHashMap<>();
            for (User u : s.users) {
                if (u.third.contains(key)) {
                    m.put("token", s.newToken(u));
                    m.put("auth", "");
                    return m;
                }
            }
            String auth = id();
            s.auths.put(auth, key);
            m.put("token", "");
            m.put("auth", auth);
            return m;
        });
        on("thirdParty/bind", r -> {
            String key = s.auths.get(r.p("authCode"));
            if (key == null) throw fail("授权已失效，请重新登录");
            String phone = phone(r.p("userMobile"));
            s.checkCode(phone, r.p("verifyCode"));
            User u = s.userByPhone(phone);
            if (u == null) u = s.newUser(phone, null);
            u.third.add(key);
            s.auths.remove(r.p("authCode"));
            return token(u);
        });
        on("frame/scFrameUserVip/form", r -> {
            User u = me(r);
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("userCode", u.userCode);
            account.put("ptCode", s.ptCode);
            account.put("ptName", s.ptName);
            account.put("userName", u.userName);
            account.put("acAmt", u.acAmt);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userCode", u.userCode);
            m.put("userName", u.userName);
            m.put("userMobile", u.userMobile);
            m.put("userSex", u.userSex);
            m.put("userHeader", u.userHeader);
            m.put("scEcomAccountList", List.of(account));
            return m;
        });
        on("frame/scFrameUserVip/save", r -> {
            User u = me(r);
            String name = need(r.p("userName"), "请输入昵称");
            String sex = or(r.p("userSex"), u.userSex);
            if (!Arrays.asList("", "0", "1", "2").contains(sex)) throw fail("性别格式错误");
            u.userName = name;
            u.userSex = "0".equals(sex) ? "" : sex;
            u.userHeader = or(r.p("userHeader"), u.userHeader);
            return null;
        });
        on("frame/scFrameUserVip/listData2", r -> {
            User u = me(r);
            String pt = r.p("ptCode");
            List<Bal> mine = new ArrayList<>();
            for (Bal b : s.balances) {
                if (b.userCode.equals(u.userCode) && (empty(pt) || pt.equals(b.ptCode))) mine.add(0, b);
            }
            return Map.of("account", page(mine, r));
        });
        on("frame/scFrameUserAddr/page/list", r -> {
            User u = me(r);
            List<Addr> mine = new ArrayList<>();
            for (Addr a : s.addresses) {
                if (a.userCode.equals(u.userCode)) {
                    if (a.isDefault == 1) mine.add(0, a);
                    else mine.add(a);
                }
            }
            return page(mine, r);
        });
        // Adding, editing and setting the default all post here; addrCode tells an edit apart. A new
        // address and an edited form (it carries userName) must be complete; setting the default
        // sends only addrCode and isDefault.
        on("frame/scFrameUserAddr/save", r -> {
            User u = me(r);
            String code = r.p("addrCode");
            Addr a;
            if ((empty(code) || r.p("userName") != null) && (empty(r.p("userName")) || empty(r.p("userMobile"))
                    || empty(r.p("areaCode")) || empty(r.p("addrAddr")))) {
                throw fail("请填写完整的收货信息");
            }
            if (empty(code)) {
                a = new Addr();
                a.addrCode = id();
                a.userCode = u.userCode;
                s.addresses.add(a);
            } else {
                a = address(u, code);
            }
            a.userName = or(r.p("userName"), a.userName);
            a.userName2 = or(r.p("userName2"), a.userName2);
            a.userMobile = or(r.p("userMobile"), a.userMobile);
            a.addrAddr = or(r.p("addrAddr"), a.addrAddr);
            a.addrSort = or(r.p("addrSort"), a.addrSort);
            if (!empty(r.p("areaCode"))) {
                a.areaCode = r.p("areaCode");
                a.areaNames = s.areaNames(a.areaCode);
            }
            if ("1".equals(r.p("isDefault"))) {
                for (Addr other : s.addresses) if (other.userCode.equals(u.userCode)) other.isDefault = 0;
                a.isDefault = 1;
            } else if ("0".equals(r.p("isDefault"))) {
                a.isDefault = 0;
            }
            return null;
        });
        on("frame/scFrameUserAddr/delete", r -> {
            s.addresses.remove(address(me(r), r.p("id")));
            return null;
        });
    }

    private void shop() {
        on("ecom/ecomGoods/list", r -> {
            me(r);
            String cate = r.p("cateCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.goods) if (empty(cate) || cate.equals(str(g, "cateCode"))) list.add(g);
            return page(list, r);
        });
        on("ecom/ecomGoods/view", r -> s.good(r.p("gcode")));
        on("ecom/scEcomOrders/shoppingcart/save", r -> {
            User u = me(r);
            JsonObject g = s.good(r.p("gcode"));
            String scode = or(r.p("scode"), "");
            BigDecimal price = price(g, scode, r.p("gprice"));
            int count = count(or(r.p("gorderCount"), "1"));
            for (Cart c : s.carts) {
                if (c.userCode.equals(u.userCode) && c.gCode.equals(str(g, "gcode")) && scode.equals(c.unitCode)
                        && money(c.gOrderPrice).compareTo(price) == 0) {
                    c.gOrderCount += count;
                    c.gOrderMoney = fmt(price.multiply(BigDecimal.valueOf(c.gOrderCount)));
                    return null;
                }
            }
            Cart c = new Cart();
            c.detailCode = id();
            c.userCode = u.userCode;
            c.gCode = str(g, "gcode");
            c.gname = str(g, "gname");
            c.gimg = str(g, "gimg");
            c.unitCode = scode;
            c.syCode = scode;
            c.gOrderPrice = fmt(price);
            c.gOrderCount = count;
            c.gOrderMoney = fmt(price.multiply(BigDecimal.valueOf(count)));
            s.carts.add(c);
            return null;
        });
        on("ecom/scEcomOrders/shoppingcart/page/list", r -> {
            User u = me(r);
            List<Cart> mine = new ArrayList<>();
            for (Cart c : s.carts) {
                if (c.userCode.equals(u.userCode)) {
                    c.scEcomGoods = s.good(c.gCode);
                    mine.add(c);
                }
            }
            return page(mine, r);
        });
        // The app changes a cart line's count through this GET.
        on("ecom/scEcomOrders/shoppingcart/view", r -> {
            Cart c = cart(me(r), r.p("id"));
            c.gOrderCount = count(r.p("shopNum"));
            c.gOrderMoney = fmt(money(c.gOrderPrice).multiply(BigDecimal.valueOf(c.gOrderCount)));
            return null;
        });
        on("ecom/scEcomOrders/shoppingcart/delete", r -> {
            s.carts.remove(cart(me(r), r.p("id")));
            return null;
        });
    }

    private void orders() {
        on("ecom/scEcomOrders/directOrder", r -> {
            User u = me(r);
            JsonObject g = s.good(r.p("gcode"));
            String scode = or(r.p("scode"), "");
            BigDecimal price = price(g, scode, r.p("gprice"));
            int count = count(or(r.p("gorderCount"), "1"));
            Order o = order(u, empty(scode) ? "3" : "1", "2", r.p("orderFrom"));
            o.scEcomOrdersDetailList.add(line(o, g, scode, price, count));
            return charge(u, o, price.multiply(BigDecimal.valueOf(count)), r.p("payType"), "购买礼物", () -> toPool(u, o));
        });
        on("ecom/scEcomOrders/save", r -> {
            User u = me(r);
            List<JsonObject> items = r.list("orderDetailParamsList");
            if (items.isEmpty()) throw fail("请选择商品");
            Order o = order(u, "7", "2", r.p("orderFrom"));
            List<Cart> used = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject item : items) {
                Cart c = cart(u, str(item, "shoppingcartId"));
                if (used.contains(c)) continue;
                used.add(c);
                BigDecimal price = money(c.gOrderPrice);
                o.scEcomOrdersDetailList.add(line(o, s.good(c.gCode), c.unitCode, price, c.gOrderCount));
                total = total.add(price.multiply(BigDecimal.valueOf(c.gOrderCount)));
            }
            return charge(u, o, total, r.p("payType"), "购买礼物", () -> {
                toPool(u, o);
                s.carts.removeAll(used);
            });
        });
        on("ecom/scEcomOrders/view", r -> ownOrder(me(r), r.p("id")));
        on("ecom/scEcomOrders/page/list", r -> {
            User u = me(r);
            String type = r.p("orderType"), status = r.p("orderStatus");
            List<Order> mine = new ArrayList<>();
            for (Order o : s.orders) {
                boolean typeOk = empty(type) ? Arrays.asList("1", "3", "7").contains(o.orderType) : type.equals(o.orderType);
                if (o.userCode.equals(u.userCode) && typeOk && (empty(status) || status.equals(o.orderStatus))) mine.add(0, o);
            }
            return page(mine, r);
        });
        on("ecom/scEcomOrders/deliveryGoods", r -> {
            Order o = ownOrder(me(r), r.p("id"));
            if (!"0".equals(o.orderType) || !("3".equals(o.orderStatus) || "4".equals(o.orderStatus))) {
                throw fail("该订单不能确认收货");
            }
            o.orderStatus = "5";
            o.scEcomOrdersHuologList.add(hlog(o, "已签收，感谢您的使用"));
            return null;
        });
        on("ecom/scEcomOrders/refund", r -> {
            User u = me(r);
            Gift g = sentGift(u, r.p("giftGoodsCode"));
            if (!"3".equals(g.giftGoodsStatus)) throw fail("该礼物不能退款");
            BigDecimal amount = money(g.gPrice).multiply(BigDecimal.valueOf(g.goodsCount));
            Refund f = new Refund();
            f.refundCode = id();
            f.userCode = u.userCode;
            f.giftGoodsCode = g.giftGoodsCode;
            f.gImg = g.gImg;
            f.giftName = g.giftName;
            f.fromUserName = g.fromUserName;
            f.refundMoney = fmt(amount);
            f.remarks = r.p("remarks");
            f.refundStatus = "1";
            f.createTime = now();
            s.balance(u, amount, "礼物退款", g.orderNo);
            g.giftGoodsStatus = "5";
            s.refunds.add(f);
            return null;
        });
        on("ecom/scEcomOrders/refund/list", r -> {
            User u = me(r);
            List<Refund> mine = new ArrayList<>();
            for (Refund f : s.refunds) if (f.userCode.equals(u.userCode)) mine.add(0, f);
            return page(mine, r);
        });
        on("ecom/ecomExchangeOrders/list", r -> {
            User u = me(r);
            String status = r.p("orderStatus");
            List<Order> mine = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.userCode.equals(u.userCode) && "2".equals(o.orderType) && (empty(status) || status.equals(o.orderStatus))) mine.add(0, o);
            }
            return page(mine, r);
        });
        // Gifts from the pool (detailType -1, by goods code) are traded for one good (detailType 1);
        // the difference, if any, is paid.
        on("ecom/ecomExchangeOrders/add", r -> {
            User u = me(r);
            JsonObject target = null;
            Map<String, Integer> wanted = new LinkedHashMap<>();
            for (JsonObject d : r.list("detailList")) {
                if ("1".equals(str(d, "detailType"))) {
                    target = s.good(str(d, "gCode"));
                } else if ("-1".equals(str(d, "detailType"))) {
                    wanted.merge(need(str(d, "giftGoodsCode"), "请选择要兑换的礼物"), count(str(d, "gOrderCount")), Integer::sum);
                }
            }
            if (target == null) throw fail("请选择要调换的商品");
            if (wanted.isEmpty()) throw fail("请选择要兑换的礼物");
            Order o = order(u, "2", "5", r.p("orderFrom"));
            Map<Pool, Integer> take = new LinkedHashMap<>();
            BigDecimal credit = BigDecimal.ZERO;
            for (Map.Entry<String, Integer> w : wanted.entrySet()) {
                int left = w.getValue();
                BigDecimal value = BigDecimal.ZERO;
                Pool first = null;
                for (Pool p : s.pool) {
                    if (left == 0 || !p.userCode.equals(u.userCode) || !"1".equals(p.goodsType) || !w.getKey().equals(p.goodsCode)) continue;
                    int n = Math.min(left, p.goodsCount);
                    take.put(p, n);
                    left -= n;
                    value = value.add(amount(p).multiply(BigDecimal.valueOf(n)));
                    if (first == null) first = p;
                }
                if (left > 0) throw fail("池塘中的礼物数量不足");
                Line l = line(o, first.goodsCode, first.goodsName, first.goodsImage, "", value, 1);
                l.gOrderCount = String.valueOf(w.getValue());
                l.detailType = "-1";
                l.giftGoodsCode = first.goodsCode;
                o.detailList.add(l);
                credit = credit.add(value);
            }
            BigDecimal price = money(str(target, "gmarketPrice"));
            BigDecimal pay = price.subtract(credit).max(BigDecimal.ZERO);
            o.detailList.add(line(o, target, "", price, 1));
            o.oOrderMoney = fmt(price);
            o.oOrderExchangeMoney = fmt(pay);
            JsonObject good = target;
            return charge(u, o, pay, r.p("payType"), "调换礼物", () -> {
                take.forEach((p, n) -> takeFromPool(p, n));
                addPool(u, good, price, 1, o.orderno);
            });
        });
    }

    private void gifts() {
        on("gift/user_goods/list", r -> {
            User u = me(r);
            String type = or(r.p("goodsType"), "1");
            List<Pool> mine = new ArrayList<>();
            for (Pool p : s.pool) if (p.userCode.equals(u.userCode) && type.equals(p.goodsType) && p.goodsCount > 0) mine.add(0, p);
            return page(mine, r);
        });
        // type 1: received, 2: sent, 3: sent and returned (refundable)
        on("gift/goods/list", r -> {
            User u = me(r);
            String type = r.p("type");
            if (!Arrays.asList("1", "2", "3").contains(type)) throw fail("礼物类型错误");
            List<Gift> list = new ArrayList<>();
            for (Gift g : s.gifts) {
                boolean hit = "1".equals(type) ? u.userCode.equals(g.receiveUserCode) && Arrays.asList("1", "2").contains(g.giftGoodsStatus)
                        : u.userCode.equals(g.fromUserCode) && ("2".equals(type) || "3".equals(g.giftGoodsStatus));
                if (hit) list.add(0, g);
            }
            return page(list, r);
        });
        on("gift/user_goods/sendGiftGoods", r -> {
            User u = me(r);
            Pool p = ownPool(u, r.p("userGoodsCode"));
            Greet greet = ownGreet(u, r.p("greetCode"));
            int n = count(r.p("goodsCount"));
            if (n > p.goodsCount) throw fail("池塘中的礼物数量不足");
            takeFromPool(p, n);
            gift(u, greet, p, n);
            return null;
        });
        // Sends what an order bought (now in the buyer's pool) with a greeting.
        on("gift/goods/sendGiftGoods", r -> {
            User u = me(r);
            Greet greet = ownGreet(u, r.p("greetCode"));
            String no = or(r.p("orderNo"), greet.orderCode);
            // A greeting card alone (type 3, made from the home tab) carries no gift to send.
            if (empty(no) && "3".equals(greet.greetType)) return null;
            if (empty(no)) throw fail("请先购买礼物");
            Order o = ownOrder(u, no);
            if (o.sent) throw fail("该订单的礼物已送出");
            if (!"2".equals(o.orderStatus)) throw fail("订单未支付");
            List<Pool> items = new ArrayList<>();
            for (Pool p : s.pool) if (p.userCode.equals(u.userCode) && o.orderno.equals(p.orderNo)) items.add(p);
            if (items.isEmpty()) throw fail("该订单的礼物已不在池塘中");
            for (Pool p : items) {
                gift(u, greet, p, p.goodsCount);
                s.pool.remove(p);
            }
            o.sent = true;
            greet.orderCode = o.orderCode;
            return null;
        });
        on("gift/user_goods/receiveGiftGoods", r -> receive(r, false));
        on("gift/user_goods/receiveGiftGoods2", r -> receive(r, true));
        on("gift/goods/requestGiftGoods", r -> {
            User u = me(r);
            JsonObject g = s.good(r.p("gCode"));
            String scode = or(r.p("scode"), "");
            BigDecimal price = price(g, scode, r.p("gprice"));
            Greet greet = ownGreet(u, r.p("greetCode"));
            JsonObject ask = new JsonObject();
            ask.addProperty("gcode", str(g, "gcode"));
            ask.addProperty("gname", str(g, "gname"));
            ask.addProperty("scode", scode);
            ask.addProperty("gprice", fmt(price));
            greet.askGoods = ask;
            return null;
        });
        on("gift/goodsLog/handleGift", r -> {
            User u = me(r);
            Gift g = sentGift(u, r.p("giftGoodsCode"));
            if (!"4".equals(r.p("handleType"))) throw fail("不支持的操作");
            if (!"3".equals(g.giftGoodsStatus)) throw fail("该礼物不能转入池塘");
            addPool(u, s.good(g.goodsCode), money(g.gPrice), g.goodsCount, g.orderNo);
            g.giftGoodsStatus = "4";
            return null;
        });
    }

    private void greetings() {
        on("gift/greet/add", r -> {
            User u = me(r);
            Greet g = new Greet();
            g.greetCode = id();
            g.sendUserCode = u.userCode;
            g.greetType = oneOf(r.p("greetType"), "贺卡类型错误", "0", "1", "2", "3", "4");
            g.contentType = oneOf(r.p("contentType"), "贺卡内容类型错误", "1", "2", "3", "4");
            g.greetContent = or(r.p("greetContent"), "");
            g.contentUrl = or(r.p("contentUrl"), "");
            g.greetImg = or(r.p("greetImg"), "");
            g.greetPassword = or(r.p("greetPassword"), "");
            if (!"4".equals(g.contentType) && empty(g.contentUrl)) throw fail("请先完成贺卡内容");
            g.fileUploadId = or(r.p("fileUploadId"), "");
            if (!empty(g.fileUploadId) && s.fileById(g.fileUploadId) == null) throw fail("贺卡文件不存在");
            g.orderCode = or(r.p("orderCode"), "");
            if (!empty(g.orderCode)) ownOrder(u, g.orderCode);
            g.receiveStatus = "1";
            g.createTime = now();
            s.greets.add(g);
            return greet(g);
        });
        on("gift/greet/edit", r -> {
            User u = me(r);
            Greet g = ownGreet(u, r.p("greetCode"));
            if (!empty(r.p("orderCode"))) g.orderCode = ownOrder(u, r.p("orderCode")).orderCode;
            if (r.p("greetPassword") != null) g.greetPassword = r.p("greetPassword");
            return greet(g);
        });
        on("gift/greet/list", r -> {
            User u = me(r);
            List<Greet> mine = new ArrayList<>();
            for (Greet g : s.greets) if (g.sendUserCode.equals(u.userCode)) mine.add(0, greet(g));
            return page(mine, r);
        });
        on("gift/greet/share", r -> {
            me(r);
            Greet g = greetByCode(r.p("greetCode"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("greetCode", g.greetCode);
            m.put("greetType", g.greetType);
            m.put("greetPassword", g.greetPassword);
            m.put("contentType", g.contentType);
            m.put("greetContent", g.greetContent);
            m.put("contentUrl", g.contentUrl);
            m.put("greetImg", g.greetImg);
            m.put("orderCode", g.orderCode);
            m.put("sendUserCode", g.sendUserCode);
            m.put("sendUserName", s.userName(g.sendUserCode));
            m.put("receiveStatus", g.receiveStatus);
            return m;
        });
        // A view by someone other than the sender marks the greeting and its gifts as received by them.
        on("gift/greetLog/log", r -> {
            User u = me(r);
            Greet g = greetByCode(r.p("greetCode"));
            JsonObject log = new JsonObject();
            log.addProperty("userCode", u.userCode);
            log.addProperty("opetType", r.p("opetType"));
            log.addProperty("seconds", r.p("seconds"));
            log.addProperty("createTime", now());
            g.logs.add(log);
            if (!u.userCode.equals(g.sendUserCode)) {
                g.receiveStatus = "2";
                g.receiveUserName = u.userName;
                for (Gift gift : s.gifts) {
                    if (g.greetCode.equals(gift.greetCode) && (gift.receiveUserCode == null || gift.receiveUserCode.equals(u.userCode))) {
                        gift.receiveUserCode = u.userCode;
                        gift.receiveStatus = "2";
                    }
                }
            }
            return null;
        });
    }

    private void content() {
        on("cms/cmsText/view", r -> {
            String text = s.cms.get(or(r.p("id"), ""));
            if (text == null) throw fail("内容不存在");
            return Map.of("tMsg", text);
        });
        on("cms/banner/list", r -> {
            me(r);
            String code = r.p("code");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.banners) if (empty(code) || code.equals(str(b, "code"))) list.add(b);
            return list;
        });
        on("common/upload/filetoAliyunOSS", r -> {
            me(r);
            Part p = r.parts.get("file");
            if (p == null || p.bytes.length == 0) throw fail("请选择要上传的文件");
            return fileReply(s.saveFile(p.fileName, p.bytes, md5(p.bytes)));
        });
        on("common/fileSliceUpload/isUpload", r -> {
            FileRec f = byMd5(need(r.p("md5"), "缺少文件校验码"));
            return f == null ? null : fileReply(f);
        });
        on("common/fileSliceUpload/doUpload", r -> {
            String md5 = need(r.p("md5"), "缺少文件校验码");
            FileRec done = byMd5(md5);
            if (done != null) return fileReply(done);
            int chunks = r.i("chunks", 1), chunk = r.i("chunk", 0);
            if (chunks < 1 || chunk < 0 || chunk >= chunks) throw fail("分片序号错误");
            Part p = r.parts.get("file");
            if (p == null) throw fail("请选择要上传的文件");
            TreeMap<Integer, byte[]> got = s.chunks.computeIfAbsent(md5, k -> new TreeMap<>());
            got.put(chunk, p.bytes);
            if (got.headMap(chunks).size() < chunks) return null;
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] b : got.headMap(chunks).values()) all.write(b);
            s.chunks.remove(md5);
            return fileReply(s.saveFile(or(r.p("fileName"), p.fileName), all.toByteArray(), md5));
        });
    }

    // ---- shared steps ----

    private User me(Req r) {
        String code = empty(r.token) ? null : s.tokens.get(r.token.trim());
        User u = code == null ? null : s.user(code);
        if (u == null) throw new Fail(501, "登录已过期，请重新登录");
        return u;
    }

    private User registered(String phone) {
        User u = s.userByPhone(phone(phone));
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    private Map<String, Object> token(User u) {
        return Map.of("token", s.newToken(u));
    }

    /** Price of a good: the chosen spec's price, or a custom price for goods of gtype 2. */
    private static BigDecimal price(JsonObject g, String scode, String gprice) {
        if (!empty(scode)) {
            String[] sv = scode.split(",", -1);
            JsonElement vals = g.get("scEcomGoodsValList");
            if (sv.length == 2 && vals != null && vals.isJsonArray()) {
                for (JsonElement e : vals.getAsJsonArray()) {
                    JsonObject v = e.getAsJsonObject();
                    if (sv[0].equals(str(v, "trCode")) && sv[1].equals(str(v, "vCode"))) return money(str(v, "sPrice"));
                }
            }
            throw fail("商品规格不存在");
        }
        if (!"2".equals(str(g, "gtype"))) throw fail("请选择商品规格");
        BigDecimal p = money(gprice);
        BigDecimal min = money(or(str(g, "minPrice"), "0"));
        if (p.signum() == 0 || p.compareTo(min) < 0) throw fail("自定义价格不能低于" + fmt(min.max(BigDecimal.ONE)) + "元");
        return p;
    }

    private Order order(User u, String type, String paidStatus, String from) {
        Order o = new Order();
        o.orderCode = o.orderno = orderNo();
        o.userCode = u.userCode;
        o.userName = u.userName;
        o.userMobile = u.userMobile;
        o.orderType = type;
        o.orderStatus = paidStatus;
        o.orderFrom = from;
        o.createTime = now();
        return o;
    }

    private static Line line(Order o, JsonObject g, String scode, BigDecimal price, int count) {
        return line(o, str(g, "gcode"), str(g, "gname"), str(g, "gimg"), scode, price, count);
    }

    private static Line line(Order o, String gcode, String gname, String gimg, String scode, BigDecimal price, int count) {
        Line l = new Line();
        l.detailCode = id();
        l.orderCode = o.orderCode;
        l.orderno = o.orderno;
        l.orderType = o.orderType;
        l.gCode = gcode;
        l.gname = gname;
        l.gimg = gimg;
        l.unitCode = scode;
        l.gOrderPrice = fmt(price);
        l.gOrderCount = String.valueOf(count);
        l.gOrderMoney = l.gOrderMoneyShifu = fmt(price.multiply(BigDecimal.valueOf(count)));
        l.detailType = "1";
        l.createTime = o.createTime;
        return l;
    }

    private static Hlog hlog(Order o, String msg) {
        Hlog h = new Hlog();
        h.hlCode = id();
        h.orderno = o.orderno;
        h.hlMsg = msg;
        h.createTime = now();
        return h;
    }

    /**
     * Takes the order: pay type 2 charges the balance now (refused when too low) and the order is
     * done; 1 (WeChat) and 3 (Alipay) answer with billing parameters and the order stays unpaid.
     */
    private Map<String, Object> charge(User u, Order o, BigDecimal total, String payType, String what, Runnable onPaid) {
        if (!Arrays.asList("1", "2", "3").contains(payType)) throw fail("请选择支付方式");
        o.payType = payType;
        if (o.oOrderMoney == null) o.oOrderMoney = fmt(total);
        o.oOrderMoneyShifu = fmt(total);
        boolean paid = total.signum() == 0 || "2".equals(payType);
        if (total.signum() > 0 && "2".equals(payType)) s.balance(u, total.negate(), what, o.orderno);
        s.orders.add(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderCode);
        m.put("orderNo", o.orderno);
        if (paid) {
            o.oPayWdate = now();
            onPaid.run();
            return m;
        }
        o.orderStatus = "1";
        String nonce = id(), stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(payType)) {
            // The prepay id is made up locally from id(), whereas WeChat Pay gives out prepay ids
            // from its own order call, so this one is not an id WeChat Pay has issued.
            String prepay = "wx" + id();
            m.put("appid", s.wxAppId);
            m.put("partnerid", s.wxPartnerId);
            m.put("prepayid", prepay);
            m.put("vpackage", "Sign=WXPay");
            m.put("noncestr", nonce);
            m.put("timestamp", stamp);
            m.put("sign", md5("appid=" + s.wxAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + s.wxPartnerId + "&prepayid=" + prepay + "&timestamp=" + stamp));
        } else {
            String biz = "{\"out_trade_no\":\"" + o.orderno + "\",\"total_amount\":\"" + fmt(total) + "\",\"subject\":\"" + what + "\"}";
            String info = "app_id=" + s.aliAppId + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + stamp + "&version=1.0";
            // Alipay's RSA2 sign_type calls for an RSA signature with SHA-256 made with the
            // merchant's private key, but here the sign is the result of the md5 helper over the
            // info string.
            m.put("payInfo", info + "&sign=" + md5(info));
        }
        return m;
    }

    private void toPool(User u, Order o) {
        for (Line l : o.scEcomOrdersDetailList) {
            addPool(u, s.good(l.gCode), money(l.gOrderPrice), Integer.parseInt(l.gOrderCount), o.orderno);
        }
    }

    /** Puts goods in the user's pool; each blind box gets its own entry and a lottery draw. */
    private void addPool(User u, JsonObject g, BigDecimal price, int count, String orderNo) {
        boolean box = "2".equals(str(g, "goodsType"));
        for (int i = 0; i < (box ? count : 1); i++) {
            Pool p = new Pool();
            p.userGoodsCode = id();
            p.userCode = u.userCode;
            p.goodsCode = str(g, "gcode");
            p.goodsName = str(g, "gname");
            p.goodsImage = str(g, "gimg");
            p.goodsAmt = price.floatValue();
            p.goodsCount = box ? 1 : count;
            p.goodsType = box ? "2" : "1";
            p.yunfei = or(str(g, "yunfei"), "0");
            p.orderNo = orderNo;
            if (box) {
                p.lotteryNo = id().substring(0, 12);
                p.lotteryIs = RND.nextInt(3) == 0 ? "2" : "1";
            }
            s.pool.add(p);
        }
    }

    private void takeFromPool(Pool p, int n) {
        p.goodsCount -= n;
        if (p.goodsCount <= 0) s.pool.remove(p);
    }

    private void gift(User u, Greet greet, Pool p, int n) {
        Gift g = new Gift();
        g.giftGoodsCode = id();
        g.goodsCode = p.goodsCode;
        g.goodsType = p.goodsType;
        g.giftName = p.goodsName;
        g.gImg = p.goodsImage;
        g.gPrice = fmt(amount(p));
        g.goodsCount = n;
        g.fromUserCode = u.userCode;
        g.fromUserName = u.userName;
        g.giftGoodsStatus = "1";
        g.receiveStatus = "1";
        g.greetCode = greet.greetCode;
        g.orderNo = p.orderNo;
        g.createTime = now();
        s.gifts.add(g);
    }

    /** Delivers pool gifts to an address: free, or (withFreight) paying their freight. */
    private Object receive(Req r, boolean withFreight) {
        User u = me(r);
        Addr a = address(u, r.p("addressId"));
        List<JsonObject> items = r.list("scGiftUserGoodsList");
        if (items.isEmpty()) throw fail("请选择要收货的礼物");
        Order o = order(u, "0", "3", "android");
        o.addr = a;
        o.addrCode = a.addrCode;
        o.userName = a.userName;
        o.userMobile = a.userMobile;
        Map<Pool, Integer> take = new LinkedHashMap<>();
        BigDecimal freight = BigDecimal.ZERO;
        for (JsonObject item : items) {
            Pool p = ownPool(u, str(item, "userGoodsCode"));
            int n = count(str(item, "goodsCount"));
            if (take.containsKey(p) || n > p.goodsCount) throw fail("池塘中的礼物数量不足");
            take.put(p, n);
            freight = freight.add(money(or(p.yunfei, "0")));
            o.scEcomOrdersDetailList.add(line(o, p.goodsCode, p.goodsName, p.goodsImage, "", amount(p), n));
        }
        o.oOrderYunfei = o.oOrderMoney = fmt(freight);
        o.scEcomOrdersHuologList.add(hlog(o, "订单已提交，仓库正在备货"));
        Runnable ship = () -> take.forEach(this::takeFromPool);
        if (withFreight) return charge(u, o, freight, r.p("payType"), "礼物运费", ship);
        if (freight.signum() > 0) throw fail("该礼物需支付运费" + fmt(freight) + "元");
        s.orders.add(o);
        ship.run();
        return o;
    }

    private Addr address(User u, String code) {
        for (Addr a : s.addresses) if (a.addrCode.equals(code) && a.userCode.equals(u.userCode)) return a;
        throw fail(empty(code) ? "请选择收货地址" : "地址不存在");
    }

    private Cart cart(User u, String id) {
        for (Cart c : s.carts) if (c.detailCode.equals(id) && c.userCode.equals(u.userCode)) return c;
        throw fail("购物车中没有该商品");
    }

    private Order ownOrder(User u, String code) {
        for (Order o : s.orders) if (o.orderCode.equals(code) && o.userCode.equals(u.userCode)) return o;
        throw fail("订单不存在");
    }

    private Pool ownPool(User u, String code) {
        for (Pool p : s.pool) if (p.userGoodsCode.equals(code) && p.userCode.equals(u.userCode)) return p;
        throw fail("池塘中没有该礼物");
    }

    private Gift sentGift(User u, String code) {
        for (Gift g : s.gifts) if (g.giftGoodsCode.equals(code) && u.userCode.equals(g.fromUserCode)) return g;
        throw fail("礼物不存在");
    }

    private Greet greetByCode(String code) {
        for (Greet g : s.greets) if (g.greetCode.equals(code)) return g;
        throw fail("贺卡不存在");
    }

    private Greet ownGreet(User u, String code) {
        Greet g = greetByCode(code);
        if (!g.sendUserCode.equals(u.userCode)) throw fail("贺卡不存在");
        return g;
    }

    private Greet greet(Greet g) {
        User sender = s.user(g.sendUserCode);
        g.sendUserHeader = sender == null ? "" : sender.userHeader;
        return g;
    }

    private FileRec byMd5(String md5) {
        for (FileRec f : s.files.values()) if (md5.equals(f.md5)) return f;
        return null;
    }

    private static BigDecimal amount(Pool p) {
        return new BigDecimal(Float.toString(p.goodsAmt));
    }

    /** One page (pageNum from 1) of the list as {list,total}; without pageSize, the whole list. */
    private static Map<String, Object> page(List<?> all, Req r) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", Integer.MAX_VALUE));
        int from = (int) Math.min((long) (num - 1) * size, all.size());
        int to = (int) Math.min((long) from + size, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, to)));
        m.put("total", all.size());
        return m;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        return phone;
    }

    private static int count(String v) {
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= 1) return n;
        } catch (NumberFormatException | NullPointerException ignored) {
            // refused below
        }
        throw fail("数量不正确");
    }

    private static String need(String v, String msg) {
        if (empty(v)) throw fail(msg);
        return v;
    }

    private static String or(String v, String def) {
        return empty(v) ? def : v;
    }

    private static String oneOf(String v, String msg, String... allowed) {
        if (!Arrays.asList(allowed).contains(v)) throw fail(msg);
        return v;
    }
}
