// Stand-in for the app's web server: the data and the tasks. Coupons, categories, sliders, gateways
// and the first users and comments come from seed.json; users, comments, payments, purchases and
// cooperation requests are then kept in memory while the server runs.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.nortavex.yazdTakhfif.classes.SolarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

class Store {

    static final int PAGE_SIZE = 10;

    private static final String STALE_SALT = "نشست شما منقضی شده است، لطفا دوباره وارد شوید";

    private final JsonNode seed;
    private final Map<Integer, ObjectNode> coupons = new LinkedHashMap<>();
    /** Sub-coupons by id; their ids never clash with coupon ids. */
    private final Map<Integer, ObjectNode> subCoupons = new HashMap<>();
    private final Map<Integer, ObjectNode> subCouponParent = new HashMap<>();
    private final List<ObjectNode> users = new ArrayList<>();
    /** Top-level comments, newest first, each with its replies. */
    private final List<ObjectNode> comments = new ArrayList<>();
    private final Map<String, String> forgetKeys = new HashMap<>();
    private final Map<Integer, ObjectNode> payments = new HashMap<>();
    /** Purchases of all users, newest first. */
    private final List<ObjectNode> purchases = new ArrayList<>();
    private final List<JsonNode> corporations = new ArrayList<>();
    private final Set<String> codes = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store(JsonNode seed) {
        this.seed = seed;
        for (JsonNode c : seed.path("coupons")) {
            coupons.put(c.path("id").asInt(), (ObjectNode) c);
            for (JsonNode sc : c.path("subCoupons")) {
                subCoupons.put(sc.path("id").asInt(), (ObjectNode) sc);
                subCouponParent.put(sc.path("id").asInt(), (ObjectNode) c);
            }
        }
        for (JsonNode u : seed.path("users")) users.add((ObjectNode) u);
        for (JsonNode c : seed.path("comments")) comments.add(0, (ObjectNode) c);
    }

    static ObjectNode reply(int status, String message, JsonNode result) {
        ObjectNode reply = StubServer.JSON.createObjectNode();
        reply.put("status", status);
        reply.put("message", message);
        reply.set("result", result);
        return reply;
    }

    /** base is http://host:port/ as the app reached the server; image and gateway URLs are built on it. */
    synchronized ObjectNode handle(String task, JsonNode p, String base) {
        switch (task) {
            case "log": return reply(1, "", obj());
            case "getCouponList": return couponList(p, base);
            case "getCouponDetails": return couponDetails(p, base);
            case "getSubCategoryList": return subCategoryList(p);
            case "register": return register(p);
            case "login": return login(p);
            case "updateUser": return updateUser(p);
            case "changePassword": return changePassword(p);
            case "forgetPassword": return forgetPassword(p);
            case "validateForgetKey": return validateForgetKey(p);
            case "forgetChangePassword": return forgetChangePassword(p);
            case "getCommentList": return commentList(p);
            case "newComment": return newComment(p);
            case "corporation": return corporation(p);
            case "checkOut": return checkOut(p);
            case "fetchGatewayUrls": return fetchGatewayUrls(p, base);
            case "checkPaymentStatus": return checkPaymentStatus(p);
            case "getUserCouponList": return userCouponList(p, base);
            default: return reply(0, "درخواست ناشناخته: " + task, null);
        }
    }

    synchronized String forgetKey(String value) {
        return forgetKeys.get(value);
    }

    synchronized void markPaid(int paymentId) {
        ObjectNode payment = payments.get(paymentId);
        if (payment != null) payment.put("paid", true);
    }

    /** null when there is no such payment. */
    synchronized Boolean isPaid(int paymentId) {
        ObjectNode payment = payments.get(paymentId);
        return payment == null ? null : payment.path("paid").asBoolean();
    }

    // ---------------------------------------------------------------- coupons

