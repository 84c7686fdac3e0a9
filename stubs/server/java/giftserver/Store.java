// Stands in for the app's backend: its state (accounts, goods, carts, orders, gift pool, gifts,
// greetings, files), loaded from data.json and kept in memory. Record field names are the JSON keys
// of the app's beans.
package giftserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

class Store {
    static final Random RND = new Random();

    /** An unsuccessful reply: code 500 with a message the app shows, or 501 for a lost login. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    static class User {
        String userCode, userMobile, password, userName, userSex, userHeader, acAmt;
        List<String> third = new ArrayList<>();
    }

    static class Addr {
        String addrCode, userCode, userMobile, areaCode, areaNames, addrAddr, userName, userName2, userName3, addrSort;
        float isDefault;
    }

    static class Cart {
        String detailCode, userCode, gCode, unitCode, gname, gimg, gOrderPrice, gOrderMoney, syCode;
        int gOrderCount;
        boolean checked;
        JsonObject scEcomGoods;
    }

    static class Line {
        String detailCode, orderCode, orderno, orderType, gCode, unitCode, gname, gimg, gOrderPrice, gOrderCount,
                gOrderMoney, gOrderMoneyShifu, createTime, detailType, giftGoodsCode;
    }

    static class Hlog {
        String hlCode, orderno, hlMsg, createTime;
    }

    static class Order {
        String orderCode, orderno, userCode, orderType, orderStatus, payType, oOrderMoney, oOrderYunfei,
                oOrderMoneyShifu, oOrderExchangeMoney, createTime, oPayWdate, addrCode, userName, userMobile, orderFrom;
        boolean sent;
        Addr addr;
        List<Line> scEcomOrdersDetailList = new ArrayList<>();
        List<Line> detailList = new ArrayList<>();
        List<Hlog> scEcomOrdersHuologList = new ArrayList<>();
    }

    /** One entry of a user's gift pool (the app's ChiTangGiftBean). */
    static class Pool {
        String userGoodsCode, userCode, goodsCode, goodsName, goodsImage, goodsType, lotteryNo, lotteryIs, yunfei, orderNo;
        float goodsAmt;
        int goodsCount;
        boolean check;
    }

    static class Gift {
        String giftGoodsCode, gImg, giftName, gPrice, goodsCode, goodsType, fromUserCode, fromUserName,
                receiveUserCode, receiveStatus, giftGoodsStatus, greetCode, orderNo, createTime;
        int goodsCount;
    }

    static class Greet {
        String greetCode, sendUserCode, sendUserHeader, greetType, greetPassword, contentType, greetContent, contentUrl,
                greetImg, fileUploadId, orderCode, receiveStatus, receiveUserName, createTime;
        JsonObject askGoods;
        List<JsonObject> logs = new ArrayList<>();
    }

    static class Refund {
        String refundCode, userCode, giftGoodsCode, gImg, giftName, fromUserName, refundStatus, refundMoney, remarks, createTime;
    }

    static class Bal {
        String createTime, acCode, userCode, ptCode, ptName, orderno, acMoney, acAmt, acDes, userName;
    }

    static class FileRec {
        String fileUploadId, name, url, md5;
        transient byte[] bytes;
    }

    // ---- loaded from data.json ----
    String ptCode, ptName, newUserBalance, wxAppId, wxPartnerId, aliAppId;
    List<JsonObject> goods = new ArrayList<>();
    List<JsonObject> banners = new ArrayList<>();
    Map<String, String> cms = new HashMap<>();
    List<User> users = new ArrayList<>();
    List<Addr> addresses = new ArrayList<>();
    List<Cart> carts = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Pool> pool = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<Greet> greets = new ArrayList<>();
    List<Refund> refunds = new ArrayList<>();
    List<Bal> balances = new ArrayList<>();

    // ---- run-time only ----
    transient Map<String, String> tokens = new HashMap<>();      // token -> userCode
    transient Map<String, String> codes = new HashMap<>();       // phone -> unused code
    transient Map<String, String> lastCodes = new HashMap<>();   // phone -> last code issued
    transient Map<String, String> auths = new HashMap<>();       // third-party auth ticket -> identity
    transient Map<String, FileRec> files = new HashMap<>();      // file name -> file
    transient Map<String, TreeMap<Integer, byte[]>> chunks = new HashMap<>();
    transient Map<String, String> areas = new HashMap<>();       // area code -> "province/city/area"
    transient String base;
    transient boolean log;

