/*
 * Stand-in for the RentToy backend (not the real server): the state of one run (accounts,
 * sessions, orders, wallet, cards, coupons, messages, files) and a table of handlers keyed by
 * "module?action", one for each endpoint of the app's task/APIService. Every reply is worked out
 * from that state, the catalogue (renttoy/server/catalogue.json) and the request.
 */
package renttoy.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    /**
     * These are the values of each reply's "code" field: call() writes OK over whatever a handler
     * returns, and every other code reaches the reply through a Fail.
     */
    static final String OK = "0000", NO_SESSION = "1003", BAD_INPUT = "1001", WRONG_PASSWORD = "1002",
            PHONE_USED = "1004", WRONG_SMS = "1005", NOT_FOUND = "1006", WALLET_TOO_SMALL = "1007",
            WRONG_PAY_PASSWORD = "1008", NOT_ALLOWED = "1009";

    /** A reply other than success: code and message. */
    static class Fail extends RuntimeException {
        /**
         * Copied into the reply's "code"; the exception message becomes the reply's "msg".
         */
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters, uploaded files and the caller's account (or null). */
    static class Req {
        /**
         * The request's parameter map; handlers may also write into it, as news?newsList does when
         * it copies "index" to "page".
         */
        Map<String, String> p;
        Map<String, byte[]> files;
        Account acc;

        /**
         * A missing parameter reads as "" and every value is trimmed, so handlers test isEmpty()
         * and never null; m, i and need all read through here.
         */
        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /**
         * Empty or missing gives zero; text that is not a number throws a Fail with BAD_INPUT from
         * money().
         */
        BigDecimal m(String key) {
            return money(s(key));
        }

        /**
         * Empty or non-numeric text gives def, so i("productId", -1) on bad input looks up id -1
         * and ends in NOT_FOUND rather than a parse exception.
         */
        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * A value of only spaces counts as missing, because s() has already trimmed it.
         */
        String need(String key) {
            String v = s(key);
            if (v.isEmpty()) {
                throw new Fail(BAD_INPUT, "缺少参数 " + key);
            }
            return v;
        }
    }

    interface Handler {
        JsonObject run(Req r);
    }

    /**
     * One registered user. info holds the profile and the four balances (money, moneyExt,
     * freezeMoney, azMoney) as JSON numbers, read through dec() and changed through add(). Bills,
     * msgs, orders and withdrawals get new entries at index 0, so they list newest first; coupons
     * and cards are appended.
     */
    static class Account {
        int id;
        String phone, password, payPassword = "";
        JsonObject info = new JsonObject();
        List<JsonObject> bills = new ArrayList<>(), coupons = new ArrayList<>(), cards = new ArrayList<>(),
                msgs = new ArrayList<>(), orders = new ArrayList<>(), withdrawals = new ArrayList<>();
        /**
         * Product ids in the order they were collected; a second add of the same id returns false,
         * which collectAdd turns into NOT_ALLOWED.
         */
        Set<Integer> collects = new LinkedHashSet<>();
        Set<String> cids = new LinkedHashSet<>();
    }

    /**
     * Shared by all accounts and changed in place: the store and count fields of toys and books
     * move with orders and returns, so stock carries over between calls for the whole run.
     */
    private final JsonObject cat;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    /**
     * Keys of handlers that call() runs without a session; only on() adds to it.
     */
    private final Set<String> open = new LinkedHashSet<>();
    private final Map<String, Account> byPhone = new LinkedHashMap<>();
    /**
     * Session id to account; login() adds entries and nothing in this class removes them.
     */
    private final Map<String, Account> sessions = new HashMap<>();
    /**
     * Holds only the last code sent to each phone; checkSms removes it after a match, so a code
     * works once.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Payment id ("P" plus a counter value) to its record; payNotify finds it here and checks that
     * accountId is the caller's.
     */
    private final Map<String, JsonObject> payOrders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * One counter for every generated number (accounts, orders, messages, coupon and card records,
     * uploads, payments), so none repeats within a run; the first account gets 1001.
     */
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    /**
     * The setting renttoy.server.answer, read at the start: "8888:message" (maintenance) or
     * "7777:message:page" (a notice with a page of this server, e.g. page/agreement) answers every call.
     */
    private final String[] answer = System.getProperty("renttoy.server.answer", "").isEmpty() ? null
            : System.getProperty("renttoy.server.answer").split(":", 3);

    /**
     * The catalogue must be on the classpath: if the resource is missing the reader gets null and
     * the constructor throws. table() runs after cat is set because several handlers read it.
     */
    public Backend() {
        cat = new Gson().fromJson(new InputStreamReader(
                Backend.class.getResourceAsStream("/renttoy/server/catalogue.json"), StandardCharsets.UTF_8), JsonObject.class);
        table();
    }

    String appVersion() {
        return cat.getAsJsonObject("app").get("version").getAsString();
    }

    /**
     * Synchronized because call(), under the same lock, writes this map from upload?upload.
     */
    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** The code of the SMS last "sent" to a phone (also printed on the console). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Every request passes through here under one lock, so handlers never run at the same time.
     * Steps: the configured answer short-circuits everything; otherwise the session is looked up,
     * the handler found, the session rule checked, and the handler's reply gets code, msg and
     * msgUrl. A handler's own "msg" is kept; its "code" is always overwritten.
     */
    synchronized JsonObject call(String key, Map<String, String> p, Map<String, byte[]> upload) {
        // With the answer set no handler runs and no state changes; the "{base}" prefix is put
        // into msgUrl as literal text.
        if (answer != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", answer[0]);
            reply.addProperty("msg", answer.length > 1 ? answer[1] : "");
            reply.addProperty("msgUrl", answer.length > 2 ? "{base}" + answer[2] : "");
            return reply;
        }
        Req r = new Req();
        r.p = p;
        r.files = upload;
        // Session ids are UUID hex and never empty, so a request without sessionId looks up "" and
        // gets null.
        r.acc = sessions.get(p.getOrDefault("sessionId", ""));
        Handler h = handlers.get(key);
        try {
            if (h == null) {
                throw new Fail(NOT_FOUND, "没有这个接口: " + key);
            }
            // sec?applogin is registered as needing a session but passes without one when a
            // telephone is given, so a password login works; with an empty telephone it still
            // needs a valid session.
            if (r.acc == null && !open.contains(key) && !(key.equals("sec?applogin") && !r.s("telephone").isEmpty())) {
                throw new Fail(NO_SESSION, "会话已过期，请重新登录");
            }
            JsonObject reply = h.run(r);
            reply.addProperty("code", OK);
            if (!reply.has("msg")) {
                reply.addProperty("msg", "成功");
            }
            reply.addProperty("msgUrl", "");
            return reply;
        } catch (RuntimeException e) {
            Fail f = e instanceof Fail ? (Fail) e : new Fail(BAD_INPUT, "请求有误: " + e.getMessage());
            JsonObject reply = new JsonObject();
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.addProperty("msgUrl", "");
            return reply;
        }
    }

    /**
     * Registering a key again replaces its handler; a later needsSession of true does not take a
     * key back out of open.
     */
    private void on(String key, boolean needsSession, Handler h) {
        handlers.put(key, h);
        if (!needsSession) {
            open.add(key);
        }
    }

    // ---------------------------------------------------------------- the endpoints

    private void table() {
        // accounts, SMS and sessions
        on("sms?sendValidateSms", false, r -> {
            // phone() throws BAD_INPUT unless the number is "1" followed by ten digits.
            String phone = phone(r);
            // %06d pads to six digits, so 42 becomes "000042"; the new code replaces any earlier
            // one for the phone.
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return msg("验证码已发送");
        });
        on("sec?checkRegister", false, r -> {
            JsonObject o = new JsonObject();
            // "0" when the phone is already registered, "1" when it is free.
            o.addProperty("result", byPhone.containsKey(phone(r)) ? "0" : "1");
            return o;
        });
        on("sec?register", false, r -> {
            String phone = phone(r);
            // Checked before the SMS code, so a taken phone does not use up the code.
            if (byPhone.containsKey(phone)) {
                throw new Fail(PHONE_USED, "该手机号已注册");
            }
            checkSms(phone, r.s("smsCode"));
            Account a = new Account();
            a.id = ids.incrementAndGet();
            a.phone = phone;
            a.password = password(r.s("password"));
            // Every profile key starts as "" so myInfo, which copies info, returns each of them
            // before the user sets any.
            for (String k : new String[]{"babyName", "babySex", "babyBirthday", "headPic", "cityCode", "cityName",
                    "address", "cardUserName", "cardNO", "cardBank", "cardBankAddress", "memberValidity"}) {
                a.info.addProperty(k, "");
            }
            a.info.addProperty("telephone", phone);
            a.info.addProperty("inviteCode", r.s("inviteCode"));
            // Balances start at zero as JSON numbers; add() reads them back through dec().
            for (String k : new String[]{"money", "moneyExt", "freezeMoney", "azMoney"}) {
                a.info.addProperty(k, BigDecimal.ZERO);
            }
            byPhone.put(phone, a);
            message(a, "欢迎加入", "注册成功，欢迎使用租玩具。");
            // A new account is logged in at once: login(a, null) opens a fresh session.
            return login(a, null);
        });
        on("sec?applogin", true, r -> {
            if (r.s("telephone").isEmpty()) {
                // A session login repeats the current session instead of opening a new one.
                return login(r.acc, r.s("sessionId"));
            }
            Account a = byPhone.get(r.s("telephone"));
            if (a == null || !a.password.equals(r.s("password"))) {
                throw new Fail(WRONG_PASSWORD, "手机号或密码错误");
            }
            return login(a, null);
        });
        on("sec?resetPassword", false, r -> {
            // registered() throws NOT_FOUND for an unknown phone before the SMS code is looked at.
            Account a = registered(phone(r));
            checkSms(a.phone, r.s("smsCode"));
            a.password = password(r.s("password"));
            return msg("密码已重置");
        });
        on("sec?resetPayPassword", true, r -> {
            // The telephone must be the session's own phone, so the SMS code checked is one sent
            // to this account.
            if (!r.acc.phone.equals(r.s("telephone"))) {
                throw new Fail(BAD_INPUT, "手机号与当前账户不符");
            }
            checkSms(r.acc.phone, r.s("smsCode"));
            r.acc.payPassword = password(r.s("password"));
            return msg("支付密码已设置");
        });
        on("account?myInfo", true, r -> myInfo(r.acc));
        on("account?update", true, r -> {
            for (String k : new String[]{"babyName", "headPic", "babyBirthday", "babySex", "longitude", "latitude", "locationAddress"}) {
                // an empty value leaves the stored one (the info screen sends the location empty)
                if (!r.s(k).isEmpty()) {
                    r.acc.info.addProperty(k, r.s(k));
                }
            }
            return msg("修改成功");
        });
        on("account?updateAddress", true, r -> {
            r.acc.info.addProperty("cityName", r.s("cityName"));
            r.acc.info.addProperty("cityCode", r.s("cityCode"));
            // The address is required, while cityName and cityCode may be empty and then overwrite
            // the stored ones.
            r.acc.info.addProperty("address", r.need("address"));
            return msg("地址已保存");
        });
        on("account?bindBankCard", true, r -> {
            // Spaces are removed before the 12-to-19-digit check, so "6222 0000 0000 0000" is
            // stored as sixteen digits.
            String no = r.s("cardNO").replace(" ", "");
            if (!no.matches("\\d{12,19}") || r.s("cardUserName").isEmpty() || r.s("cardBankAddress").isEmpty()) {
                throw new Fail(BAD_INPUT, "请填写正确的持卡人、卡号和开户行");
            }
            r.acc.info.addProperty("cardUserName", r.s("cardUserName"));
            r.acc.info.addProperty("cardNO", no);
            // cardBank is filled from cardBankAddress as well; no separate bank parameter is read.
            r.acc.info.addProperty("cardBank", r.s("cardBankAddress"));
            r.acc.info.addProperty("cardBankAddress", r.s("cardBankAddress"));
            return msg("银行卡已绑定");
        });
        on("account?withdraw", true, r -> {
            Account a = r.acc;
            // The pay password is checked first, so an account without one gets WRONG_PAY_PASSWORD
            // even if it has no card.
            checkPayPassword(a, r.s("payPassword"));
            if (str(a.info, "cardNO").isEmpty()) {
                throw new Fail(NOT_ALLOWED, "请先绑定银行卡");
            }
            // Without a money parameter the whole balance is withdrawn; a money parameter that is
            // present but empty reads as zero and fails the check below.
            BigDecimal amount = r.p.containsKey("money") ? r.m("money") : dec(a.info, "money");
            // Only "money" counts, not moneyExt: with money 50 and moneyExt 20, asking for 60
            // fails.
            if (amount.signum() <= 0 || amount.compareTo(dec(a.info, "money")) > 0) {
                throw new Fail(WALLET_TOO_SMALL, "可提现余额不足");
            }
            // The amount leaves the balance at once; the withdrawal record keeps status "0" and is
            // reported only as a count in myInfo.
            add(a.info, "money", amount.negate());
            JsonObject w = new JsonObject();
            w.addProperty("withdrawId", ids.incrementAndGet());
            w.addProperty("money", amount);
            w.addProperty("cardNO", str(a.info, "cardNO"));
            w.addProperty("status", "0");
            w.addProperty("createdTime", now());
            a.withdrawals.add(0, w);
            // Recorded as bill type "5" with a negative amount; last4 keeps the card's last four
            // digits.
            bill(a, "5", amount.negate(), "提现到银行卡（尾号" + last4(str(a.info, "cardNO")) + "）");
            return msg("提现申请已提交");
        });
        on("bill?bill", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : r.acc.bills) {
                // An empty billType lists every bill; otherwise the type must match exactly, with
                // no comma lists as in match().
                if (r.s("billType").isEmpty() || r.s("billType").equals(str(b, "billType"))) {
                    list.add(b);
                }
            }
            return page(list, r);
        });
        // push client ids and messages
        on("msg?bindGeXinCid", true, r -> {
            // CID is required; the set ignores a CID already bound.
            r.acc.cids.add(r.need("CID"));
            return msg("绑定成功");
        });
        // Needs no session and removes the CID from every account.
        on("msg?removeGeXinCid", false, r -> {
            for (Account a : byPhone.values()) {
                a.cids.remove(r.s("CID"));
            }
            return msg("解绑成功");
        });
        // Newest first, because message() inserts at index 0.
        on("msg?msgList", true, r -> page(array(r.acc.msgs), r));
        // catalogue: toys and books
        on("product?search", false, r -> {
            JsonArray list = new JsonArray();
            // keyWord wins over searchKey when both are given.
            String key = r.s("keyWord").isEmpty() ? r.s("searchKey") : r.s("keyWord");
            for (JsonElement e : cat.getAsJsonArray("toys")) {
                JsonObject t = e.getAsJsonObject();
                // A toy whose sex is "2" passes any sex filter; the other filters use match(), and
                // the keyword is a plain case-sensitive substring of name, brand or description.
                if (match(t, "saleType", r.s("saleType")) && (match(t, "sex", r.s("sex")) || "2".equals(str(t, "sex")))
                        && match(t, "ageId", r.s("babyAge"))
                        && match(t, "categoryId", r.s("categoryId")) && match(t, "brandId", r.s("brandId"))
                        && match(t, "sizeType", r.s("sizeType")) && (key.isEmpty() || str(t, "productName").contains(key)
                        || str(t, "brandName").contains(key) || str(t, "descriptions").contains(key))) {
                    // toy() works on a copy, so isCollect is never written into the catalogue.
                    list.add(toy(t, r.acc));
                }
            }
            return page(list, r);
        });
        // 为你推荐：推荐的租赁玩具（首页按租金显示，点开租玩具详情）
        on("product?recommendList", false, r -> {
            JsonArray list = new JsonArray();
            // toys() has already applied the categoryId filter; this loop keeps saleType "0" only.
            for (JsonElement e : toys(r, "recommend", "1")) {
                if (match(e.getAsJsonObject(), "saleType", "0")) {
                    list.add(e);
                }
            }
            return page(list, r);
        });
        on("product?borrowList", false, r -> page(toys(r, "saleType", "2"), r));
        on("product?cheapRentProducts", false, r -> page(offers(r, "0"), r));
        on("product?cheapSaleProducts", false, r -> page(offers(r, "1"), r));
        on("product?detail", false, r -> {
            // Books are searched first, so an id present in both books and toys answers as the
            // book.
            int id = r.i("productId", -1);
            JsonObject book = find(cat.getAsJsonArray("books"), "productId", id);
            if (book != null) {
                // A copy, so recommendList is not stored into the catalogue entry.
                JsonObject o = book.deepCopy();
                JsonArray same = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("books")) {
                    JsonObject b = e.getAsJsonObject();
                    // A book gets every other book of its category, with no limit; a toy below
                    // gets at most four others of its saleType.
                    if (b.get("productId").getAsInt() != id && str(b, "categoryId").equals(str(book, "categoryId"))) {
                        same.add(b);
                    }
                }
                o.add("recommendList", same);
                return o;
            }
            JsonObject t = toy(product(id), r.acc);
            JsonArray same = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("toys")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("productId").getAsInt() != id && str(o, "saleType").equals(str(t, "saleType")) && same.size() < 4) {
                    same.add(toy(o, r.acc));
                }
            }
            t.add("recommendList", same);
            return t;
        });
        on("product?bookList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                if ((r.s("hbBlock").isEmpty() || str(b, "hbBlock").contains(r.s("hbBlock")))
                        && (r.s("categoryId").isEmpty() || "0".equals(r.s("categoryId")) || match(b, "categoryId", r.s("categoryId")))
                        && (r.s("keyWord").isEmpty() || str(b, "productName").contains(r.s("keyWord"))
                        || str(b, "bookAuthor").contains(r.s("keyWord")))) {
                    list.add(b);
                }
            }
            return page(list, r);
        });
        on("product?cartProductList", false, r -> {
            JsonArray list = new JsonArray();
            // Items split on "*" or ",", each "id" or "id#count": "12#2,15" gives id 12 with count
            // 2 and id 15 with count 1. An id that is neither a book nor a toy ends the whole
            // request with NOT_FOUND.
            for (String item : r.s("productIds").split("[*,]")) {
                if (item.isEmpty()) {
                    continue;
                }
                String[] idCount = item.split("#");
                int id = number(idCount[0]);
                JsonObject b = find(cat.getAsJsonArray("books"), "productId", id);
                // Copied so that "count" stays out of the catalogue.
                JsonObject o = (b != null ? b : product(id)).deepCopy();
                o.addProperty("count", idCount.length > 1 ? number(idCount[1]) : 1);
                list.add(o);
            }
            return list(list);
        });
        on("product?categorys", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                // isAll "1" keeps only categories that carry a "hot" field; any other value keeps
                // all of the type.
                if (match(c, "type", r.s("type")) && (!"1".equals(r.s("isAll")) || c.has("hot"))) {
                    list.add(c);
                }
            }
            return list(list);
        });
        on("product?searchCondition", false, r -> {
            // Defaults to type "0" when none is given.
            String type = r.s("type").isEmpty() ? "0" : r.s("type");
            JsonObject o = new JsonObject();
            o.add("age", cat.get("ages"));
            o.add("sizeTypes", cat.get("sizeTypes"));
            JsonArray cats = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("categories")) {
                if (match(e.getAsJsonObject(), "type", type)) {
                    cats.add(e);
                }
            }
            o.add("category", cats);
            o.add("brand", cat.get("brands"));
            return o;
        });
        on("product?recoveryHots", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("categories")) {
                // the "all" entry (id 0) is no toy kind
                if (match(e.getAsJsonObject(), "type", "3") && e.getAsJsonObject().has("hot") && e.getAsJsonObject().get("categoryId").getAsInt() != 0) {
                    list.add(e);
                }
            }
            return list(list);
        });
        on("product?recoveryCategoryAttributeList", false, r -> {
            JsonObject attrs = cat.getAsJsonObject("recycleAttributes");
            String id = r.s("categoryId");
            // An unknown or empty categoryId falls back to the "default" attribute list.
            return list(attrs.has(id) ? attrs.getAsJsonArray(id) : attrs.getAsJsonArray("default"));
        });
        // collects
        on("product?collectList", true, r -> {
            JsonArray list = new JsonArray();
            // Only ids that passed product() in collectAdd are stored, so product() finds each one
            // here.
            for (int id : r.acc.collects) {
                list.add(toy(product(id), r.acc));
            }
            return page(list, r);
        });
        on("product?collectAdd", true, r -> {
            // Called for its check: an unknown toy id throws NOT_FOUND before anything is stored.
            product(r.i("productId", -1));
            if (!r.acc.collects.add(r.i("productId", -1))) {
                throw new Fail(NOT_ALLOWED, "已经收藏过了");
            }
            return msg("收藏成功");
        });
        on("product?collectDelete", true, r -> {
            if (!r.acc.collects.remove(r.i("productId", -1))) {
                throw new Fail(NOT_FOUND, "没有收藏这个玩具");
            }
            return msg("已取消收藏");
        });
        // configuration
        on("config?cityList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("cities")) {
                // without pCode the cities: those whose parent is a province (pCode "0")
                JsonObject parent = find(cat.getAsJsonArray("cities"), "cityCode", parseOr0(str(e.getAsJsonObject(), "pCode")));
                if (r.s("pCode").isEmpty() ? parent != null && "0".equals(str(parent, "pCode")) : match(e.getAsJsonObject(), "pCode", r.s("pCode"))) {
                    list.add(e);
                }
            }
            return list(list);
        });
        on("config?spotList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("spots")) {
                if (match(e.getAsJsonObject(), "cityCode", r.s("cityCode"))) {
                    list.add(e);
                }
            }
            return list(list);
        });
        on("config?carouselList", false, r -> list(cat.getAsJsonArray("carousels")));
        on("news?newsList", false, r -> {
            // "index" is accepted as another name for "page"; it is written into the request so
            // page() sees it.
            if (!r.p.containsKey("page") && r.p.containsKey("index")) {
                r.p.put("page", r.s("index"));
            }
            return page(cat.getAsJsonArray("news"), r);
        });
        on("config?config", false, r -> {
            // A deep copy because call() adds code, msg and msgUrl to the reply, which would
            // otherwise land in the catalogue's config.
            JsonObject o = cat.getAsJsonObject("config").deepCopy();
            o.addProperty("appVersion", appVersion());
            o.addProperty("downloadPath", cat.getAsJsonObject("app").get("downloadPath").getAsString());
            if (r.acc != null) {
                // The endpoint is open, so the card status is added only when the caller has a
                // session.
                o.addProperty("memberCardStatus", memberCardStatus(r.acc));
            }
            return o;
        });
        on("config?checkAppVersion", false, r -> {
            String mine = r.s("version");
            JsonObject o = new JsonObject();
            // "0" means the caller's version is older than the catalogue's, "1" otherwise,
            // including an empty version: "1.2" against "1.10" compares 2 with 10 and gives "0".
            o.addProperty("isHasNew", !mine.isEmpty() && compareVersions(mine, appVersion()) < 0 ? "0" : "1");
            o.addProperty("downloadPath", cat.getAsJsonObject("app").get("downloadPath").getAsString());
            o.addProperty("appVersion", appVersion());
            return o;
        });
        on("upload?upload", false, r -> {
            if (r.files.isEmpty()) {
                throw new Fail(BAD_INPUT, "没有收到图片");
            }
            JsonArray names = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                // The extension comes from the last dot of the upload's key, else ".jpg"; the name
                // uses the shared counter, so two uploads never share a name.
                String ext = f.getKey().contains(".") ? f.getKey().substring(f.getKey().lastIndexOf('.')) : ".jpg";
                String name = (r.s("module").isEmpty() ? "img" : r.s("module")) + "-" + ids.incrementAndGet() + ext;
                files.put(name, f.getValue());
                // Names come back as "files/" paths joined by commas.
                names.add("files/" + name);
            }
            JsonObject o = new JsonObject();
            o.addProperty("fileName", joined(names));
            return o;
        });
        on("share?shareReward", true, r -> {
            // a share from the coupon page or the sell form comes without an order
            JsonObject order = r.s("orderId").isEmpty() ? null : order(r.acc, r.s("orderId"));
            // With an order, only recoveryShareStatus "1" is accepted, which saleOrderConfirm sets
            // on acceptance; it becomes "2" below, so each order pays the reward once.
            if (order != null && !"1".equals(str(order, "recoveryShareStatus"))) {
                throw new Fail(NOT_ALLOWED, "该订单的分享奖励已领取或不可领取");
            }
            JsonObject c = cat.getAsJsonObject("config");
            // shareType "1" selects the moments rewards; any other value the friend rewards.
            boolean moments = "1".equals(r.s("shareType"));
            BigDecimal money = dec(c, moments ? "shareMomentsRewardMoney" : "shareFriendRewardMoney");
            BigDecimal az = dec(c, moments ? "shareMomentsRewardAz" : "shareFriendRewardAz");
            if (order != null) {
                order.addProperty("recoveryShareStatus", "2");
            }
            // The reward goes to moneyExt, which can pay for orders but cannot be withdrawn, since
            // withdraw checks only money; the bill records the money part, not the coins.
            add(r.acc.info, "moneyExt", money);
            add(r.acc.info, "azMoney", az);
            bill(r.acc, "1", money, "分享奖励");
            return msg("分享奖励已到账");
        });
        // coupons and cards
        on("coupon?marketCouponList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (match(c, "couponType", r.s("couponType")) && match(c, "useType", r.s("useType"))) {
                    JsonObject o = c.deepCopy();
                    // "1" when the caller holds a record of this coupon in any state, "0" when not
                    // or without a session.
                    o.addProperty("couponStatus", r.acc != null && received(r.acc, c.get("couponrId").getAsInt()) ? "1" : "0");
                    list.add(o);
                }
            }
            return list(list);
        });
        on("coupon?receiveCoupon", true, r -> {
            // The parameter is couponId while the catalogue key is couponrId; find() compares both
            // as text.
            JsonObject c = find(cat.getAsJsonArray("coupons"), "couponrId", r.i("couponId", -1));
            if (c == null) {
                throw new Fail(NOT_FOUND, "没有这张优惠券");
            }
            if (received(r.acc, c.get("couponrId").getAsInt())) {
                throw new Fail(NOT_ALLOWED, "已经领取过了");
            }
            JsonObject o = c.deepCopy();
            o.addProperty("recordId", ids.incrementAndGet());
            o.addProperty("couponStatus", "1");
            // The validity is validityNum days from now, with time of day.
            o.addProperty("validity", day(c.get("validityNum").getAsInt()));
            r.acc.coupons.add(o);
            return msg("领取成功");
        });
        on("coupon?couponList", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : r.acc.coupons) {
                // Only held, unused coupons ("1"); useCoupons marks used ones "2".
                if ("1".equals(str(c, "couponStatus")) && match(c, "couponType", r.s("couponType"))) {
                    list.add(c);
                }
            }
            return list(list);
        });
        on("coupon?sysYearCardList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("yearCards")) {
                if (match(e.getAsJsonObject(), "pcardType", r.s("pcardType"))) {
                    list.add(e);
                }
            }
            return list(list);
        });
        // Copied for the same reason as config: call() adds its fields to the reply object.
        on("coupon?borrowCard", false, r -> cat.getAsJsonObject("borrowCard").deepCopy());
        on("coupon?yearCardList", true, r -> {
            // pcardType defaults to "1".
            String kind = r.s("pcardType").isEmpty() ? "1" : r.s("pcardType");
            JsonArray list = new JsonArray();
            for (JsonObject c : r.acc.cards) {
                // Each listing first resumes cards whose pause has ended, so they show status "0".
                resumeIfDue(c);
                if (match(c, "pcardType", kind)) {
                    list.add(c);
                }
            }
            return list(list);
        });
        on("coupon?operCard", true, r -> {
            JsonObject c = null;
            for (JsonObject o : r.acc.cards) {
                if (str(o, "recordId").equals(r.s("recordId"))) {
                    c = o;
                }
            }
            if (c == null) {
                throw new Fail(NOT_FOUND, "没有这张卡");
            }
            resumeIfDue(c);
            // operType "1" pauses; any other value resumes.
            if ("1".equals(r.s("operType"))) {
                int days = r.i("stopDays", 0);
                // stopStatus is never written by this class, so its value is the one copied from
                // the catalogue card entry.
                if (!"0".equals(str(c, "status")) || !"0".equals(str(c, "stopStatus"))) {
                    throw new Fail(NOT_ALLOWED, "这张卡现在不能暂停");
                }
                if (c.get("stoppedCount").getAsInt() >= c.get("stopCount").getAsInt()) {
                    throw new Fail(NOT_ALLOWED, "本年度暂停次数已用完");
                }
                if (days < 1) {
                    throw new Fail(BAD_INPUT, "请填写暂停天数");
                }
                c.addProperty("status", "3");
                c.addProperty("stopEndTime", day(days));
                c.addProperty("stoppedCount", c.get("stoppedCount").getAsInt() + 1);
                // A pause pushes validity later by the pause length, e.g. 10 days of pause add 10
                // days; substring keeps only yyyy-MM-dd.
                c.addProperty("validity", shift(str(c, "validity"), days).substring(0, 10));
                return msg("已暂停");
            }
            if (!"3".equals(str(c, "status"))) {
                throw new Fail(NOT_ALLOWED, "这张卡没有暂停");
            }
            // An early resume gives back the unused days: 3.4 days left rounds to 3 and validity
            // moves 3 days earlier; a pause already over gives 0.
            long left = Math.round((parse(str(c, "stopEndTime")).getTime() - System.currentTimeMillis()) / 86400000.0);
            c.addProperty("validity", shift(str(c, "validity"), (int) -Math.max(left, 0)).substring(0, 10));
            c.addProperty("status", "0");
            c.addProperty("stopEndTime", "");
            return msg("已恢复");
        });
        // orders
        on("order?orderCreate", true, r -> {
            Account a = r.acc;
            // product() runs before the renewal branch, so productId must name a toy even when
            // renewing.
            JsonObject t = product(r.i("productId", -1));
            if (!r.s("orderId").isEmpty()) {
                return renew(r);
            }
            if (t.get("store").getAsInt() <= 0) {
                throw new Fail(NOT_ALLOWED, "库存不足");
            }
            // orderType defaults to "0"; "1" takes the sale branch below.
            String type = r.s("orderType").isEmpty() ? "0" : r.s("orderType");
            // usableCard throws if the card is paused, expired or used up, before any order is
            // built.
            JsonObject card = r.s("cardId").isEmpty() ? null : usableCard(a, r.s("cardId"));
            JsonObject o = newOrder(a, type, r);
            productInto(o, t);
            useCoupons(a, o, r);
            // A card order is paid at once: money becomes zero, validity is the card's, and one
            // use is taken from countBalance.
            if (card != null) {
                card.addProperty("countBalance", card.get("countBalance").getAsInt() - 1);
                card.addProperty("useCount", card.get("useCount").getAsInt() + 1);
                card.addProperty("curUseProductName", str(t, "productName"));
                card.addProperty("curUseProductId", t.get("productId").getAsInt());
                o.addProperty("cardId", card.get("recordId").getAsInt());
                o.addProperty("money", BigDecimal.ZERO);
                o.addProperty("validity", str(card, "validity"));
                o.addProperty("paid", "1");
                status(o, "5");
            } else if ("1".equals(type)) {
                // The request's saleMoney when present, else the catalogue price.
                o.addProperty("saleMoney", r.p.containsKey("saleMoney") ? r.m("saleMoney") : dec(t, "saleMoney"));
            } else {
                o.addProperty("rentType", r.s("rentType"));
                o.addProperty("rentMoney", r.m("rentMoney"));
                o.addProperty("depositMoney", r.p.containsKey("depositMoney") ? r.m("depositMoney") : dec(t, "depositMoney"));
            }
            // Stock drops for every order type here, and countSale or countRent rises in the
            // catalogue entry.
            add(t, "store", BigDecimal.ONE.negate());
            add(t, "1".equals(type) ? "countSale" : "countRent", BigDecimal.ONE);
            // created() stores the order only now, after every check above has passed.
            return created(r.acc, o);
        });
        on("order?rentRenew", true, this::renew);
        on("order?borrowOrderCreate", true, r -> {
            JsonObject t = product(r.i("productId", -1));
            if (t.get("store").getAsInt() <= 0) {
                throw new Fail(NOT_ALLOWED, "库存不足");
            }
            JsonObject o = newOrder(r.acc, "3", r);
            productInto(o, t);
            JsonArray list = new JsonArray();
            // Given no account, so the listed toy's isCollect is "1".
            list.add(toy(t, null));
            o.add("productList", list);
            borrowWith(r, o, cat.getAsJsonObject("config").get("borrowDays").getAsInt());
            add(t, "store", BigDecimal.ONE.negate());
            add(t, "countBorrow", BigDecimal.ONE);
            return created(r.acc, o);
        });
        on("order?bookOrderCreate", true, r -> {
            JsonArray list = new JsonArray();
            int total = 0;
            // productIds is required and uses the same "id#count" format as the cart.
            for (String item : r.need("productIds").split("[*,]")) {
                if (!item.isEmpty()) {
                    String[] idCount = item.split("#");
                    int count = idCount.length > 1 ? number(idCount[1]) : 1;
                    JsonObject b = find(cat.getAsJsonArray("books"), "productId", number(idCount[0]));
                    if (b == null || count < 1 || b.get("store").getAsInt() < count) {
                        throw new Fail(NOT_ALLOWED, "绘本不存在或已借完");
                    }
                    JsonObject copy = b.deepCopy();
                    copy.addProperty("count", count);
                    list.add(copy);
                    total += count;
                }
            }
            int max = cat.getAsJsonObject("config").get("bookBorrowCount").getAsInt();
            // The total counts every copy: with bookBorrowCount 5, "3#2,4#4" totals 6 and fails.
            if (total > max) {
                throw new Fail(NOT_ALLOWED, "每次最多借 " + max + " 本");
            }
            JsonObject o = newOrder(r.acc, "4", r);
            // Input with no usable item leaves the list empty and this get throws, which call()
            // turns into BAD_INPUT.
            JsonObject first = list.get(0).getAsJsonObject();
            o.addProperty("productId", first.get("productId").getAsInt());
            // More than one book appends " 等N本" to the first book's name.
            o.addProperty("productName", str(first, "productName") + (total > 1 ? " 等" + total + "本" : ""));
            o.addProperty("pic", str(first, "pic"));
            o.addProperty("productDesc", str(first, "bookAuthor"));
            o.add("productList", list);
            borrowWith(r, o, cat.getAsJsonObject("config").get("borrowDays").getAsInt());
            for (JsonElement e : list) {
                JsonObject b = find(cat.getAsJsonArray("books"), "productId", e.getAsJsonObject().get("productId").getAsInt());
                // Stock is taken only after the order is otherwise complete, one entry per listed
                // item.
                add(b, "store", BigDecimal.valueOf(-e.getAsJsonObject().get("count").getAsInt()));
                add(b, "countBorrow", BigDecimal.valueOf(e.getAsJsonObject().get("count").getAsInt()));
            }
            return created(r.acc, o);
        });
        on("order?buyMember", true, r -> {
            JsonObject c = cat.getAsJsonObject("config");
            JsonObject o = newOrder(r.acc, "5", r);
            o.addProperty("productName", "会员服务");
            o.addProperty("rentMoney", dec(c, "memberServiceMoney"));
            o.addProperty("depositMoney", dec(c, "memberDeposit"));
            // Without a money parameter the order costs service plus deposit; with one, the
            // request's value set by newOrder stays.
            if (!r.p.containsKey("money")) {
                o.addProperty("money", dec(c, "memberServiceMoney").add(dec(c, "memberDeposit")));
            }
            return created(r.acc, o);
        });
        on("order?saleOrderCreate", true, r -> {
            JsonObject o = newOrder(r.acc, "2", r);
            o.addProperty("productName", r.need("productName"));
            o.addProperty("categoryId", r.s("categoryId"));
            o.addProperty("descAttribute", r.s("descAttribute"));
            o.addProperty("descriptions", r.s("descriptions"));
            // The first picture of the "_"-separated list becomes pic.
            o.addProperty("pic", r.s("pics").split("_")[0]);
            o.addProperty("pics", r.s("pics"));
            o.addProperty("productDesc", r.s("descriptions"));
            // no staff here: the assessment is the system price the app offered, at once
            BigDecimal assess = r.m("recoveryOrgMoney");
            o.addProperty("recoveryHopeMoney", r.m("recoveryHopeMoney"));
            o.addProperty("assessMoney", assess.toPlainString());
            o.addProperty("money", assess);
            o.addProperty("recoveryShareStatus", "0");
            // Status "2" is the one saleOrderConfirm requires.
            status(o, "2");
            message(r.acc, "回收估价", "您的玩具「" + str(o, "productName") + "」估价 ￥" + assess.toPlainString() + "，请确认。");
            return created(r.acc, o);
        });
        on("order?saleOrderConfirm", true, r -> {
            JsonObject o = order(r.acc, r.need("orderId"));
            if (!"2".equals(str(o, "orderType")) || !"2".equals(str(o, "status"))) {
                throw new Fail(NOT_ALLOWED, "该订单不在待确认状态");
            }
            // "0" accepts: the assessment goes to the withdrawable balance as bill type "3" and
            // unlocks the share reward; any other value rejects and sets status "0".
            if ("0".equals(r.s("saleOrderConfirmStatus"))) {
                BigDecimal money = money(str(o, "assessMoney"));
                add(r.acc.info, "money", money);
                bill(r.acc, "3", money, "回收玩具「" + str(o, "productName") + "」");
                o.addProperty("moneyRecycleDesc", "￥" + money.toPlainString() + " 已转入钱包");
                o.addProperty("recoveryShareStatus", "1");
                status(o, "6");
            } else {
                o.addProperty("remark", "您拒绝了估价");
                status(o, "0");
            }
            return msg("提交成功");
        });
        on("order?orderReturn", true, r -> {
            JsonObject o = order(r.acc, r.need("orderId"));
            // order() has run due() first, so the status checked is the current one.
            if (!"5".equals(str(o, "status"))) {
                throw new Fail(NOT_ALLOWED, "该订单现在不能归还");
            }
            // Book and borrow orders carry productList; any other order returns one unit of its
            // productId.
            for (JsonElement e : o.has("productList") ? o.getAsJsonArray("productList") : single(o)) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = find(cat.getAsJsonArray("books"), "productId", item.get("productId").getAsInt());
                // Books are searched before toys; an item without count returns one unit.
                add(p != null ? p : product(item.get("productId").getAsInt()), "store", BigDecimal.valueOf(item.has("count") ? item.get("count").getAsInt() : 1));
            }
            // The card's current product is cleared; its countBalance is left as it is.
            if (o.get("cardId").getAsInt() != 0) {
                for (JsonObject c : r.acc.cards) {
                    if (c.get("recordId").getAsInt() == o.get("cardId").getAsInt()) {
                        c.addProperty("curUseProductName", "");
                        c.addProperty("curUseProductId", 0);
                    }
                }
            }
            BigDecimal deposit = dec(o, "depositMoney");
            // The deposit comes back only for a paid order: freezeMoney falls and money rises by
            // the same amount.
            if (deposit.signum() > 0 && "1".equals(str(o, "paid"))) {
                add(r.acc.info, "freezeMoney", deposit.negate());
                add(r.acc.info, "money", deposit);
                bill(r.acc, "3", deposit, "归还「" + str(o, "productName") + "」退押金");
            }
            o.addProperty("returnTime", now());
            status(o, "8");
            return msg("归还申请已提交");
        });
        on("order?orderList", true, r -> {
            JsonArray list = new JsonArray();
            String types = r.s("orderType");
            for (JsonObject o : r.acc.orders) {
                due(o);
                // orderType is a comma list matched whole: "0,6" matches type "6" and "0" but not
                // "60".
                if ((types.isEmpty() || ("," + types + ",").contains("," + str(o, "orderType") + ","))
                        && match(o, "status", r.s("status"))) {
                    list.add(o);
                }
            }
            return page(list, r);
        });
        // Copied so that call()'s code and msg fields stay out of the stored order.
        on("order?orderDetail", true, r -> order(r.acc, r.need("orderId")).deepCopy());
        // payment
        on("pay?createPayOrder", true, this::createPayOrder);
        on("pay?payNotify", true, r -> {
            JsonObject pay = payOrders.get(r.need("orderId"));
            // A payment is found only by the account that created it.
            if (pay == null || pay.get("accountId").getAsInt() != r.acc.id) {
                throw new Fail(NOT_FOUND, "没有这个支付单");
            }
            String status = r.s("trade_status");
            pay.addProperty("tradeStatus", status);
            // Only trade_status "9000" settles, and only while the payment is unpaid, so a
            // repeated notice charges once.
            if ("9000".equals(status) && !"1".equals(str(pay, "paid"))) {
                settle(r.acc, pay);
            }
            return msg("1".equals(str(pay, "paid")) ? "支付成功" : "未支付");
        });
    }

    // ---------------------------------------------------------------- payment

    private JsonObject createPayOrder(Req r) {
        // Pays for one of the caller's orders when dataId is its orderId; with no such order,
        // module "2" buys a year card and modules "7" and "13" use the catalogue's borrowCard
        // entry.
        Account a = r.acc;
        String module = r.need("module");
        String dataId = r.need("dataId");
        String resource = r.s("resource");
        JsonObject target = null;
        for (JsonObject o : a.orders) {
            if (str(o, "orderId").equals(dataId)) {
                target = o;
            }
        }
        if (target != null && "1".equals(str(target, "paid"))) {
            throw new Fail(NOT_ALLOWED, "该订单已支付");
        }
        if (target == null && !"2".equals(module) && !"7".equals(module) && !"13".equals(module)) {
            throw new Fail(NOT_FOUND, "没有这个订单");
        }
        JsonObject kind = null;
        if (target == null) {
            kind = "2".equals(module) ? find(cat.getAsJsonArray("yearCards"), "cardId", number(dataId))
                    : cat.getAsJsonObject("borrowCard");
            // The found entry's cardId must equal dataId as text; for modules "7" and "13" the
            // borrowCard entry's own cardId must.
            if (kind == null || !dataId.equals(str(kind, "cardId"))) {
                throw new Fail(NOT_FOUND, "没有这种卡");
            }
        }
        BigDecimal account = r.m("payMoneyAccount"), az = r.m("payMoneyAZ"), cash = r.m("payMoneyCash");
        // Module "7" charges only memberServiceMoney; a card charges rentMoney plus depositMoney;
        // an order charges its money.
        BigDecimal total = target != null ? dec(target, "money") : "7".equals(module) ? dec(kind, "memberServiceMoney")
                : dec(kind, "rentMoney").add(dec(kind, "depositMoney"));
        BigDecimal parts = account.add(az).add(cash);
        // The three parts must add up to the total exactly; if all are zero the money parameter is
        // compared instead and the whole total is charged to the wallet. compareTo ignores scale,
        // so "10" equals "10.00".
        if ((parts.signum() != 0 ? parts : r.m("money")).compareTo(total) != 0) {
            throw new Fail(BAD_INPUT, "支付金额与订单金额不符");
        }
        if (parts.signum() == 0) {
            account = total;
        }
        // the wallet is charged at once only with the pay password; a cash part waits for payNotify
        if ("3".equals(resource) || cash.signum() == 0 && account.signum() > 0) {
            checkPayPassword(a, r.s("payPassword"));
        }
        // The wallet part may draw on money and moneyExt together.
        if (account.compareTo(dec(a.info, "money").add(dec(a.info, "moneyExt"))) > 0) {
            throw new Fail(WALLET_TOO_SMALL, "钱包余额不足");
        }
        if (az.compareTo(dec(a.info, "azMoney")) > 0) {
            throw new Fail(WALLET_TOO_SMALL, "爱赚币不足");
        }
        // resource "3" allows no cash part.
        if ("3".equals(resource) && cash.signum() > 0) {
            throw new Fail(WALLET_TOO_SMALL, "钱包余额不足，请选择其他支付方式");
        }
        JsonObject pay = new JsonObject();
        String payId = "P" + ids.incrementAndGet();
        pay.addProperty("orderId", payId);
        pay.addProperty("accountId", a.id);
        pay.addProperty("module", module);
        pay.addProperty("dataId", dataId);
        pay.addProperty("resource", resource);
        pay.addProperty("giveType", r.s("giveType"));
        pay.addProperty("payMoneyAccount", account);
        pay.addProperty("payMoneyAZ", az);
        pay.addProperty("payMoneyCash", cash);
        pay.addProperty("paid", "0");
        payOrders.put(payId, pay);
        // Without a cash part the payment settles now; otherwise it waits for payNotify with
        // trade_status "9000".
        if (cash.signum() == 0) {
            settle(a, pay);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", payId);
        o.addProperty("subject", target != null ? str(target, "productName") : str(kind, "cardName"));
        o.addProperty("body", "租玩具订单 " + dataId);
        o.addProperty("appid", "renttoy-stand-in");
        o.addProperty("prePayId", "prepay-" + payId);
        o.addProperty("partnerid", "renttoy");
        o.addProperty("package_", "Sign=WXPay");
        o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", "");
        // Tells the app whether the payment has already settled.
        o.addProperty("paid", str(pay, "paid"));
        return o;
    }

    /** Takes the wallet and coin parts and applies what the payment buys. */
    private void settle(Account a, JsonObject pay) {
        // Checked again here because balances may have changed between createPayOrder and
        // payNotify.
        BigDecimal account = dec(pay, "payMoneyAccount"), az = dec(pay, "payMoneyAZ");
        if (account.compareTo(dec(a.info, "money").add(dec(a.info, "moneyExt"))) > 0 || az.compareTo(dec(a.info, "azMoney")) > 0) {
            throw new Fail(WALLET_TOO_SMALL, "钱包余额不足");
        }
        // moneyExt is spent first: paying 30 with moneyExt 10 and money 50 leaves moneyExt 0 and
        // money 50 + (10 - 30) = 30.
        BigDecimal fromExt = account.min(dec(a.info, "moneyExt"));
        add(a.info, "moneyExt", fromExt.negate());
        add(a.info, "money", fromExt.subtract(account));
        add(a.info, "azMoney", az.negate());
        pay.addProperty("paid", "1");
        String module = str(pay, "module"), dataId = str(pay, "dataId");
        // The total in bills and messages includes cash but not coins.
        BigDecimal paidTotal = account.add(dec(pay, "payMoneyCash"));
        JsonObject target = null;
        for (JsonObject o : a.orders) {
            if (str(o, "orderId").equals(dataId)) {
                target = o;
            }
        }
        if (target != null) {
            target.addProperty("paid", "1");
            target.addProperty("payTime", now());
            bill(a, "2", paidTotal.negate(), "支付「" + str(target, "productName") + "」");
            BigDecimal deposit = dec(target, "depositMoney");
            String type = str(target, "orderType");
            // A renewal (type "6") extends its parent rent by the renewal's days, adds its rent
            // money and puts the parent back to status "5".
            if ("6".equals(type)) {
                JsonObject rent = order(a, str(target, "parentOrderId"));
                rent.addProperty("validity", shift(str(rent, "validity"), rentDays(str(target, "rentType"))));
                add(rent, "rentMoney", dec(target, "rentMoney"));
                status(rent, "5");
                status(target, "8");
            } else if ("5".equals(type)) {
                // Membership runs 365 days from the later of now and the current end, so an
                // unexpired membership is extended rather than restarted.
                a.info.addProperty("memberValidity", shift(later(str(a.info, "memberValidity")), 365));
                add(a.info, "freezeMoney", deposit);
                status(target, "8");
            } else if ("1".equals(type)) {
                status(target, "3");
            } else {
                // A rent's validity counts from payment; other types keep the validity set at
                // creation.
                if ("0".equals(type)) {
                    target.addProperty("validity", day(rentDays(str(target, "rentType"))));
                }
                add(a.info, "freezeMoney", deposit);
                status(target, "5");
            }
            message(a, "支付成功", "订单「" + str(target, "productName") + "」已支付 ￥" + paidTotal.toPlainString());
            return;
        }
        if ("7".equals(module)) {
            a.info.addProperty("memberValidity", shift(later(str(a.info, "memberValidity")), 365));
            bill(a, "4", paidTotal.negate(), "购买会员");
            return;
        }
        // A card purchase copies the catalogue entry and adds the counters that usableCard,
        // operCard and orderReturn use.
        JsonObject kind = "2".equals(module) ? find(cat.getAsJsonArray("yearCards"), "cardId", number(dataId))
                : cat.getAsJsonObject("borrowCard");
        JsonObject card = kind.deepCopy();
        card.addProperty("recordId", ids.incrementAndGet());
        card.addProperty("accountId", a.id);
        card.addProperty("status", "0");
        card.addProperty("createdTime", now());
        // a card runs to a day: the app splits its validity as yyyy-MM-dd (TimeUtil.judgeTime)
        card.addProperty("validity", day(365 * Math.max(1, card.get("countYear").getAsInt())).substring(0, 10));
        // A new card starts with its full number of uses.
        card.addProperty("countBalance", card.get("countTotal").getAsInt());
        card.addProperty("useCount", 0);
        card.addProperty("stoppedCount", 0);
        card.addProperty("stopEndTime", "");
        card.addProperty("curUseProductName", "");
        card.addProperty("curUseProductId", 0);
        a.cards.add(card);
        // The card's deposit is frozen, not spent.
        add(a.info, "freezeMoney", dec(kind, "depositMoney"));
        bill(a, "2", paidTotal.negate(), "购买「" + str(kind, "cardName") + "」");
        // giveType "2" or giveStatus "3" adds giveMoney to moneyExt; giveType "1" only adds the
        // gift text to the message.
        if ("2".equals(str(pay, "giveType")) || "3".equals(str(kind, "giveStatus"))) {
            add(a.info, "moneyExt", dec(kind, "giveMoney"));
            bill(a, "1", dec(kind, "giveMoney"), "购卡赠送");
        }
        message(a, "购卡成功", "您已成功购买「" + str(kind, "cardName") + "」"
                + ("1".equals(str(pay, "giveType")) ? "，" + str(kind, "giveCardDesc") : ""));
    }

    // ---------------------------------------------------------------- orders

    private JsonObject newOrder(Account a, String type, Req r) {
        // The order is built with defaults but not stored; callers fill the product fields and
        // then call created().
        JsonObject o = new JsonObject();
        // The date prefix plus the shared counter keeps order ids unique within a run.
        o.addProperty("orderId", new SimpleDateFormat("yyyyMMdd").format(new Date()) + ids.incrementAndGet());
        o.addProperty("orderType", type);
        o.addProperty("createdTime", now());
        o.addProperty("validity", "");
        o.addProperty("productId", 0);
        o.addProperty("cardId", 0);
        o.addProperty("deliverType", r.s("deliverType"));
        o.addProperty("spotId", r.s("spotId"));
        String address = r.s("linkAddress");
        // deliverType "1" with a known spot takes the spot's address; an unknown spot keeps
        // linkAddress.
        if ("1".equals(r.s("deliverType")) && !r.s("spotId").isEmpty()) {
            JsonObject spot = find(cat.getAsJsonArray("spots"), "spotId", r.i("spotId", -1));
            if (spot != null) {
                address = str(spot, "address");
            }
        }
        o.addProperty("linkAddress", address);
        o.addProperty("linkTelephone", r.s("linkTelephone").isEmpty() ? a.phone : r.s("linkTelephone"));
        o.addProperty("orderRemark", r.s("orderRemark"));
        o.addProperty("remark", r.s("orderRemark"));
        // isUsePsq defaults to "1"; "0" makes useCoupons use a delivery coupon.
        o.addProperty("isUsePsq", r.s("isUsePsq").isEmpty() ? "1" : r.s("isUsePsq"));
        o.addProperty("money", r.m("money"));
        o.addProperty("psqMoney", r.m("psqMoney"));
        o.addProperty("djqMoney", BigDecimal.ZERO);
        o.addProperty("paid", "0");
        status(o, "1");
        return o;
    }

    /** Keeps the new order (only once every check has passed) and replies with its id. */
    private static JsonObject created(Account a, JsonObject o) {
        a.orders.add(0, o);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", str(o, "orderId"));
        reply.addProperty("msg", "下单成功");
        return reply;
    }

    /** Free borrow of toys or books: with a year card or at no cost it starts at once. */
    private void borrowWith(Req r, JsonObject o, int days) {
        // A borrow's validity counts from creation.
        o.addProperty("validity", day(days));
        if (!r.s("cardId").isEmpty()) {
            JsonObject card = usableCard(r.acc, r.s("cardId"));
            card.addProperty("useCount", card.get("useCount").getAsInt() + 1);
            card.addProperty("curUseProductName", str(o, "productName"));
            card.addProperty("curUseProductId", o.get("productId").getAsInt());
            o.addProperty("cardId", card.get("recordId").getAsInt());
        }
        // A zero or missing money parameter marks the borrow paid and starts it at once.
        if (r.m("money").signum() == 0) {
            o.addProperty("paid", "1");
            status(o, "5");
        }
    }

    private JsonObject renew(Req r) {
        JsonObject rent = order(r.acc, r.need("orderId"));
        // Renewal is allowed for a rent in status "5" or "6".
        if (!"0".equals(str(rent, "orderType")) || !("5".equals(str(rent, "status")) || "6".equals(str(rent, "status")))) {
            throw new Fail(NOT_ALLOWED, "该订单现在不能续租");
        }
        // rentType must map to a day count; see rentDays.
        if (rentDays(r.s("rentType")) == 0) {
            throw new Fail(BAD_INPUT, "请选择租赁方式");
        }
        JsonObject o = newOrder(r.acc, "6", r);
        o.addProperty("parentOrderId", str(rent, "orderId"));
        o.addProperty("productId", rent.get("productId").getAsInt());
        o.addProperty("productName", str(rent, "productName"));
        o.addProperty("pic", str(rent, "pic"));
        o.addProperty("rentType", r.s("rentType"));
        o.addProperty("rentMoney", r.m("rentMoney"));
        // The parent's address replaces the one newOrder took from the request.
        o.addProperty("linkAddress", str(rent, "linkAddress"));
        useCoupons(r.acc, o, r);
        return created(r.acc, o);
    }

    private void productInto(JsonObject o, JsonObject t) {
        o.addProperty("productId", t.get("productId").getAsInt());
        o.addProperty("productName", str(t, "productName"));
        o.addProperty("productDesc", str(t, "descriptions"));
        o.addProperty("pic", str(t, "pic"));
    }

    /** Marks the voucher (djqId) and a delivery coupon (isUsePsq=0) used by this order. */
    private void useCoupons(Account a, JsonObject o, Req r) {
        // Empty or "0" means no voucher; coupon() throws if the record is not held or already
        // used, before any coupon is marked.
        JsonObject djq = r.s("djqId").isEmpty() || "0".equals(r.s("djqId")) ? null : coupon(a, r.s("djqId"));
        JsonObject psq = null;
        if ("0".equals(r.s("isUsePsq"))) {
            // The last held delivery coupon in the list is the one used.
            for (JsonObject c : a.coupons) {
                if ("2".equals(str(c, "couponType")) && "1".equals(str(c, "couponStatus"))) {
                    psq = c;
                }
            }
            if (psq == null) {
                throw new Fail(NOT_ALLOWED, "没有可用的配送券");
            }
            psq.addProperty("couponStatus", "2");
            o.addProperty("psqMoney", BigDecimal.ZERO);
        }
        if (djq != null) {
            o.addProperty("djqMoney", dec(djq, "money"));
            djq.addProperty("couponStatus", "2");
        }
    }

    private JsonObject coupon(Account a, String recordId) {
        for (JsonObject c : a.coupons) {
            if (str(c, "recordId").equals(recordId) && "1".equals(str(c, "couponStatus"))) {
                return c;
            }
        }
        throw new Fail(NOT_FOUND, "优惠券不存在或已使用");
    }

    private JsonObject usableCard(Account a, String recordId) {
        for (JsonObject c : a.cards) {
            if (str(c, "recordId").equals(recordId)) {
                resumeIfDue(c);
                if (!"0".equals(str(c, "status"))) {
                    throw new Fail(NOT_ALLOWED, "这张卡已暂停，请先恢复");
                }
                // daysUntil gives -1 for an empty or past validity.
                if (daysUntil(str(c, "validity")) < 0) {
                    throw new Fail(NOT_ALLOWED, "这张卡已过期");
                }
                if (c.get("countBalance").getAsInt() <= 0) {
                    throw new Fail(NOT_ALLOWED, "这张卡的次数已用完");
                }
                return c;
            }
        }
        throw new Fail(NOT_FOUND, "没有这张卡");
    }

    private static void resumeIfDue(JsonObject card) {
        // A paused card resumes by itself once stopEndTime has passed; the validity shift made at
        // pause time stays.
        if ("3".equals(str(card, "status")) && daysUntil(str(card, "stopEndTime")) < 0) {
            card.addProperty("status", "0");
            card.addProperty("stopEndTime", "");
        }
    }

    private JsonObject order(Account a, String orderId) {
        for (JsonObject o : a.orders) {
            if (str(o, "orderId").equals(orderId)) {
                // Every lookup through here applies due(), so callers see the current status.
                return due(o);
            }
        }
        throw new Fail(NOT_FOUND, "没有这个订单");
    }

    /** A rent whose time has run out is shown as due ("6"). */
    private JsonObject due(JsonObject o) {
        // Only rent orders without a card turn due; card orders keep their status.
        if ("0".equals(str(o, "orderType")) && "5".equals(str(o, "status")) && o.get("cardId").getAsInt() == 0
                && daysUntil(str(o, "validity")) < 0) {
            status(o, "6");
        }
        return o;
    }

    /** A plain page for the detail, news and agreement links of the catalogue, and for each message. */
    synchronized String page(String key) {
        // Three sources in turn: the catalogue's pages, any account's message ("msg-" plus id),
        // else a product by number; null when nothing matches. Title and text go into the HTML as
        // they are, without escaping.
        String title, text;
        JsonObject pages = cat.getAsJsonObject("pages");
        if (pages.has(key)) {
            title = pages.getAsJsonArray(key).get(0).getAsString();
            text = pages.getAsJsonArray(key).get(1).getAsString();
        } else if (key.startsWith("msg-")) {
            JsonObject m = null;
            for (Account a : byPhone.values()) {
                for (JsonObject o : a.msgs) {
                    // Scans every account and keeps the last match.
                    m = key.equals("msg-" + str(o, "msgId")) ? o : m;
                }
            }
            if (m == null) {
                return null;
            }
            title = str(m, "msgTitle");
            text = str(m, "content");
        } else {
            // parseOr0 drops non-digits, so "book-12" and "12" both give 12; the "book-" prefix
            // picks books over toys.
            int id = parseOr0(key);
            JsonObject p = find(cat.getAsJsonArray(key.startsWith("book-") ? "books" : "toys"), "productId", id);
            if (p == null) {
                return null;
            }
            title = str(p, "productName");
            text = str(p, "descriptions");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    private void status(JsonObject o, String status) {
        o.addProperty("status", status);
        JsonObject names = cat.getAsJsonObject("orderStatus").getAsJsonObject(str(o, "orderType"));
        // The description comes from the catalogue's orderStatus for the order type; an unknown
        // pair shows the status code itself.
        o.addProperty("statusDesc", names != null && names.has(status) ? names.get(status).getAsString() : status);
    }

    private static int rentDays(String rentType) {
        // rentType indexes this table, so "2" gives 7 days; "0", a value past the end or
        // non-numeric text gives 0, which renew rejects.
        int[] days = {0, 1, 7, 30, 90, 180, 360};
        try {
            return days[Integer.parseInt(rentType)];
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- accounts

    /** The login reply; a session login keeps its session, the others open a new one. */
    private JsonObject login(Account a, String session) {
        // Only a new login adds a session; a session login returns the one given.
        if (session == null) {
            session = UUID.randomUUID().toString().replace("-", "");
            sessions.put(session, a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", session);
        o.addProperty("accountId", a.id);
        o.addProperty("telephone", a.phone);
        for (String k : new String[]{"babyName", "headPic", "address", "cityName"}) {
            o.addProperty(k, str(a.info, k));
        }
        o.addProperty("accountType", accountType(a));
        o.addProperty("memberCardStatus", memberCardStatus(a));
        o.addProperty("result", "0");
        return o;
    }

    private JsonObject myInfo(Account a) {
        JsonObject o = a.info.deepCopy();
        o.addProperty("accountType", accountType(a));
        o.addProperty("memberCardStatus", memberCardStatus(a));
        // Empty when no birthday is stored.
        o.addProperty("babyAge", babyAge(str(a.info, "babyBirthday")));
        int djq = 0, psq = 0, yearCards = 0, borrowCards = 0;
        for (JsonObject c : a.coupons) {
            if ("1".equals(str(c, "couponStatus"))) {
                if ("2".equals(str(c, "couponType"))) {
                    psq++;
                } else {
                    djq++;
                }
            }
        }
        for (JsonObject c : a.cards) {
            // Any card not of pcardType "2" counts as a year card, whatever its validity.
            if ("2".equals(str(c, "pcardType"))) {
                borrowCards++;
            } else {
                yearCards++;
            }
        }
        o.addProperty("djqCount", djq);
        o.addProperty("psqCount", psq);
        o.addProperty("yearCardCount", yearCards);
        o.addProperty("borrowCardCount", borrowCards);
        o.addProperty("withdrawCount", a.withdrawals.size());
        return o;
    }

    /** "2" member (membership still valid), "1" not. */
    private static String accountType(Account a) {
        String until = str(a.info, "memberValidity");
        // daysUntil is -1 once the end moment has passed, so membership lasts until that exact
        // time.
        return !until.isEmpty() && daysUntil(until) >= 0 ? "2" : "1";
    }

    /** "2" holds a borrow card, "1" member without one, "0" neither. */
    private static String memberCardStatus(Account a) {
        for (JsonObject c : a.cards) {
            // Only a borrow card whose validity has not passed counts.
            if ("2".equals(str(c, "pcardType")) && daysUntil(str(c, "validity")) >= 0) {
                return "2";
            }
        }
        return "2".equals(accountType(a)) ? "1" : "0";
    }

    private static String phone(Req r) {
        String phone = r.s("telephone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(BAD_INPUT, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(String pwd) {
        if (pwd.length() < 6) {
            throw new Fail(BAD_INPUT, "密码至少6位");
        }
        return pwd;
    }

    private Account registered(String phone) {
        Account a = byPhone.get(phone);
        if (a == null) {
            throw new Fail(NOT_FOUND, "该手机号未注册");
        }
        return a;
    }

    private void checkSms(String phone, String code) {
        // An empty code never matches, even for a phone with no stored code.
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail(WRONG_SMS, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private static void checkPayPassword(Account a, String pwd) {
        // An unset pay password fails every check with its own message.
        if (a.payPassword.isEmpty()) {
            throw new Fail(WRONG_PAY_PASSWORD, "请先设置支付密码");
        }
        if (!a.payPassword.equals(pwd)) {
            throw new Fail(WRONG_PAY_PASSWORD, "支付密码错误");
        }
    }

    private boolean received(Account a, int couponrId) {
        for (JsonObject c : a.coupons) {
            // Matches a record in any state, used or not.
            if (c.get("couponrId").getAsInt() == couponrId) {
                return true;
            }
        }
        return false;
    }

    private static void bill(Account a, String type, BigDecimal money, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("billType", type);
        b.addProperty("money", money);
        b.addProperty("remark", remark);
        b.addProperty("billDate", now());
        a.bills.add(0, b);
    }

    /** A message with a page of its own on the stand-in (page/msg-id). */
    private void message(Account a, String title, String content) {
        JsonObject m = new JsonObject();
        int id = ids.incrementAndGet();
        m.addProperty("msgId", id);
        m.addProperty("msgTitle", title);
        m.addProperty("content", content);
        m.addProperty("createdTime", now());
        // The "{base}" prefix is stored as literal text; page("msg-" + id) serves it.
        m.addProperty("msgUrl", "{base}page/msg-" + id);
        a.msgs.add(0, m);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject product(int id) {
        JsonObject t = find(cat.getAsJsonArray("toys"), "productId", id);
        if (t == null) {
            throw new Fail(NOT_FOUND, "没有这个玩具");
        }
        return t;
    }

    private JsonObject toy(JsonObject t, Account a) {
        JsonObject o = t.deepCopy();
        // "0" when collected, "1" otherwise, including calls without an account.
        o.addProperty("isCollect", a != null && a.collects.contains(t.get("productId").getAsInt()) ? "0" : "1");
        return o;
    }

    private JsonArray toys(Req r, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("toys")) {
            JsonObject t = e.getAsJsonObject();
            if (match(t, key, value) && match(t, "categoryId", r.s("categoryId"))) {
                list.add(toy(t, r.acc));
            }
        }
        return list;
    }

    private JsonArray offers(Req r, String saleType) {
        JsonArray list = new JsonArray();
        // Toys of productType "1" and the category filter, then kept by saleType and brandId.
        for (JsonElement e : toys(r, "productType", "1")) {
            if (match(e.getAsJsonObject(), "saleType", saleType) && match(e.getAsJsonObject(), "brandId", r.s("brandId"))) {
                list.add(e);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        // A copy, so the reply does not share the stored objects.
        o.add("datas", items.deepCopy());
        return o;
    }

    /** One page of the list: page counts from 0, pageSize defaults to 10; no page asked, all. */
    private static JsonObject page(JsonArray all, Req r) {
        // With neither page nor pageSize everything is returned, without a total.
        if (!r.p.containsKey("page") && !r.p.containsKey("pageSize")) {
            return list(all);
        }
        // Page 2 with pageSize 5 gives items 10 to 14; a page past the end gives an empty list
        // with the full total.
        int page = Math.max(0, r.i("page", 0)), size = Math.max(1, r.i("pageSize", 10));
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            items.add(all.get(i));
        }
        JsonObject o = list(items);
        o.addProperty("total", all.size());
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            // Compared as text, so a stored "12" or 12 both match id 12.
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(id))) {
                return o;
            }
        }
        return null;
    }

    /** An empty filter matches all; a value matches the field or one of its comma-separated parts. */
    private static boolean match(JsonObject o, String key, String value) {
        // "3" matches a field "1,3" because ",1,3," contains ",3,"; "1" does not match "12".
        return value.isEmpty() || ("," + str(o, key) + ",").contains("," + value + ",");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // An object or array gives its JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_INPUT, "编号格式不对: " + s);
        }
    }

    static BigDecimal money(String s) {
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Fail(BAD_INPUT, "金额格式不对: " + s);
        }
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return money(str(o, key));
    }

    private static void add(JsonObject o, String key, BigDecimal delta) {
        // A missing field counts as zero; the sum is stored as a JSON number.
        o.addProperty(key, dec(o, key).add(delta));
    }

    private static String joined(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.getAsString());
        }
        return sb.toString();
    }

    private static String last4(String no) {
        // Numbers of four characters or fewer come back whole.
        return no.length() > 4 ? no.substring(no.length() - 4) : no;
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** The time a number of days from now. */
    private static String day(int days) {
        return shift(now(), days);
    }

    /**
     * The output keeps the input's format: date-only in gives date-only out.
     */
    private static String shift(String time, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(time));
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(time.length() > 10 ? TIME : "yyyy-MM-dd").format(c.getTime());
    }

    private static String later(String time) {
        // An empty or past time gives now, so extensions never start in the past.
        return time.isEmpty() || daysUntil(time) < 0 ? now() : time;
    }

    private static int daysUntil(String time) {
        if (time.isEmpty()) {
            return -1;
        }
        long ms = parse(time).getTime() - System.currentTimeMillis();
        // Rounds down to whole days: less than one day ahead gives 0, any past moment -1.
        return ms < 0 ? -1 : (int) (ms / 86400000L);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? TIME : "yyyy-MM-dd").parse(time);
        } catch (java.text.ParseException e) {
            // Unparseable text counts as the current moment, so daysUntil on it gives 0 or -1.
            return new Date();
        }
    }

    private static String babyAge(String birthday) {
        if (birthday.isEmpty()) {
            return "";
        }
        Calendar b = Calendar.getInstance();
        b.setTime(parse(birthday));
        Calendar now = Calendar.getInstance();
        // Born in month 2 of last year and now month 0 gives 12 + 0 - 2 = 10, shown as "10个月"; 12
        // months or more shows whole years.
        int months = (now.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        return months < 12 ? Math.max(months, 0) + "个月" : months / 12 + "岁";
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "1.2" equals "1.2.0".
            int p = i < x.length ? parseOr0(x[i]) : 0, q = i < y.length ? parseOr0(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseOr0(String s) {
        try {
            // Non-digits are removed first, so "v2a" gives 2 and text with no digits gives 0; a
            // number too large for int also gives 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