    private ObjectNode couponList(JsonNode p, String base) {
        String keyword = str(p, "keyword").trim();
        List<ObjectNode> hits = new ArrayList<>();
        for (ObjectNode c : coupons.values()) {
            if (p.path("hotOffers").asInt() == 1 && c.path("hot").asInt() != 1) continue;
            if (p.path("justFestival").asInt() == 1 && c.path("festival").asInt() != 1) continue;
            if (p.path("categoryId").asInt() > 0 && c.path("category").asInt() != p.path("categoryId").asInt()) continue;
            if (p.path("subCategoryId").asInt() > 0 && c.path("subCategory").asInt() != p.path("subCategoryId").asInt()) continue;
            if (!keyword.isEmpty() && !c.path("name").asText().contains(keyword)
                    && !c.path("shopName").asText().contains(keyword)) continue;
            hits.add(c);
        }
        // a keyword search that finds nothing is refused, as the app's search listener expects
        if (!keyword.isEmpty() && p.path("page").asInt() == 0 && hits.isEmpty())
            return reply(0, "موردی یافت نشد", null);
        ArrayNode list = arr();
        for (ObjectNode c : page(hits, p.path("page").asInt())) {
            ObjectNode item = list.addObject();
            item.put("id", c.path("id").asInt());
            item.put("name", c.path("name").asText());
            item.put("realValue", c.path("realValue").asInt());
            item.put("offerValue", c.path("offerValue").asInt());
            item.put("address", c.path("shopAddress").asText());
            item.put("purchases", c.path("purchases").asText());
            item.put("image", image(base, c.path("image").asText()));
        }
        ArrayNode sliders = arr();
        for (JsonNode s : seed.path("sliders")) {
            ObjectNode c = coupons.get(s.path("couponId").asInt());
            ObjectNode item = sliders.addObject();
            item.put("id", c.path("id").asInt());
            item.put("name", c.path("name").asText());
            item.put("realValue", c.path("realValue").asLong());
            item.put("offerValue", c.path("offerValue").asInt());
            item.put("image", image(base, s.path("image").asText()));
        }
        ObjectNode result = obj();
        result.set("coupons", list);
        result.set("sliders", sliders);
        return reply(1, "", result);
    }

    private ObjectNode couponDetails(JsonNode p, String base) {
        ObjectNode c = coupons.get(p.path("id").asInt());
        if (c == null) return reply(0, "تخفیف مورد نظر یافت نشد", null);
        ObjectNode d = obj();
        for (String f : new String[]{"id", "active", "category", "realValue", "offerValue", "purchases",
                "minUserLimit", "maxUserLimit"})
            d.put(f, c.path(f).asInt());
        for (String f : new String[]{"startTime", "endTime"})
            d.put(f, c.path(f).asLong());
        for (String f : new String[]{"lat", "lng"})
            d.put(f, c.path(f).asDouble());
        for (String f : new String[]{"name", "shopName", "shopAddress", "phone", "description", "finePrints",
                "highlights", "termsAndCondition", "descriptionIntro", "finePrintsIntro", "highlightsIntro"})
            d.put(f, c.path(f).asText());
        d.put("image", image(base, c.path("image").asText()));
        ArrayNode sliders = d.putArray("sliders");
        for (JsonNode s : c.path("sliders")) sliders.add(image(base, s.asText()));
        d.putArray("subCoupons").addAll((ArrayNode) c.path("subCoupons").deepCopy());
        return reply(1, "", d);
    }

    private ObjectNode subCategoryList(JsonNode p) {
        for (JsonNode category : seed.path("categories")) {
            if (category.path("id").asInt() == p.path("categoryId").asInt()) {
                ObjectNode result = obj();
                result.putArray("subCategories").addAll((ArrayNode) category.path("subCategories").deepCopy());
                return reply(1, "", result);
            }
        }
        return reply(0, "دسته بندی مورد نظر یافت نشد", null);
    }

    // ---------------------------------------------------------------- users

    private ObjectNode register(JsonNode p) {
        if (findUser("userName", str(p, "username")) != null)
            return reply(0, "این نام کاربری قبلا ثبت شده است", null);
        ObjectNode user = obj();
        user.put("userId", users.stream().mapToInt(u -> u.path("userId").asInt()).max().orElse(0) + 1);
        user.put("userName", str(p, "username"));
        user.put("password", str(p, "password"));
        copyProfile(p, user);
        user.put("salt", newSalt());
        users.add(user);
        return reply(1, "ثبت نام شما با موفقیت انجام شد", profile(user));
    }

    private ObjectNode login(JsonNode p) {
        ObjectNode user = findUser("userName", str(p, "username"));
        if (user == null || !user.path("password").asText().equals(str(p, "password")))
            return reply(0, "نام کاربری یا رمز عبور اشتباه است", null);
        user.put("salt", newSalt());
        return reply(1, "ورود با موفقیت انجام شد", profile(user));
    }

    private ObjectNode updateUser(JsonNode p) {
        ObjectNode user = auth(p);
        if (user == null) return reply(0, STALE_SALT, null);
        copyProfile(p, user);
        return reply(1, "اطلاعات شما با موفقیت ویرایش شد", profile(user));
    }