    static Store load(String path) throws IOException {
        Store s;
        try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            s = GiftServer.GSON.fromJson(in, Store.class);
        }
        // Area names for addresses come from the app's own area tree when it is at hand.
        Path tree = Paths.get(System.getProperty("gift.areas", "src/main/assets/province.json"));
        if (Files.isRegularFile(tree)) {
            JsonObject root = GiftServer.GSON.fromJson(new String(Files.readAllBytes(tree), StandardCharsets.UTF_8), JsonObject.class);
            for (JsonElement p : root.getAsJsonArray("provinces")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys")) {
                    for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areas")) {
                        s.areas.put(str(a.getAsJsonObject(), "code"), str(p.getAsJsonObject(), "name") + "/"
                                + str(c.getAsJsonObject(), "name") + "/" + str(a.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return s;
    }

    void log(String line) {
        if (log) System.out.println(line);
    }

    // ---- helpers ----

    static String id() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    static String orderNo() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (100000 + RND.nextInt(900000));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(s.trim());
            if (m.signum() < 0) throw fail("金额不能为负数");
            return m;
        } catch (NumberFormatException | NullPointerException e) {
            throw fail("金额格式错误");
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.userMobile != null && u.userMobile.equals(phone)) return u;
        return null;
    }

    User user(String code) {
        for (User u : users) if (u.userCode.equals(code)) return u;
        return null;
    }

    String userName(String code) {
        User u = code == null ? null : user(code);
        return u == null ? null : u.userName;
    }

    JsonObject good(String gcode) {
        for (JsonObject g : goods) if (g.get("gcode").getAsString().equals(gcode)) return g;
        throw fail("商品不存在");
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.userCode = id();
        u.userMobile = phone;
        u.password = password;
        u.userName = "用户" + phone.substring(phone.length() - 4);
        u.userSex = "";
        u.userHeader = "";
        u.acAmt = "0.00";
        users.add(u);
        if (!empty(newUserBalance) && money(newUserBalance).signum() > 0) {
            balance(u, money(newUserBalance), "新用户礼金", null);
        }
        return u;
    }

    String newToken(User u) {
        String token = id();
        tokens.put(token, u.userCode);
        return token;
    }

    void checkCode(String phone, String code) {
        if (empty(code) || !code.equals(codes.get(phone))) throw fail("验证码错误");
        codes.remove(phone);
    }

    /** Moves the user's balance by delta and records it; refuses to go below zero. */
    void balance(User u, BigDecimal delta, String desc, String orderno) {
        BigDecimal left = money(u.acAmt).add(delta);
        if (left.signum() < 0) throw fail("余额不足");
        u.acAmt = fmt(left);
        Bal b = new Bal();
        b.createTime = now();
        b.acCode = id();
        b.userCode = u.userCode;
        b.userName = u.userName;
        b.ptCode = ptCode;
        b.ptName = ptName;
        b.orderno = orderno;
        b.acMoney = (delta.signum() > 0 ? "+" : "") + fmt(delta);
        b.acAmt = u.acAmt;
        b.acDes = desc;
        balances.add(b);
    }

    String areaNames(String code) {
        return areas.getOrDefault(code, code);
    }

    FileRec saveFile(String fileName, byte[] bytes, String md5) {
        FileRec f = new FileRec();
        f.fileUploadId = id();
        String ext = fileName == null || fileName.lastIndexOf('.') < 0 ? ""
                : fileName.substring(fileName.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        f.name = f.fileUploadId.toLowerCase() + (ext.isEmpty() ? "" : "." + ext);
        f.url = base + "/files/" + f.name;
        f.md5 = md5;
        f.bytes = bytes;
        files.put(f.name, f);
        return f;
    }

    FileRec fileById(String id) {
        for (FileRec f : files.values()) if (f.fileUploadId.equals(id)) return f;
        return null;
    }

    static Map<String, Object> fileReply(FileRec f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fileUploadId", f.fileUploadId);
        m.put("url", f.url);
        return m;
    }
}