    private ObjectNode changePassword(JsonNode p) {
        ObjectNode user = auth(p);
        if (user == null) return reply(0, STALE_SALT, null);
        if (!user.path("password").asText().equals(str(p, "oldPassword")))
            return reply(0, "رمز عبور فعلی اشتباه است", null);
        user.put("password", str(p, "password"));
        user.put("salt", newSalt());
        ObjectNode result = obj();
        result.put("salt", user.path("salt").asText());
        return reply(1, "رمز عبور شما تغییر کرد", result);
    }

    private ObjectNode forgetPassword(JsonNode p) {
        if (forgetUser(p) == null) return reply(0, "کاربری با این مشخصات یافت نشد", null);
        String key = String.format(Locale.US, "%05d", random.nextInt(100000));
        forgetKeys.put(str(p, "value"), key);
        System.out.println("stub server: forget key for " + str(p, "value") + " = " + key);
        return reply(1, "کد بازیابی رمز عبور برای شما ارسال شد", obj());
    }

    private ObjectNode validateForgetKey(JsonNode p) {
        if (!validForgetKey(p)) return reply(0, "کد وارد شده معتبر نیست", null);
        return reply(1, "کد بازیابی تایید شد", obj());
    }

    private ObjectNode forgetChangePassword(JsonNode p) {
        if (!validForgetKey(p)) return reply(0, "کد وارد شده معتبر نیست", null);
        if (str(p, "newPassword").isEmpty()) return reply(0, "لطفا رمز عبور جدید را وارد نمایید", null);
        forgetUser(p).put("password", str(p, "newPassword"));
        forgetKeys.remove(str(p, "value"));
        return reply(1, "رمز عبور شما تغییر کرد", obj());
    }

    private boolean validForgetKey(JsonNode p) {
        String key = forgetKeys.get(str(p, "value"));
        return key != null && key.equals(str(p, "forgetKey")) && forgetUser(p) != null;
    }

    private ObjectNode forgetUser(JsonNode p) {
        String field = str(p, "requestType");
        if (field.equals("username")) field = "userName";
        if (!field.equals("mobile") && !field.equals("email") && !field.equals("userName")) return null;
        return findUser(field, field.equals("mobile") ? latinDigits(str(p, "value")) : str(p, "value"));
    }

    private ObjectNode findUser(String field, String value) {
        for (ObjectNode user : users)
            if (!value.isEmpty() && user.path(field).asText().equals(value)) return user;
        return null;
    }

    /** The user whose id and current salt the request carries, or null. */
    private ObjectNode auth(JsonNode p) {
        ObjectNode user = findUser("userId", str(p, "userId"));
        return user != null && user.hasNonNull("salt") && user.path("salt").asText().equals(str(p, "salt")) ? user : null;
    }

    private static void copyProfile(JsonNode p, ObjectNode user) {
        // the app sends the mobile back in Persian digits; it is kept and looked up in ASCII ones
        for (String f : new String[]{"firstName", "lastName", "mobile", "email", "address"})
            user.put(f, f.equals("mobile") ? latinDigits(str(p, f)) : str(p, f));
    }

    private static String latinDigits(String text) {
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < sb.length(); i++)
            if (sb.charAt(i) >= '۰' && sb.charAt(i) <= '۹') sb.setCharAt(i, (char) ('0' + sb.charAt(i) - '۰'));
        return sb.toString();
    }

    private static ObjectNode profile(ObjectNode user) {
        ObjectNode profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    private static String newSalt() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- comments

    private ObjectNode commentList(JsonNode p) {
        List<ObjectNode> ofCoupon = new ArrayList<>();
        for (ObjectNode c : comments)
            if (c.path("couponId").asInt() == p.path("couponId").asInt()) ofCoupon.add(c);
        ObjectNode result = obj();
        ArrayNode list = result.putArray("comments");
        for (ObjectNode c : page(ofCoupon, p.path("page").asInt())) list.add(comment(c));
        return reply(1, "", result);
    }

    private static ObjectNode comment(JsonNode c) {
        ObjectNode item = StubServer.JSON.createObjectNode();
        item.put("name", c.path("name").asText());
        item.put("text", c.path("text").asText());
        item.put("date", persianDate(c.path("date").asLong()));
        ArrayNode replies = item.putArray("replies");
        for (JsonNode r : c.path("replies")) replies.add(comment(r));
        return item;
    }

    private ObjectNode newComment(JsonNode p) {
        ObjectNode user = auth(p);
        if (user == null) return reply(0, STALE_SALT, null);
        if (!coupons.containsKey(p.path("couponId").asInt())) return reply(0, "تخفیف مورد نظر یافت نشد", null);
        ObjectNode c = obj();
        c.put("id", ++nextId);
        c.put("couponId", p.path("couponId").asInt());
        String name = (user.path("firstName").asText("") + " " + user.path("lastName").asText("")).trim();
        c.put("name", name.isEmpty() ? user.path("userName").asText() : name);
        c.put("text", str(p, "text"));
        c.put("date", System.currentTimeMillis() / 1000);
        c.putArray("replies");
        for (ObjectNode top : comments) {
            if (p.path("parentId").asInt() != 0 && top.path("id").asInt() == p.path("parentId").asInt()) {
                ((ArrayNode) top.path("replies")).add(c);
                return reply(1, "نظر شما ثبت شد", obj());
            }
        }
        comments.add(0, c);
        return reply(1, "نظر شما ثبت شد", obj());
    }

    private ObjectNode corporation(JsonNode p) {
        corporations.add(p.deepCopy());
        return reply(1, "درخواست همکاری شما ثبت شد", obj());
    }

    // ---------------------------------------------------------------- basket and payment

    /** Coupon or sub-coupon with this id, or null. */
    private ObjectNode offer(int id) {
        return coupons.containsKey(id) ? coupons.get(id) : subCoupons.get(id);
    }

    /** Empty when the item can be bought, else why not. */
    private String itemProblem(JsonNode item) {
        ObjectNode offer = offer(item.path("id").asInt());
        if (offer == null) return "این تخفیف یافت نشد";
        if (offer.path("active").asInt() != 1) return "این تخفیف فعال نمیباشد";
        return "";
    }

    /** Discounted price, worked out as the app does: the percent off the real value, its fraction dropped. */
    private long price(int id) {
        ObjectNode offer = offer(id);
        long realValue = offer.path("realValue").asLong();
        int off = offer.has("offerValue") ? offer.path("offerValue").asInt() : offer.path("offPercent").asInt();
        return realValue - realValue * off / 100;
    }

    private ObjectNode checkOut(JsonNode p) {
        ObjectNode result = obj();
        ArrayNode items = result.putArray("items");
        boolean allGood = true;
        double total = 0;
        for (JsonNode sent : p.path("items")) {
            ObjectNode item = ((ObjectNode) sent).deepCopy();
            String problem = itemProblem(sent);
            item.put("status", problem.isEmpty() ? 1 : 0);
            item.put("message", problem);
            if (problem.isEmpty()) total += sent.path("quantity").asInt() * price(sent.path("id").asInt());
            else allGood = false;
            items.add(item);
        }
        result.putArray("gateways").addAll((ArrayNode) seed.path("gateways").deepCopy());
        result.put("totalPrice", total);
        if (auth(p) == null) return reply(0, STALE_SALT, result);
        if (items.size() == 0) return reply(0, "سبد خرید شما خالی است", result);
        if (!allGood) return reply(0, "برخی از تخفیف های سبد خرید قابل خرید نیستند", result);
        return reply(1, "", result);
    }

    private ObjectNode fetchGatewayUrls(JsonNode p, String base) {
        ObjectNode user = auth(p);
        if (user == null) return reply(0, STALE_SALT, null);
        boolean knownGateway = false;
        for (JsonNode g : seed.path("gateways"))
            knownGateway |= g.path("name").asText().equals(str(p, "gatewayName"));
        if (!knownGateway) return reply(0, "درگاه پرداخت نامعتبر است", null);
        if (p.path("items").size() == 0) return reply(0, "سبد خرید شما خالی است", null);
        ObjectNode payment = obj();
        ArrayNode items = payment.putArray("items");
        for (JsonNode sent : p.path("items")) {
            if (!itemProblem(sent).isEmpty()) return reply(0, "برخی از تخفیف های سبد خرید قابل خرید نیستند", null);
            ObjectNode item = items.addObject();
            item.put("id", sent.path("id").asInt());
            item.put("quantity", sent.path("quantity").asInt());
        }
        int paymentId = ++nextId;
        payment.put("userId", user.path("userId").asInt());
        payment.put("paid", false);
        payment.put("delivered", false);
        payments.put(paymentId, payment);
        ObjectNode result = obj();
        result.put("paymentId", paymentId);
        result.put("payUrl", base + "gateway?paymentId=" + paymentId);
        return reply(1, "", result);
    }

    private ObjectNode checkPaymentStatus(JsonNode p) {
        ObjectNode user = auth(p);
        if (user == null) return reply(0, STALE_SALT, null);
        ObjectNode payment = payments.get(p.path("paymentId").asInt());
        if (payment == null || payment.path("userId").asInt() != user.path("userId").asInt())
            return reply(0, "پرداخت مورد نظر یافت نشد", null);
        if (!payment.path("paid").asBoolean())
            return reply(0, "پرداخت انجام نشد و مبلغی از حساب شما کسر نگردید", null);
        if (!payment.path("delivered").asBoolean()) {
            deliver(payment);
            payment.put("delivered", true);
        }
        return reply(1, "پرداخت با موفقیت انجام شد، کدهای تخفیف شما صادر گردید", obj());
    }

    /** Turns a paid payment into purchases, one per basket item, each with one code per unit bought. */
    private void deliver(ObjectNode payment) {
        List<ObjectNode> bought = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonNode item : payment.path("items")) {
            int id = item.path("id").asInt();
            ObjectNode sub = subCoupons.get(id);
            ObjectNode coupon = sub != null ? subCouponParent.get(id) : coupons.get(id);
            ObjectNode purchase = obj();
            purchase.put("id", ++nextId);
            purchase.put("userId", payment.path("userId").asInt());
            purchase.put("couponId", coupon.path("id").asInt());
            purchase.put("couponName", coupon.path("name").asText() + (sub != null ? " - " + sub.path("name").asText() : ""));
            purchase.put("image", coupon.path("image").asText());
            purchase.put("shopName", coupon.path("shopName").asText());
            purchase.put("shopAddress", coupon.path("shopAddress").asText());
            purchase.put("purchaseDate", persianDate(now));
            purchase.put("expireDate", persianDate(coupon.path("endTime").asLong()));
            ArrayNode codesOf = purchase.putArray("codes");
            for (int i = 0; i < item.path("quantity").asInt(); i++) {
                ObjectNode code = codesOf.addObject();
                code.put("id", ++nextId);
                code.put("code", newCode());
            }
            coupon.put("purchases", coupon.path("purchases").asInt() + item.path("quantity").asInt());
            bought.add(purchase);
        }
        purchases.addAll(0, bought);
    }

    private String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder("YT");
            for (int i = 0; i < 8; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
            code = sb.toString();
        } while (!codes.add(code));
        return code;
    }

    private ObjectNode userCouponList(JsonNode p, String base) {
        ObjectNode user = auth(p);
        if (user == null) return reply(0, STALE_SALT, null);
        List<ObjectNode> mine = new ArrayList<>();
        for (ObjectNode purchase : purchases)
            if (purchase.path("userId").asInt() == user.path("userId").asInt()) mine.add(purchase);
        ObjectNode result = obj();
        ArrayNode list = result.putArray("purchases");
        for (ObjectNode purchase : page(mine, p.path("page").asInt())) {
            ObjectNode root = purchaseItem(purchase, purchase.path("id").asInt(), "", base);
            ArrayNode items = root.putArray("items");
            for (JsonNode code : purchase.path("codes")) {
                ObjectNode item = purchaseItem(purchase, code.path("id").asInt(), code.path("code").asText(), base);
                item.putArray("items");
                items.add(item);
            }
            list.add(root);
        }
        return reply(1, "", result);
    }

    private static ObjectNode purchaseItem(ObjectNode purchase, int id, String code, String base) {
        ObjectNode item = StubServer.JSON.createObjectNode();
        item.put("id", id);
        item.put("couponId", purchase.path("couponId").asInt());
        item.put("couponName", purchase.path("couponName").asText());
        item.put("couponCode", code);
        item.put("couponImage", image(base, purchase.path("image").asText()));
        item.put("shopName", purchase.path("shopName").asText());
        item.put("shopAddress", purchase.path("shopAddress").asText());
        item.put("purchaseDate", purchase.path("purchaseDate").asText());
        item.put("expireDate", purchase.path("expireDate").asText());
        return item;
    }

    // ---------------------------------------------------------------- helpers

    private static <T> List<T> page(List<T> all, int page) {
        int from = page * PAGE_SIZE;
        if (page < 0 || from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static String image(String base, String name) {
        return base + "images/" + name + ".png";
    }

    /** A missing or null field reads as "". */
    private static String str(JsonNode p, String field) {
        JsonNode v = p.get(field);
        return v == null || v.isNull() ? "" : v.asText();
    }

    private static ObjectNode obj() {
        return StubServer.JSON.createObjectNode();
    }

    private static ArrayNode arr() {
        return StubServer.JSON.createArrayNode();
    }

    /** Solar Hijri date yyyy/MM/dd of a Unix time, as the app shows dates (Tehran time). */
    static String persianDate(long unixSeconds) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
        day.setTimeInMillis(unixSeconds * 1000);
        SolarCalendar solar = new SolarCalendar();
        solar.GregorianToPersian(day);
        return String.format(Locale.US, "%04d/%02d/%02d", solar.getYear(), solar.getMonth(), solar.getDay());
    }
}
