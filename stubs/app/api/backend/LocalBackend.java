package app.api.backend;

import com.dranorix.kittykeeping.R;
import com.dranorix.kittykeeping.data.model.BillCate;
import com.dranorix.kittykeeping.data.model.EarningCategory;
import com.dranorix.kittykeeping.data.model.ExpenseCategory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the app's own server (the API that ApiService calls under the base URL), which
 * cannot be had. It is a small HTTP server on this machine's loopback address that keeps its data
 * in memory and computes its answers for the calls the app's jobs make: sign-in (it signs in
 * whoever asks), the member (its avatar picture and phone), its bill categories (a new member gets the app's own), bills and bill books with their sync, borrow and lend records and transfers
 * (kept as their groups' bills), bill pictures
 * (kept and served back), bill files read for import, budgets, exchange rates, products and
 * their prices, shopping lists with their items, templates and covers, orders, the ad configuration (placements on the ad-network stand-ins) and the
 * analytics uploads; the days its schedule of recurring bills and the cats' meals have reached can be moved on (passDays). VIP is never granted and every order stays unpaid.
 *
 * Requests carry the member in the "token" header (the token a sign-in returned). Answers are the
 * JSON of the data itself; a refused call answers an HTTP error with {"code", "message"}.
 */
public final class LocalBackend {

  private static final int UNPAID = 0;

  private final Gson gson = new Gson();
  private final HttpServer server;
  private final ExecutorService executor = Executors.newFixedThreadPool(4);
  private final AtomicLong ids = new AtomicLong(1000);

  private final Map<Integer, Member> members = new HashMap<>();
  private final Map<String, Integer> membersByLogin = new HashMap<>();
  private final Map<String, Integer> membersByToken = new HashMap<>();
  private final Map<String, Map<String, Object>> orders = new HashMap<>();
  private final List<Map<String, Object>> products = new ArrayList<>();
  /** The ad placements the ad service hands out: page, location, probability and its ads. */
  private final List<Map<String, Object>> adPlaces = new ArrayList<>();
  /** Event records the analytics service received, each with its "path" (adv or stat). */
  private final List<Map<String, Object>> agentRecords = new ArrayList<>();
  /** Each currency's name, the units of it one yuan buys, and its symbol. */
  private final Map<String, Object[]> rates = new LinkedHashMap<>();
  /** Pictures uploaded (Upload/UploadImg), the scenes', the products', the cats', the skins', the postcards' and the posts' pictures, by the path they are served at ("files/...", "scenes/...", "products/...", "cats/...", "skins/...", "postcards/...", "posts/..."). */
  private final Map<String, byte[]> files = new HashMap<>();

  private LocalBackend(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/api/", this::handle);
    server.setExecutor(executor);
    rates.put("CNY", new Object[] {"人民币", 1.0, "¥"});
    rates.put("USD", new Object[] {"美元", 0.1389, "$"});
    rates.put("EUR", new Object[] {"欧元", 0.1282, "€"});
    rates.put("JPY", new Object[] {"日元", 21.05, "¥"});
    rates.put("HKD", new Object[] {"港币", 1.0852, "HK$"});
    rates.put("GBP", new Object[] {"英镑", 0.1098, "£"});
    // Splash (KP/KP) and the reward videos of the cat game, the wind-over gift, the skin drop and
    // the sign-in; all on the ad-network stand-ins.
    addAdPlace("KP", "开屏", "KP", "开屏", "CSJ", "kp-csj");
    addAdPlace("GGM", "逛猫", "JLSP", "激励视频", "CSJ", "ggm-reward");
    addAdPlace("WC", "外出", "CFJLSP", "翻倍激励视频", "CSJ", "wc-reward");
    addAdPlace("QD", "签到", "BQJLSP", "补签激励视频", "CSJ", "qd-bq-reward");
    addAdPlace("QD", "签到", "SBLQJLSP", "双倍领取激励视频", "CSJ", "qd-sb-reward");
    addAdPlace("MMPF", "猫咪皮肤", "JLSP", "激励视频", "CSJ", "mmpf-reward");
    addProduct(1, "小鱼干", 3, 20, 0.0, false);
    addProduct(2, "猫罐头", 3, 50, 0.0, false);
    addProduct(3, "逗猫棒", 1, 60, 0.0, false);
    addProduct(4, "猫爬架", 1, 300, 0.0, false);
    addProduct(5, "星空主题", 2, 0, 6.0, true);
    addProduct(6, "森林小屋", 2, 80, 0.0, false);
    // The scenes each prop is made for (the home's prop panel lists those of the scene first).
    products.get(2).put("fitCats", "温馨小屋");
    products.get(3).put("fitCats", "森林小屋");
    for (int scene : new int[] {DEFAULT_SCENE, 5, 6}) addScenePicture(scene);
    for (int product : new int[] {1, 2, 3, 4}) addProductPicture(product);
    // each cat's picture in the 图鉴 (handBookImg, usableImage, unusableImage)
    for (int cat : new int[] {1, 2, 3}) servePicture("cats/" + cat + ".png");
    // each skin's (staticImg), each postcard's (img, miniImg) and each post's picture (image)
    for (Object[] w : WARDROBES) servePicture("skins/" + w[0] + ".png");
    for (Object[] p : POSTCARDS) servePicture("postcards/" + p[0] + ".png");
    for (String[] p : POSTS) servePicture("posts/" + p[0] + ".png");
  }

  /** Starts the server on the loopback address; port 0 takes a free port. */
  public static LocalBackend start(int port) throws IOException {
    LocalBackend backend = new LocalBackend(port);
    backend.server.start();
    return backend;
  }

  /** The base URL to give the app: http://127.0.0.1:port/api/ */
  public String baseUrl() {
    return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
        + server.getAddress().getPort() + "/api/";
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  // ---------------------------------------------------------------- plumbing

  private static final class Member {
    int id;
    String token;
    String nickname;
    String avatar;
    String phone;
    String createDate;
    boolean tourist;
    int gold = 100;
    final List<Map<String, Object>> loginWay = new ArrayList<>();
    final Map<Long, Map<String, Object>> bills = new TreeMap<>();
    final Map<Long, Map<String, Object>> books = new TreeMap<>();
    final Map<Long, Map<String, Object>> fixedBills = new TreeMap<>();
    final Map<Integer, Integer> owned = new HashMap<>();
    final Map<Long, Map<String, Object>> accounts = new TreeMap<>();
    final Map<Long, Map<String, Object>> transfers = new TreeMap<>();
    /** The member's settings kept by Member/UpdateSetting (key -> value). */
    final Map<String, String> settings = new HashMap<>();
    final Map<String, Map<String, Object>> cates = new LinkedHashMap<>();
    final Map<String, Object> reminder = new LinkedHashMap<>();
    final java.util.Set<Integer> readPosts = new java.util.HashSet<>();
    final Map<Long, Map<String, Object>> budgets = new TreeMap<>();
    /** Shopping lists and their items, by the client id the app gave them. */
    final Map<Long, JsonObject> inventories = new LinkedHashMap<>();
    final Map<Long, JsonObject> inventoryItems = new LinkedHashMap<>();
    /** Postcards held: id -> {date collected, order of collecting}. */
    final Map<Integer, Object[]> postcards = new LinkedHashMap<>();
    /** Medals won: cate -> {name, way won, date, taken}. */
    final Map<String, Object[]> medals = new LinkedHashMap<>();
    /** Days signed in ("yyyy-MM-dd") -> whether the reward was doubled by a video. */
    final Map<String, Boolean> signs = new HashMap<>();
    String collectDay = "";
    int todayCollects;
    /** Postcards whose share was rewarded. */
    final java.util.Set<Integer> sharedPostcards = new java.util.HashSet<>();
    /** Scenes held: theme id -> date got; every member starts with the default scene, in use. */
    final Map<Integer, String> themes = new LinkedHashMap<>();
    int themeInUse = DEFAULT_SCENE;
    /** Props placed in the member's scenes: placement id -> {themeId, propId, absoluteX, absoluteY, isFlipped}. */
    final Map<Long, Map<String, Object>> placedProps = new TreeMap<>();
    /** The member's cats: cat id -> the scene it lives in. */
    final Map<Integer, Integer> cats = new LinkedHashMap<>();
    /** Skins claimed (MemberCats/DrawWardrobe), and the skin each cat wears (cat id -> skin id). */
    final java.util.Set<Integer> wardrobes = new java.util.HashSet<>();
    final Map<Integer, Integer> worn = new HashMap<>();
    /** Meals not yet paid out: consume id -> {food product id, minutes, start (the backend clock's millis)}. */
    final Map<Long, long[]> meals = new HashMap<>();
    /** Savings plans by the client id the app gave them; a deleted one stays with status -1. */
    final Map<Long, Map<String, Object>> plans = new LinkedHashMap<>();
    /** Each plan's deposits (plan client id -> item client id -> item); a deleted one stays with status 1. */
    final Map<Long, Map<Long, Map<String, Object>>> planItems = new HashMap<>();
  }

  private static final class ApiError extends RuntimeException {
    final int status;
    final int code;

    ApiError(int status, int code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  private static final class Request {
    String path;
    String token;
    final Map<String, String> fields = new HashMap<>();
    /** The file parts of a multipart request, by part name. */
    final Map<String, byte[]> files = new HashMap<>();
    JsonElement json;

    String get(String name) {
      for (Map.Entry<String, String> e : fields.entrySet()) {
        if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
      }
      return null;
    }

    String text(String name, String fallback) {
      String v = get(name);
      return v == null ? fallback : v;
    }

    long number(String name) {
      String v = get(name);
      if (v == null || v.isEmpty()) return 0;
      return (long) Double.parseDouble(v);
    }

    double decimal(String name) {
      String v = get(name);
      return v == null || v.isEmpty() ? 0.0 : Double.parseDouble(v);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object answer;
    try {
      Request request = read(exchange);
      byte[] file;
      synchronized (this) {
        file = files.get(request.path);
      }
      if (file != null) {
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(file);
        }
        return;
      }
      synchronized (this) {
        answer = route(request);
      }
    } catch (ApiError e) {
      status = e.status;
      JsonObject error = new JsonObject();
      error.addProperty("code", e.code);
      error.addProperty("message", e.getMessage());
      answer = error;
    } catch (RuntimeException e) {
      status = 400;
      JsonObject error = new JsonObject();
      error.addProperty("code", 400);
      error.addProperty("message", String.valueOf(e.getMessage()));
      answer = error;
    }
    byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private Request read(HttpExchange exchange) throws IOException {
    Request request = new Request();
    request.path = exchange.getRequestURI().getPath().substring("/api/".length());
    request.token = exchange.getRequestHeaders().getFirst("token");
    String query = exchange.getRequestURI().getRawQuery();
    if (query != null) parseForm(query, request.fields);
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    try (InputStream in = exchange.getRequestBody()) {
      byte[] chunk = new byte[8192];
      int n;
      while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
    }
    String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
      String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
      parseMultipart(buffer.toByteArray(), boundary, request);
    } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
      parseForm(body, request.fields);
    } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
      request.json = JsonParser.parseString(body);
    }
    return request;
  }

  /** Splits a multipart body: a part with a file name goes to files, any other to fields. */
  private static void parseMultipart(byte[] body, String boundary, Request into) {
    byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
    int at = indexOf(body, delimiter, 0);
    while (at >= 0) {
      int start = at + delimiter.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      int head = indexOf(body, headEnd, start);
      int next = indexOf(body, delimiter, start);
      if (head < 0 || next < 0) break;
      String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
      int dataStart = head + headEnd.length;
      int dataEnd = next - 2; // the CRLF before the next delimiter
      byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
      String name = headerParam(headers, "name");
      if (name != null) {
        if (headerParam(headers, "filename") != null) into.files.put(name, data);
        else into.fields.put(name, new String(data, StandardCharsets.UTF_8));
      }
      at = next;
    }
  }

  private static String headerParam(String headers, String param) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = from; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) {
        if (hay[i + j] != needle[j]) continue outer;
      }
      return i;
    }
    return -1;
  }

  private static void parseForm(String text, Map<String, String> into) {
    for (String pair : text.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      try {
        String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
        String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
        into.put(key, value);
      } catch (java.io.UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private Member member(Request request) {
    Integer id = request.token == null ? null : membersByToken.get(request.token);
    if (id == null) throw new ApiError(401, 401, "请先登录");
    return members.get(id);
  }

  private static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
  }

  // ---------------------------------------------------------------- routes

  private Object route(Request r) {
    if (r.path.startsWith("data_center/")) {
      return agentUpload(r);
    }
    switch (r.path) {
      case "Ad/GetAds":
        return adConfig();
      case "Account/LoginByDevice":
        return signIn("device:" + UUID.randomUUID(), "Device", null, true);
      case "Account/LoginByWechat":
        return signIn("wechat:" + r.text("unionId", r.text("openid", "")), "WeChat", r, false);
      case "Account/LoginByQQ":
        return signIn("qq:" + r.text("qqId", ""), "QQ", r, false);
      case "Account/LoginByPhoneNew":
        return signIn("phone:" + r.text("phone", ""), "Phone", r, false);
      case "Account/LoginByToken":
        return loginByToken(r);
      case "Account/SendCode":
      case "Account/Activate":
      case "Member/SyncBaseInfo":
        return new JsonObject();
      case "Member/GetInfo":
        return user(member(r));
      case "Member/UpdateSetting":
        member(r).settings.put(r.text("key", ""), r.text("value", ""));
        return new JsonObject();
      case "Member/UpdateNickname":
        member(r).nickname = r.text("nickname", "");
        return new JsonObject();
      case "Member/GetGold":
        return gold(member(r));
      case "Member/HasTakenNewbieWelfare":
        return hasTaken(member(r));
      case "Member/TakeNewbieWelfare":
        return takeNewbieWelfare(member(r));
      case "Member/BindPhoneNew":
        return bind(member(r), "phone:" + r.text("phone", ""), "Phone", r.text("phone", ""));
      case "Account/BindingByPhone":
        return bind(member(r), "phone:" + r.text("phone", ""), "Phone", r.text("phone", "")).get("loginWay");
      case "Account/ChangeBindingByPhone":
        return changePhone(member(r), r.text("phone", ""), r.text("oldPhone", ""));
      case "Member/UpdateAvatar":
        member(r).avatar = keep(member(r), r.files.get("avatar"));
        return new JsonObject();
      case "Bill/Create":
        return firstBillMedal(member(r), saveBill(member(r), r, ids.incrementAndGet()));
      case "Bill/Update":
        return saveBill(member(r), r, r.number("id"));
      case "Bill/RecycleBill":
        return recycleBill(member(r), r.number("id"), r.number("groupId"));
      case "Bill/UpdateImages":
        return updateImages(member(r), r.number("id"), r.number("groupId"), r.get("images"));
      case "Upload/UploadImg":
        return upload(member(r), r.files.get("file"));
      case "Bill/List":
        runFixedBills(member(r));
        return listBills(member(r), r.text("startDate", ""), r.text("endDate", "\uffff"));
      case "Bill/SyncList":
        runFixedBills(member(r));
        return syncBills(member(r), r.text("updateDate", ""));
      case "Bill/ListFixedBills":
        runFixedBills(member(r));
        return wrap("fixedBills", new ArrayList<>(member(r).fixedBills.values()));
      case "Bill/CreateFixedBill":
        return saveFixedBill(member(r), r, ids.incrementAndGet());
      case "Bill/UpdateFixedBill":
        return saveFixedBill(member(r), r, r.number("id"));
      case "Bill/DeleteFixedBill":
        return stopFixedBill(member(r), r.number("id"));
      case "Bill/ParseBills":
        member(r);
        return parseBills(r.text("billsPlatform", ""), r.files.get("file"));
      case "Bill/GetRecycle":
        return recycled(member(r));
      case "Bill/ReplyRecycleBills":
        return restoreBills(member(r), idsOf(r));
      case "Bill/DeleteRecycleBills":
        return deleteBills(member(r), idsOf(r));
      case "BillsBook/GetBillsBookNew":
        return defaultBooks(member(r));
      case "BillsBook/Create":
        return saveBook(member(r), r, ids.incrementAndGet());
      case "BillsBook/Update":
        return saveBook(member(r), r, r.number("id"));
      case "BillsBook/RecycleBillsBook":
        return markBooks(member(r), java.util.Collections.singletonList(r.number("id")), 1);
      case "BillsBook/ReplyRecycleBillsBooks":
        return markBooks(member(r), idsOf(r), 0);
      case "BillsBook/DeleteRecycleBillsBooks":
        return deleteBooks(member(r), idsOf(r));
      case "FundAccount/Create":
        return saveAccount(member(r), r, ids.incrementAndGet());
      case "FundAccount/Update":
        return saveAccount(member(r), r, r.number("id"));
      case "FundAccount/RecycleFundAccount":
        return markAccounts(member(r), java.util.Collections.singletonList(r.number("id")), 1);
      case "FundAccount/ReplyRecycleFundAccounts":
        return markAccounts(member(r), idsOf(r), 0);
      case "FundAccount/DeleteRecycleFundAccounts":
        return deleteAccounts(member(r), idsOf(r));
      case "FundAccount/GetAsset":
        return asset(member(r));
      case "FundAccount/GetFundAccountTypes":
        return accountTypes();
      case "FundAccount/Transfer":
        return transfer(member(r), r);
      case "FundAccount/Borrow":
        return borrow(member(r), r);
      case "FundAccount/BorrowUpdate":
        return updateBorrow(member(r), r);
      case "FundAccount/BorrowDelete":
        return deleteBorrow(member(r), r.number("groupId"));
      case "FundAccount/TransferDelete":
        return deleteTransfer(member(r), r.number("groupId"));
      case "Cate/GetCate":
        return cates(member(r));
      case "Cate/Create":
        return createCate(member(r), r);
      case "Cate/Delete":
        return deleteCate(member(r), r.text("id", ""));
      case "Budget/Create":
        return saveBudget(member(r), r, ids.incrementAndGet());
      case "Budget/Update":
        return saveBudget(member(r), r, r.number("id"));
      case "Budget/List":
        return listBudgets(member(r), r);
      case "Budget/Delete":
        return deleteBudget(member(r), r.number("id"));
      case "Inventory/GetInventory":
        return inventory(member(r));
      case "Inventory/CreateInventory":
      case "Inventory/UpdateInventory":
        return saveInventory(member(r), r, member(r).inventories, "清单");
      case "Inventory/AddInventoryItems":
      case "Inventory/UpdateInventoryItems":
        return saveInventory(member(r), r, member(r).inventoryItems, "商品");
      case "Config/ExchangeRate":
        return exchangeRates();
      case "Product/PageList":
        return productPage(r);
      case "Product/OwnList":
        return ownProducts(member(r));
      case "Product/Buy":
        return buy(member(r), (int) r.number("productId"), (int) Math.max(1, r.number("count")));
      case "Order/ConfigList":
        return orderConfig();
      case "Order/GetRechargeDiscountConfig":
        return new JsonObject();
      case "Order/CreateOrder":
        return createOrder(member(r), r);
      case "Order/CheckStatus":
        return orderStatus(member(r), r.text("orderId", ""));
      case "MemberReminder/GetMemberReminder":
        return member(r).reminder;
      case "MemberReminder/UpdateMemberReminder":
        return saveReminder(member(r), r);
      case "MemberTheme/CheckVip":
        return vipCheck(member(r));
      case "MemberTheme/GetMemberThemes":
        return memberThemes(member(r));
      case "MemberTheme/SetDefaultTheme":
        return setDefaultTheme(member(r), (int) r.number("themeId"));
      case "MemberTheme/UpdateThemeCat":
      case "MemberTheme/AddCatToTheme":
        member(r).cats.put((int) r.number("catId"), (int) r.number("themeId"));
        return new JsonObject();
      case "MemberTheme/AddPropToTheme":
        return placeProp(member(r), r);
      case "MemberTheme/UpdateThemeProp":
        return movePlacedProp(member(r), r);
      case "MemberTheme/RecycleThemeProp":
        return recyclePlacedProp(member(r), r.number("id"));
      // ---- the cat game
      case "Product/GetProductCate":
        return productCategories();
      case "MemberCats/GetCats":
        return cats();
      case "MemberCats/DrawWardrobe":
        return drawWardrobe(member(r), (int) r.number("catWardrobeId"));
      case "MemberCats/ChangeWardrobe":
        return changeWardrobe(member(r), (int) r.number("catId"), (int) r.number("catWardrobeId"));
      case "MemberCats/FeedCat":
        return feedCat(member(r), (int) r.number("productId"), r.number("feedingTime"));
      case "Product/TakeConsumeGoldList":
        return takeMealGold(member(r), r);
      case "Member/OwnMedals":
        return medals(member(r));
      case "Member/TakeMedal":
        return takeMedal(member(r), r.text("cate", ""));
      case "Member/ListWeekSign":
        return weekSigns(member(r));
      case "Member/SignNewest":
        return signToday(member(r), r.number("watchVideo") == 1);
      case "Member/SupplementSign":
        return supplementSign(member(r), r.text("day", ""));
      case "Postcard/GetPostcards":
        return postcards(member(r), (int) r.number("order"));
      case "Postcard/GetUnattainedPostcards":
        return unattainedPostcards(member(r));
      case "Postcard/CollectNew":
        return collectPostcard(member(r));
      case "Postcard/GetTodayCollectCount":
        return todayCollects(member(r));
      case "Postcard/Shard":
        return sharePostcard(member(r), (int) r.number("postcardId"));
      case "Post/GetPosts":
        return posts(member(r), (int) Math.max(1, r.number("page")), (int) Math.max(1, r.number("pageSize")));
      case "Post/Read":
        return readPost(member(r), (int) r.number("postId"));
      case "PersonCenter/GetIcon":
        return personCenterIcons();
      case "Operation/GetDialog":
        return wrap("dialog", dialog);
      case "Activity/GetActivity":
        return wrap("act", activity);
      case "SaveMoneyPlan/CreatePlan":
        return createPlan(member(r), r);
      case "SaveMoneyPlan/UpdatePlanStatus":
        return planStatus(member(r), r.number("clientId"), (int) r.number("status"));
      case "SaveMoneyPlan/DeletePlan":
        return planStatus(member(r), r.number("clientId"), -1);
      case "SaveMoneyPlan/GetPlans":
        return new ArrayList<>(member(r).plans.values());
      case "SaveMoneyPlan/UpdatePlan":
        return updatePlan(member(r), r);
      case "SaveMoneyPlan/GetPlanItems":
        return new ArrayList<>(planItems(member(r), r.number("planClientId")).values());
      case "SaveMoneyPlan/AddPlanItems":
        return addPlanItem(member(r), r);
      case "SaveMoneyPlan/UpdatePlanItems":
        return updatePlanItem(member(r), r.number("clientId"), r.number("planClientId"), r.text("desc", ""));
      case "SaveMoneyPlan/DeletePlanItems":
        return deletePlanItem(member(r), r.number("clientId"), r.number("planClientId"));
      default:
        throw new ApiError(404, 404, "no such call: " + r.path);
    }
  }

  // ---------------------------------------------------------------- ads and analytics

  private void addAdPlace(String page, String pageName, String location, String locationName,
      String partner, String partnerAdId) {
    Map<String, Object> ad = new LinkedHashMap<>();
    ad.put("id", ids.incrementAndGet());
    ad.put("widget", 1);
    ad.put("sort", 1);
    ad.put("type", "SDK");
    ad.put("adPartnerKey", partner);
    ad.put("adPartnerAppId", "local-" + partner.toLowerCase(Locale.ROOT));
    ad.put("adPartnerAppSecret", "");
    List<String> adIds = new ArrayList<>();
    adIds.add(partnerAdId);
    ad.put("adPartnerAdId", adIds);
    ad.put("title", pageName + locationName);
    ad.put("fire", "");
    ad.put("expire", "");
    List<Map<String, Object>> ads = new ArrayList<>();
    ads.add(ad);
    Map<String, Object> place = new LinkedHashMap<>();
    place.put("page", page);
    place.put("pageName", pageName);
    place.put("location", location);
    place.put("locationName", locationName);
    place.put("probability", 100);
    place.put("ads", ads);
    adPlaces.add(place);
  }

  /** The ad service's answer: {"status": 200, "data": [placement...]}. */
  private Object adConfig() {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", 200);
    answer.put("data", adPlaces);
    return answer;
  }

  /** Keeps the uploaded batch's records ({"base", "records"}) and answers {"code": 200}. */
  private Object agentUpload(Request r) {
    if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("records")) {
      throw new ApiError(400, 400, "no records");
    }
    String path = r.path.startsWith("data_center/stat/") ? "stat" : "adv";
    for (JsonElement record : r.json.getAsJsonObject().getAsJsonArray("records")) {
      Map<String, Object> kept = new LinkedHashMap<>();
      kept.put("path", path);
      for (Map.Entry<String, JsonElement> e : record.getAsJsonObject().entrySet()) {
        kept.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
      }
      agentRecords.add(kept);
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("code", 200);
    return answer;
  }

  /** The event records uploaded so far, oldest first. */
  public synchronized List<Map<String, Object>> agentRecords() {
    return new ArrayList<>(agentRecords);
  }

  // ---------------------------------------------------------------- members

  private Object signIn(String login, String source, Request r, boolean tourist) {
    Integer id = membersByLogin.get(login);
    Member m;
    if (id == null) {
      m = new Member();
      m.id = (int) ids.incrementAndGet();
      m.tourist = tourist;
      m.createDate = now();
      m.themes.put(DEFAULT_SCENE, m.createDate);
      defaultCates(m);
      m.nickname = r != null && r.get("nickname") != null ? r.get("nickname") : "喵友" + m.id;
      m.avatar = r == null ? null : r.get("avatar");
      if (!tourist) {
        String shown = "Phone".equals(source) ? r.text("phone", "") : m.nickname;
        if ("Phone".equals(source)) m.phone = shown;
        Map<String, Object> way = new LinkedHashMap<>();
        way.put("source", source);
        way.put("nickName", shown);
        m.loginWay.add(way);
      }
      members.put(m.id, m);
      membersByLogin.put(login, m.id);
    } else {
      m = members.get(id);
    }
    // Every sign-in hands out a fresh token; the older ones stop working.
    if (m.token != null) membersByToken.remove(m.token);
    m.token = UUID.randomUUID().toString().replace("-", "");
    membersByToken.put(m.token, m.id);
    return user(m);
  }

  private Object loginByToken(Request r) {
    Integer id = membersByToken.get(r.text("token", ""));
    if (id == null || !String.valueOf(id).equals(r.text("memberId", ""))) {
      throw new ApiError(401, 401, "登录已失效");
    }
    return user(members.get(id));
  }

  private Map<String, Object> bind(Member m, String login, String source, String shown) {
    Integer other = membersByLogin.get(login);
    if (other != null && other != m.id) throw new ApiError(409, 409, "该账号已绑定其他用户");
    membersByLogin.put(login, m.id);
    m.tourist = false;
    if ("Phone".equals(source)) m.phone = shown;
    Map<String, Object> way = new LinkedHashMap<>();
    way.put("source", source);
    way.put("nickName", shown);
    m.loginWay.add(way);
    return user(m);
  }

  /** Moves the member's phone sign-in from oldPhone to phone; answers the member's sign-in ways. */
  private Object changePhone(Member m, String phone, String oldPhone) {
    if (!oldPhone.equals(m.phone)) throw new ApiError(400, 400, "原手机号不符");
    Integer other = membersByLogin.get("phone:" + phone);
    if (other != null && other != m.id) throw new ApiError(409, 409, "该账号已绑定其他用户");
    membersByLogin.remove("phone:" + oldPhone);
    membersByLogin.put("phone:" + phone, m.id);
    m.phone = phone;
    for (Map<String, Object> way : m.loginWay) {
      if ("Phone".equals(way.get("source"))) way.put("nickName", phone);
    }
    return m.loginWay;
  }

  private Map<String, Object> user(Member m) {
    Map<String, Object> u = new LinkedHashMap<>();
    u.put("id", m.id);
    u.put("nickname", m.nickname);
    u.put("avatar", m.avatar);
    u.put("phone", m.phone);
    u.put("createDate", m.createDate);
    u.put("token", m.token);
    u.put("showId", String.valueOf(100000 + m.id));
    u.put("isTourist", m.tourist);
    u.put("loginWay", m.loginWay);
    // No member is ever VIP here: adFree is never sent.
    return u;
  }

  /** The member's daily reminder (title, text, time, on/off, default text or not); empty until saved. */
  private Object saveReminder(Member m, Request r) {
    m.reminder.put("title", r.text("title", ""));
    m.reminder.put("contents", r.text("contents", ""));
    m.reminder.put("reminderTime", r.text("reminderTime", ""));
    m.reminder.put("status", (int) r.number("status"));
    m.reminder.put("isDefault", (int) r.number("isDefault"));
    return new JsonObject();
  }

  private Object gold(Member m) {
    Map<String, Object> g = new LinkedHashMap<>();
    g.put("gold", m.gold);
    return g;
  }

  private final Map<Integer, Boolean> newbieTaken = new HashMap<>();

  private Object hasTaken(Member m) {
    Map<String, Object> t = new LinkedHashMap<>();
    t.put("hasTaken", newbieTaken.containsKey(m.id));
    return t;
  }

  private Object takeNewbieWelfare(Member m) {
    if (newbieTaken.containsKey(m.id)) throw new ApiError(409, 409, "已领取");
    newbieTaken.put(m.id, true);
    m.gold += 100;
    return gold(m);
  }

  // ---------------------------------------------------------------- bills

  private Object saveBill(Member m, Request r, long id) {
    Map<String, Object> old = m.bills.get(id);
    if (old == null && r.get("id") != null) throw new ApiError(404, 404, "账单不存在");
    Map<String, Object> bill = new LinkedHashMap<>();
    bill.put("id", id);
    bill.put("cate", r.get("cate"));
    bill.put("money", r.decimal("money"));
    bill.put("baseMoney", r.decimal("baseMoney"));
    bill.put("rmb", r.decimal("rmb"));
    bill.put("day", r.get("day"));
    bill.put("desc", r.get("desc"));
    bill.put("status", 0);
    bill.put("currency", r.text("currency", "CNY"));
    bill.put("fundAccountId", r.number("fundAccountId"));
    // a bill made without it is an ordinary bill of the list, as the app's own default (1) says
    bill.put("belongBill", r.get("belongBill") == null ? 1 : (int) r.number("belongBill"));
    bill.put("belongFundAccount", (int) r.number("belongFundAccount"));
    bill.put("adjustMoney", r.decimal("adjustMoney"));
    bill.put("groupId", old != null && r.get("groupId") == null ? old.get("groupId") : r.number("groupId"));
    bill.put("billsBookId", r.number("billsBookId"));
    bill.put("billsBookMoney", r.decimal("billsBookMoney"));
    bill.put("clientId", r.number("clientId"));
    bill.put("remark", r.get("remark"));
    bill.put("images", old == null ? null : old.get("images"));
    bill.put("recycled", false);
    bill.put("updateDate", now());
    m.bills.put(id, bill);
    countBooks(m);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("id", id);
    return answer;
  }

  private Object recycleBill(Member m, long id, long groupId) {
    int n = 0;
    for (Map<String, Object> bill : m.bills.values()) {
      boolean inGroup = groupId > 0 && ((Number) bill.get("groupId")).longValue() == groupId;
      if (inGroup || ((Number) bill.get("id")).longValue() == id) {
        bill.put("recycled", true);
        bill.put("updateDate", now());
        n++;
      }
    }
    if (n == 0) throw new ApiError(404, 404, "账单不存在");
    countBooks(m);
    return new JsonObject();
  }

  /** Puts the pictures (their JSON) on bill id, or on every bill of the group when groupId > 0. */
  private Object updateImages(Member m, long id, long groupId, String images) {
    int n = 0;
    for (Map<String, Object> bill : m.bills.values()) {
      long key = ((Number) bill.get(groupId > 0 ? "groupId" : "id")).longValue();
      if (key == (groupId > 0 ? groupId : id)) {
        bill.put("images", images);
        bill.put("updateDate", now());
        n++;
      }
    }
    if (n == 0) throw new ApiError(404, 404, "账单不存在");
    return new JsonObject();
  }

  /** Keeps an uploaded picture (the "file" part); answers the address it is served at: {"dic": {"path"}}. */
  private Object upload(Member m, byte[] file) {
    return wrap("dic", wrap("path", keep(m, file)));
  }

  /** Keeps a picture of the member's; answers the address it is served at. */
  private String keep(Member m, byte[] file) {
    if (file == null || file.length == 0) throw new ApiError(400, 400, "没有文件");
    String path = "files/" + m.id + "-" + UUID.randomUUID() + ".png";
    files.put(path, file);
    return baseUrl() + path;
  }

  /**
   * Keeps a borrow or lend record as its group's bills, the ones the app writes for it: the list's
   * bill (clientId), the from account's side (clientId + 1, money out) and the to account's side
   * (clientId + 2, money in; its amounts in that account's currency); a side without an account is
   * left out. The same record sent again (same clientId) is already kept; another one for a group
   * already held is refused, as changes go through BorrowUpdate.
   */
  private Object borrow(Member m, Request r) {
    long groupId = r.number("groupId");
    if (groupId <= 0) throw new ApiError(400, 400, "没有分组");
    List<Map<String, Object>> held = groupBills(m, groupId);
    if (!held.isEmpty()) {
      if (((Number) held.get(0).get("clientId")).longValue() == r.number("clientId")) return new JsonObject();
      throw new ApiError(409, 409, "借贷记录已存在");
    }
    return writeBorrow(m, r, groupId, null);
  }

  /** A changed record: its group's bills are written anew from it, keeping the group's pictures. */
  private Object updateBorrow(Member m, Request r) {
    long groupId = r.number("groupId");
    List<Map<String, Object>> held = groupBills(m, groupId);
    if (held.isEmpty()) throw new ApiError(404, 404, "借贷记录不存在");
    m.bills.values().removeAll(held);
    return writeBorrow(m, r, groupId, held.get(0).get("images"));
  }

  private Object deleteBorrow(Member m, long groupId) {
    List<Map<String, Object>> held = groupBills(m, groupId);
    if (held.isEmpty()) throw new ApiError(404, 404, "借贷记录不存在");
    m.bills.values().removeAll(held);
    countBooks(m);
    return new JsonObject();
  }

  /** The bills of a group, by client id (the list's bill first). */
  private static List<Map<String, Object>> groupBills(Member m, long groupId) {
    List<Map<String, Object>> group = new ArrayList<>();
    for (Map<String, Object> b : m.bills.values()) {
      if (groupId > 0 && ((Number) b.get("groupId")).longValue() == groupId) group.add(b);
    }
    group.sort((a, b) -> Long.compare(((Number) a.get("clientId")).longValue(), ((Number) b.get("clientId")).longValue()));
    return group;
  }

  private Object writeBorrow(Member m, Request r, long groupId, Object images) {
    long[] accounts = {r.number("fromFundAccountId"), r.number("fromFundAccountId"), r.number("toFundAccountId")};
    double in = r.decimal("money") < 0 ? -1 : 1;
    for (int side = 0; side < 3; side++) {
      if (side > 0 && accounts[side] == 0) continue;
      double sign = side == 0 ? 1 : side == 1 ? -in : in;
      Map<String, Object> bill = groupBill(m, r, groupId, side, r.get("cate"), accounts[side], side == 0 ? 1 : 0, side == 0 ? 0 : 1);
      bill.put("money", sign * r.decimal("money"));
      bill.put("baseMoney", sign * r.decimal(side == 2 ? "toFundAccountBaseMoney" : "baseMoney"));
      bill.put("rmb", sign * r.decimal(side == 2 ? "toFundAccountRMB" : "rMB"));
      bill.put("billsBookId", r.number("billsBookId"));
      bill.put("billsBookMoney", sign * r.decimal("billsBookMoney"));
      bill.put("images", images);
    }
    countBooks(m);
    return new JsonObject();
  }

  /**
   * Keeps a bill of group groupId with r's day, description and currency, client id r's clientId +
   * offset, in no book and with no amounts yet (the caller puts them).
   */
  private Map<String, Object> groupBill(Member m, Request r, long groupId, int offset, String cate, long account,
      int belongBill, int belongFundAccount) {
    long id = ids.incrementAndGet();
    Map<String, Object> bill = new LinkedHashMap<>();
    bill.put("id", id);
    bill.put("cate", cate);
    bill.put("day", r.get("day"));
    bill.put("desc", r.get("desc"));
    bill.put("status", 0);
    bill.put("currency", r.text("currency", "CNY"));
    bill.put("fundAccountId", account);
    bill.put("belongBill", belongBill);
    bill.put("belongFundAccount", belongFundAccount);
    bill.put("adjustMoney", 0.0);
    bill.put("groupId", groupId);
    bill.put("billsBookId", 0L);
    bill.put("clientId", r.number("clientId") + offset);
    bill.put("remark", null);
    bill.put("images", null);
    bill.put("recycled", false);
    bill.put("updateDate", now());
    m.bills.put(id, bill);
    return bill;
  }

  private Object listBills(Member m, String start, String end) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> bill : m.bills.values()) {
      String day = String.valueOf(bill.get("day"));
      if (live(m, bill) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
        out.add(bill);
      }
    }
    return wrap("bills", out);
  }

  /** The live bills changed after updateDate (all of them for an empty date). */
  private Object syncBills(Member m, String since) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> bill : m.bills.values()) {
      if (live(m, bill) && String.valueOf(bill.get("updateDate")).compareTo(since) > 0) {
        out.add(bill);
      }
    }
    return wrap("bills", out);
  }

  /**
   * The columns each bill source's export holds, by source short name: time, category,
   * description, in or out ("收/支"; none where the amount's sign tells it) and amount.
   */
  private static final Map<String, String[]> BILL_COLUMNS = new LinkedHashMap<>();

  static {
    BILL_COLUMNS.put("wechat", new String[] {"交易时间", "交易类型", "商品", "收/支", "金额(元)"});
    BILL_COLUMNS.put("alipay", new String[] {"交易时间", "交易分类", "商品说明", "收/支", "金额"});
    BILL_COLUMNS.put("export", new String[] {"时间", "分类", "备注", null, "金额"});
  }

  /**
   * Reads the bills of an exported csv file (UTF-8, or GBK as some sources write it): the rows
   * below the source's header row, each an expense (type 1, amount negative) or an income (type
   * 2); rows neither in nor out, or without an amount, are left out.
   */
  private static Object parseBills(String platform, byte[] file) {
    String[] columns = BILL_COLUMNS.get(platform);
    if (columns == null) throw new ApiError(400, 331, "暂不支持该账单来源哦喵~");
    if (file == null || file.length == 0) throw new ApiError(400, 332, "文件是空的哦喵~");
    List<List<String>> rows = new ArrayList<>();
    for (String line : decode(file).split("\r?\n")) rows.add(csvCells(line));
    int[] at = null;
    int header = 0;
    for (; header < rows.size() && at == null; header++) at = columnsAt(rows.get(header), columns);
    if (at == null) throw new ApiError(400, 333, "文件内容与所选账单来源不符哦喵~");
    List<Map<String, Object>> out = new ArrayList<>();
    for (int i = header; i < rows.size(); i++) {
      List<String> row = rows.get(i);
      if (row.size() <= at[4] || row.size() <= at[0]) continue;
      String amount = row.get(at[4]).replace("¥", "").replace("￥", "").replace(",", "").trim();
      String time = serverTime(row.get(at[0]));
      if (amount.isEmpty() || time == null) continue;
      double money;
      try {
        money = Double.parseDouble(amount);
      } catch (NumberFormatException e) {
        continue;
      }
      int type;
      if (at[3] < 0) {
        type = money < 0 ? 1 : 2;
      } else {
        String io = row.size() > at[3] ? row.get(at[3]).trim() : "";
        if (io.equals("支出")) type = 1;
        else if (io.equals("收入")) type = 2;
        else continue;
      }
      Map<String, Object> bill = new LinkedHashMap<>();
      bill.put("cate", row.size() > at[1] ? row.get(at[1]).trim() : "");
      bill.put("createDate", time);
      bill.put("desc", row.size() > at[2] ? row.get(at[2]).trim() : "");
      bill.put("money", type == 1 ? -Math.abs(money) : Math.abs(money));
      bill.put("type", type);
      out.add(bill);
    }
    return out;
  }

  private static String decode(byte[] file) {
    try {
      return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(file)).toString().replace("\uFEFF", "");
    } catch (java.nio.charset.CharacterCodingException e) {
      return new String(file, java.nio.charset.Charset.forName("GBK"));
    }
  }

  /** The cells of one csv line; a quoted cell may hold commas and doubled quotes. */
  private static List<String> csvCells(String line) {
    List<String> cells = new ArrayList<>();
    StringBuilder cell = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      if (quoted) {
        if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
          cell.append('"');
          i++;
        } else if (c == '"') {
          quoted = false;
        } else {
          cell.append(c);
        }
      } else if (c == '"') {
        quoted = true;
      } else if (c == ',') {
        cells.add(cell.toString().trim());
        cell.setLength(0);
      } else {
        cell.append(c);
      }
    }
    cells.add(cell.toString().trim());
    return cells;
  }

  /** Where each of the source's columns stands in this row, or null when it is not the header. */
  private static int[] columnsAt(List<String> row, String[] columns) {
    int[] at = new int[columns.length];
    for (int c = 0; c < columns.length; c++) {
      at[c] = columns[c] == null ? -1 : row.indexOf(columns[c]);
      if (columns[c] != null && at[c] < 0) return null;
    }
    return at;
  }

  /** A source's time text ("2026-12-01 12:30:00", "2026/12/1 12:30", "2026-12-01") in the server's form. */
  private static String serverTime(String text) {
    String t = text.trim().replace('/', '-');
    for (String pattern : new String[] {"yyyy-M-d H:m:s", "yyyy-M-d H:m", "yyyy-M-d"}) {
      SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.CHINA);
      in.setLenient(false);
      java.text.ParsePosition pos = new java.text.ParsePosition(0);
      Date d = in.parse(t, pos);
      if (d != null && pos.getIndex() == t.length()) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
      }
    }
    return null;
  }

  /** A bill the member sees: not in the recycle bin, and its book not in it either. */
  private static boolean live(Member m, Map<String, Object> bill) {
    Map<String, Object> book = m.books.get(((Number) bill.get("billsBookId")).longValue());
    return !(Boolean) bill.get("recycled") && (book == null || ((Integer) book.get("status")) == 0);
  }

  /** The recycle bin: recycled bills, and the recycled books and fund accounts. */
  private Object recycled(Member m) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> bill : m.bills.values()) {
      if ((Boolean) bill.get("recycled")) out.add(bill);
    }
    List<Map<String, Object>> books = new ArrayList<>();
    for (Map<String, Object> book : m.books.values()) {
      if (((Integer) book.get("status")) == 1) books.add(book);
    }
    List<Map<String, Object>> accounts = new ArrayList<>();
    for (Map<String, Object> a : m.accounts.values()) {
      if (((Integer) a.get("status")) == 1) accounts.add(a);
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("bills", out);
    answer.put("billsBooks", books);
    answer.put("fundAccounts", accounts);
    return answer;
  }

  private Object restoreBills(Member m, List<Long> idList) {
    for (Long id : idList) {
      Map<String, Object> bill = m.bills.get(id);
      if (bill != null) {
        bill.put("recycled", false);
        bill.put("updateDate", now());
      }
    }
    countBooks(m);
    return new JsonObject();
  }

  private Object deleteBills(Member m, List<Long> idList) {
    for (Long id : idList) {
      Map<String, Object> bill = m.bills.get(id);
      if (bill != null && (Boolean) bill.get("recycled")) m.bills.remove(id);
    }
    return new JsonObject();
  }

  private List<Long> idsOf(Request r) {
    List<Long> out = new ArrayList<>();
    if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("ids")) {
      for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("ids")) out.add(e.getAsLong());
    }
    return out;
  }

  // ---------------------------------------------------------------- timed (fixed) bills

  /** The calendar the recurring bills' schedule and the cats' meals follow: this machine's, moved on by passDays. */
  private volatile java.time.Clock clock = java.time.Clock.systemDefaultZone();

  /** Lets [days] days go by: the bills the running recurring ones owe are recorded on the next call, and the meals under way end. */
  public void passDays(int days) {
    clock = java.time.Clock.offset(clock, java.time.Duration.ofDays(days));
  }

  private Object saveFixedBill(Member m, Request r, long id) {
    Map<String, Object> old = m.fixedBills.get(id);
    if (old == null && r.get("id") != null) throw new ApiError(404, 404, "定时账单不存在");
    Map<String, Object> f = new LinkedHashMap<>();
    f.put("id", id);
    f.put("type", (int) r.number("type"));
    f.put("cate", r.get("cate"));
    f.put("money", r.decimal("money"));
    f.put("desc", r.get("desc"));
    f.put("day", (int) r.number("day"));
    f.put("currency", r.text("currency", "CNY"));
    f.put("fundAccountId", r.number("fundAccountId"));
    f.put("toFundAccountId", r.number("toFundAccountId"));
    f.put("baseMoney", r.decimal("baseMoney"));
    f.put("rmb", r.decimal("rMB"));
    f.put("billsBookId", r.number("billsBookId"));
    f.put("billsBookMoney", r.decimal("billsBookMoney"));
    f.put("endDate", r.get("endDate"));
    f.put("end", false);
    f.put("status", 0);
    // the first day the schedule still has to run (a new bill starts today)
    f.put("nextDay", old == null ? java.time.LocalDate.now(clock).toString() : old.get("nextDay"));
    m.fixedBills.put(id, f);
    runFixedBills(m);
    return wrap("id", id);
  }

  private Object stopFixedBill(Member m, long id) {
    Map<String, Object> f = m.fixedBills.get(id);
    if (f == null) throw new ApiError(404, 404, "定时账单不存在");
    f.put("end", true);
    return new JsonObject();
  }

  /**
   * Records the bills the running timed bills owe up to today: daily (type 2: every day, or day 1
   * working days), every day (day 0), weekly (type 0, day 1 = Monday .. 7 = Sunday) or monthly
   * (type 1, that day of the month, the last day in a shorter month), until their end date.
   */
  private void runFixedBills(Member m) {
    java.time.LocalDate today = java.time.LocalDate.now(clock);
    for (Map<String, Object> f : m.fixedBills.values()) {
      if ((Boolean) f.get("end")) continue;
      java.time.LocalDate last = today;
      Object endDate = f.get("endDate");
      if (endDate != null && String.valueOf(endDate).length() >= 10) {
        java.time.LocalDate end = java.time.LocalDate.parse(String.valueOf(endDate).substring(0, 10));
        if (end.isBefore(last)) last = end;
      }
      java.time.LocalDate d = java.time.LocalDate.parse(String.valueOf(f.get("nextDay")));
      for (; !d.isAfter(last); d = d.plusDays(1)) {
        if (due(f, d)) recordFixedBill(m, f, d);
      }
      f.put("nextDay", d.toString());
      if (last.isBefore(today)) f.put("end", true);
    }
  }

  private static boolean due(Map<String, Object> f, java.time.LocalDate d) {
    int type = (Integer) f.get("type");
    int day = (Integer) f.get("day");
    // daily: every day (0) or working days (1, Monday to Friday)
    if (type == 2) return day == 0 || d.getDayOfWeek().getValue() <= 5;
    if (day == 0) return true;
    if (type == 0) return d.getDayOfWeek().getValue() == day;
    return d.getDayOfMonth() == Math.min(day, d.lengthOfMonth());
  }

  private void recordFixedBill(Member m, Map<String, Object> f, java.time.LocalDate d) {
    Request r = new Request();
    for (String k : new String[] {"cate", "money", "desc", "currency", "fundAccountId", "baseMoney", "rmb",
        "billsBookId", "billsBookMoney"}) {
      Object v = f.get(k);
      if (v != null) r.fields.put(k, String.valueOf(v));
    }
    r.fields.put("day", d.toString());
    saveBill(m, r, ids.incrementAndGet());
  }

  // ---------------------------------------------------------------- bill books

  private Object defaultBooks(Member m) {
    boolean created = false;
    if (m.books.isEmpty()) {
      Map<String, Object> book = newBook(ids.incrementAndGet(), m.id, "日常账本", "cover_1", "CNY", 1);
      m.books.put((Long) book.get("id"), book);
      created = true;
    }
    countBooks(m);
    List<Map<String, Object>> live = new ArrayList<>();
    for (Map<String, Object> book : m.books.values()) {
      if (((Integer) book.get("status")) == 0) live.add(book);
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("createDefault", created);
    answer.put("billsBook", live);
    return answer;
  }

  private Object saveBook(Member m, Request r, long id) {
    Map<String, Object> old = m.books.get(id);
    if (old == null && r.get("id") != null) throw new ApiError(404, 404, "账本不存在");
    Map<String, Object> book = newBook(id, m.id, r.text("name", ""), r.text("cover", ""),
        r.text("currency", "CNY"), (int) Math.max(1, r.number("beginDayOfMonth")));
    if (old != null) book.put("createDate", old.get("createDate"));
    m.books.put(id, book);
    countBooks(m);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("billsBook", book);
    return answer;
  }

  /** status 1 puts books in the recycle bin, 0 takes them out. */
  private Object markBooks(Member m, List<Long> idList, int status) {
    for (Long id : idList) {
      Map<String, Object> b = m.books.get(id);
      if (b == null) throw new ApiError(404, 404, "账本不存在");
      b.put("status", status);
      b.put("lastUpdateDate", now());
      // the book's bills come back with it on the next sync
      markBillsChanged(m, "billsBookId", id);
    }
    return new JsonObject();
  }

  /** Marks the bills whose field holds id as changed now, so the next sync reads them again. */
  private void markBillsChanged(Member m, String field, long id) {
    for (Map<String, Object> bill : m.bills.values()) {
      if (((Number) bill.get(field)).longValue() == id) bill.put("updateDate", now());
    }
  }

  private Object deleteBooks(Member m, List<Long> idList) {
    for (Long id : idList) {
      Map<String, Object> b = m.books.get(id);
      if (b != null && ((Integer) b.get("status")) == 1) m.books.remove(id);
    }
    return new JsonObject();
  }

  private static Map<String, Object> newBook(long id, int memberId, String name, String cover,
      String currency, int beginDay) {
    Map<String, Object> book = new LinkedHashMap<>();
    book.put("id", id);
    book.put("memberId", memberId);
    book.put("name", name);
    book.put("billCount", 0);
    book.put("cover", cover);
    book.put("currency", currency);
    book.put("beginDayOfMonth", beginDay);
    book.put("income", 0.0);
    book.put("appear", 0.0);
    book.put("status", 0);
    book.put("createDate", now());
    book.put("lastUpdateDate", now());
    book.put("isSample", 0);
    return book;
  }

  /** Recounts each book's bills, income and spending from the live bills. */
  private static void countBooks(Member m) {
    for (Map<String, Object> book : m.books.values()) {
      long id = (Long) book.get("id");
      int count = 0;
      double income = 0;
      double appear = 0;
      for (Map<String, Object> bill : m.bills.values()) {
        if ((Boolean) bill.get("recycled") || ((Number) bill.get("billsBookId")).longValue() != id) continue;
        count++;
        double money = ((Number) bill.get("billsBookMoney")).doubleValue();
        if (money >= 0) income += money; else appear -= money;
      }
      book.put("billCount", count);
      book.put("income", income);
      book.put("appear", appear);
      book.put("lastUpdateDate", now());
    }
  }

  // ---------------------------------------------------------------- fund accounts

  private Object saveAccount(Member m, Request r, long id) {
    Map<String, Object> old = m.accounts.get(id);
    if (old == null && r.get("id") != null) throw new ApiError(404, 404, "账户不存在");
    Map<String, Object> a = new LinkedHashMap<>();
    a.put("id", id);
    a.put("memberId", m.id);
    a.put("fundAccountTypeId", (int) r.number("fundAccountTypeId"));
    a.put("newFundAccountTypeId", typeKind((int) r.number("fundAccountTypeId")));
    a.put("fundAccountTypeName", typeName((int) r.number("fundAccountTypeId")));
    a.put("fundAccountTypeIcon", "");
    a.put("fundAccountTypeType", typeGroup((int) r.number("fundAccountTypeId")));
    a.put("balance", r.decimal("balance"));
    a.put("income", old == null ? 0.0 : old.get("income"));
    a.put("appear", old == null ? 0.0 : old.get("appear"));
    a.put("name", r.text("name", ""));
    a.put("desc", r.get("desc"));
    a.put("currency", r.text("currency", "CNY"));
    a.put("status", 0);
    a.put("index", old == null ? m.accounts.size() : old.get("index"));
    a.put("fundAccountTypeIconId", (int) r.number("iconId"));
    m.accounts.put(id, a);
    if (r.decimal("balance") != 0) {
      // the opening balance (or the adjustment) as the bill the app keeps for it, with the request's client id
      Map<String, Object> bill = groupBill(m, r, 0, 0, "余额调整为", id, 0, 1);
      amounts(bill, r.decimal("balance"), r.decimal("balance"), r.decimal("rmb"));
      bill.put("day", now());
      bill.put("desc", old == null ? "账本" + r.text("name", "") + "创建" : "余额调整");
      bill.put("adjustMoney", r.decimal("adjustMoney"));
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("account", a);
    return answer;
  }

  /** status 1 puts accounts in the recycle bin, 0 takes them out. */
  private Object markAccounts(Member m, List<Long> idList, int status) {
    for (Long id : idList) {
      Map<String, Object> a = m.accounts.get(id);
      if (a == null) throw new ApiError(404, 404, "账户不存在");
      a.put("status", status);
      a.put("lastUpdateDate", now());
      // a restored account's bills come back with it on the next sync
      if (status == 0) markBillsChanged(m, "fundAccountId", id);
    }
    return new JsonObject();
  }

  private Object deleteAccounts(Member m, List<Long> idList) {
    for (Long id : idList) {
      Map<String, Object> a = m.accounts.get(id);
      if (a != null && ((Integer) a.get("status")) == 1) m.accounts.remove(id);
    }
    return new JsonObject();
  }

  private Object asset(Member m) {
    List<Map<String, Object>> live = new ArrayList<>();
    for (Map<String, Object> a : m.accounts.values()) {
      if (((Integer) a.get("status")) == 0) live.add(a);
    }
    return wrap("fundAccounts", live);
  }

  private static final String[][] TYPES = {
      {"1", "资金", "现金"}, {"2", "资金", "储蓄卡"}, {"3", "信用", "信用卡"}, {"4", "债务", "借入"}, {"5", "债务", "借出"}};

  private static String typeName(int id) {
    for (String[] t : TYPES) if (Integer.parseInt(t[0]) == id) return t[2];
    return "其它";
  }

  private static int typeGroup(int id) {
    return id == 3 ? 2 : id == 4 || id == 5 ? 3 : 1;
  }

  /**
   * newFundAccountTypeId, the kind the account pickers filter on (FundAccountPopupController):
   * 1 money (cash, card), 2 credit, 3 borrowed from (借入), 4 lent to (借出).
   */
  private static int typeKind(int id) {
    return id <= 2 ? 1 : id - 1;
  }

  private Object accountTypes() {
    Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
    for (String[] t : TYPES) {
      Map<String, Object> v = new LinkedHashMap<>();
      v.put("id", Integer.parseInt(t[0]));
      v.put("name", t[2]);
      v.put("groupName", t[1]);
      v.put("status", 0);
      groups.computeIfAbsent(t[1], k -> new ArrayList<>()).add(v);
    }
    List<Map<String, Object>> types = new ArrayList<>();
    for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
      Map<String, Object> type = new LinkedHashMap<>();
      type.put("key", g.getKey());
      type.put("value", g.getValue());
      types.add(type);
    }
    return wrap("types", types);
  }

  /**
   * Moves the money between the two accounts (the fee off the source) and keeps the record with its
   * group's bills, the ones the app writes for it: the source's side (clientId, money out), the
   * target's (clientId + 1, money in) and the fee (clientId + 2, an expense of the source), in no book.
   */
  private Object transfer(Member m, Request r) {
    Map<String, Object> from = m.accounts.get(r.number("fromFundAccountId"));
    Map<String, Object> to = m.accounts.get(r.number("toFundAccountId"));
    if (from == null || to == null) throw new ApiError(404, 404, "账户不存在");
    double money = r.decimal("money");
    double fee = r.decimal("serviceCharge");
    from.put("balance", ((Number) from.get("balance")).doubleValue() - r.decimal("baseMoney") - fee);
    to.put("balance", ((Number) to.get("balance")).doubleValue() + r.decimal("toBaseMoney"));
    Map<String, Object> t = new LinkedHashMap<>(r.fields);
    t.put("money", money);
    long groupId = r.number("groupId");
    m.transfers.put(groupId, t);
    amounts(groupBill(m, r, groupId, 0, "内部转账", r.number("fromFundAccountId"), 0, 1), -money, -r.decimal("baseMoney"), -r.decimal("rMB"));
    amounts(groupBill(m, r, groupId, 1, "内部转账", r.number("toFundAccountId"), 0, 1), money, r.decimal("toBaseMoney"), r.decimal("rMB"));
    if (fee > 0) {
      amounts(groupBill(m, r, groupId, 2, "其它", r.number("fromFundAccountId"), 1, 1), -fee,
          -r.decimal("serviceChargeBaseMoney"), -r.decimal("serviceChargeRMB"));
    }
    return new JsonObject();
  }

  /** A bill's amounts, its book's amount being its money. */
  private static void amounts(Map<String, Object> bill, double money, double baseMoney, double rmb) {
    bill.put("money", money);
    bill.put("baseMoney", baseMoney);
    bill.put("rmb", rmb);
    bill.put("billsBookMoney", money);
  }

  /** Undoes a transfer: the money goes back to where it came from, and its bills go. */
  private Object deleteTransfer(Member m, long groupId) {
    Map<String, Object> t = m.transfers.remove(groupId);
    if (t == null) throw new ApiError(404, 404, "转账不存在");
    m.bills.values().removeAll(groupBills(m, groupId));
    Map<String, Object> from = m.accounts.get(Long.parseLong(String.valueOf(t.get("fromFundAccountId"))));
    Map<String, Object> to = m.accounts.get(Long.parseLong(String.valueOf(t.get("toFundAccountId"))));
    double fee = Double.parseDouble(String.valueOf(t.get("serviceCharge")));
    if (from != null) {
      from.put("balance", ((Number) from.get("balance")).doubleValue()
          + Double.parseDouble(String.valueOf(t.get("baseMoney"))) + fee);
    }
    if (to != null) {
      to.put("balance", ((Number) to.get("balance")).doubleValue()
          - Double.parseDouble(String.valueOf(t.get("toBaseMoney"))));
    }
    return new JsonObject();
  }

  // ---------------------------------------------------------------- categories

  private Object createCate(Member m, Request r) {
    String title = r.text("title", "");
    int type = (int) r.number("type");
    for (Map<String, Object> c : m.cates.values()) {
      if (title.equals(c.get("title")) && ((Integer) c.get("type")) == type) {
        throw new ApiError(409, 409, "类别已存在");
      }
    }
    return wrap("cate", addCate(m, title, type, r.text("icon0", ""), r.text("icon", ""), true, 999));
  }

  private Map<String, Object> addCate(Member m, String title, int type, String icon0, String icon, boolean custom, int sort) {
    long sx = ids.incrementAndGet();
    Map<String, Object> c = new LinkedHashMap<>();
    c.put("id", "c" + sx);
    c.put("key", (custom ? "custom_" : "cate_") + sx);
    c.put("title", title);
    c.put("isCustom", custom);
    c.put("type", type);
    c.put("icon0", icon0);
    c.put("icon", icon);
    c.put("status", 0);
    c.put("sort", sort);
    c.put("sxId", sx);
    c.put("hidden", false);
    c.put("userId", m.id);
    m.cates.put((String) c.get("id"), c);
    return c;
  }

  /**
   * A new member's categories are the app's own: the expense (type 1) and income (type 2) enums, in their order, with
   * the names of their pictures (the centre picture as icon0, the grid's as icon).
   */
  private void defaultCates(Member m) {
    for (BillCate e : ExpenseCategory.values()) addCate(m, e.getTitle(), 1, iconName(e.getResIdCenter()), iconName(e.getResId()), false, e.getIndex());
    for (BillCate e : EarningCategory.values()) addCate(m, e.getTitle(), 2, iconName(e.getResIdCenter()), iconName(e.getResId()), false, e.getIndex());
  }

  private static String iconName(int resId) {
    for (java.lang.reflect.Field f : R.drawable.class.getFields()) {
      try {
        if (f.getInt(null) == resId) return f.getName();
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return "";
  }

  /** Cate/GetCate: the member's expense categories ("appear") and income ones. */
  private Object cates(Member m) {
    List<Map<String, Object>> appear = new ArrayList<>();
    List<Map<String, Object>> income = new ArrayList<>();
    for (Map<String, Object> c : m.cates.values()) ((Integer) c.get("type") == 1 ? appear : income).add(c);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("appear", appear);
    answer.put("income", income);
    return answer;
  }

  private Object deleteCate(Member m, String id) {
    if (m.cates.remove(id) == null) throw new ApiError(404, 404, "类别不存在");
    return new JsonObject();
  }

  // ---------------------------------------------------------------- budgets

  private static boolean samePeriod(Map<String, Object> b, long book, long type, long year, long num) {
    return ((Number) b.get("billsBookId")).longValue() == book && ((Number) b.get("type")).longValue() == type
        && ((Number) b.get("year")).longValue() == year && ((Number) b.get("num")).longValue() == num;
  }

  /** One budget per book, category and period; the category's title and icons go with it. */
  private Object saveBudget(Member m, Request r, long id) {
    if (r.get("id") != null && !m.budgets.containsKey(id)) throw new ApiError(404, 404, "预算不存在");
    long book = r.number("billsBookId");
    long cateId = r.number("cateId");
    for (Map<String, Object> b : m.budgets.values()) {
      if (((Number) b.get("id")).longValue() != id && ((Number) b.get("cateId")).longValue() == cateId
          && samePeriod(b, book, r.number("type"), r.number("year"), r.number("num"))) {
        throw new ApiError(409, 409, "预算已存在");
      }
    }
    Map<String, Object> b = new LinkedHashMap<>();
    b.put("id", id);
    b.put("billsBookId", book);
    b.put("cateId", cateId);
    b.put("money", r.decimal("money"));
    b.put("currency", r.text("currency", "CNY"));
    b.put("type", r.number("type"));
    b.put("year", r.number("year"));
    b.put("num", r.number("num"));
    for (Map<String, Object> c : m.cates.values()) {
      if (((Number) c.get("sxId")).longValue() == cateId) {
        b.put("cateTitle", c.get("title"));
        b.put("icon0", c.get("icon0"));
        b.put("icon", c.get("icon"));
      }
    }
    m.budgets.put(id, b);
    return wrap("budget", b);
  }

  private Object listBudgets(Member m, Request r) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Map<String, Object> b : m.budgets.values()) {
      if (samePeriod(b, r.number("billsBookId"), r.number("type"), r.number("year"), r.number("num"))) list.add(b);
    }
    return wrap("budgets", list);
  }

  /** Deleting a period's total budget (category 0) takes its category budgets with it. */
  private Object deleteBudget(Member m, long id) {
    Map<String, Object> b = m.budgets.remove(id);
    if (b == null) throw new ApiError(404, 404, "预算不存在");
    if (((Number) b.get("cateId")).longValue() == 0) {
      m.budgets.values().removeIf(o -> samePeriod(o, ((Number) b.get("billsBookId")).longValue(),
          ((Number) b.get("type")).longValue(), ((Number) b.get("year")).longValue(), ((Number) b.get("num")).longValue()));
    }
    return new JsonObject();
  }

  // ---------------------------------------------------------------- savings plans

  private Object createPlan(Member m, Request r) {
    Map<String, Object> p = new LinkedHashMap<>();
    planFields(p, r);
    p.put("clientId", r.number("clientId"));
    p.put("memberId", m.id);
    p.put("status", 1);
    p.put("createDate", now());
    p.put("lastUpdateDate", now());
    m.plans.put(r.number("clientId"), p);
    return new JsonObject();
  }

  /** The plan's fields that the app sends when creating or changing it. */
  private static void planFields(Map<String, Object> p, Request r) {
    for (String key : new String[] {"name", "planIcon", "startDate", "endDate", "planCurrency"}) p.put(key, r.text(key, ""));
    for (String key : new String[] {"planCycle", "planType"}) p.put(key, r.number(key));
    p.put("planMoney", r.decimal("planMoney"));
    p.put("cycleMoney", r.decimal("cycleMoney"));
  }

  private Map<String, Object> plan(Member m, long clientId) {
    Map<String, Object> p = m.plans.get(clientId);
    if (p == null) throw new ApiError(404, 404, "计划不存在");
    return p;
  }

  /** A changed plan (its name, cover, dates, amounts); its saved money stays what its deposits make. */
  private Object updatePlan(Member m, Request r) {
    Map<String, Object> p = plan(m, r.number("clientId"));
    planFields(p, r);
    p.put("lastUpdateDate", now());
    return new JsonObject();
  }

  private Map<Long, Map<String, Object>> planItems(Member m, long planClientId) {
    plan(m, planClientId);
    return m.planItems.computeIfAbsent(planClientId, k -> new LinkedHashMap<>());
  }

  /** A deposit into a plan, kept under its client id; the plan's saved money is its deposits' sum. */
  private Object addPlanItem(Member m, Request r) {
    Map<String, Object> item = new LinkedHashMap<>();
    for (String key : new String[] {"saveDate", "desc", "createDate", "tranDesc", "lastUpdateDate"}) item.put(key, r.text(key, ""));
    for (String key : new String[] {"clientId", "planClientId", "planId", "groupId", "status", "num"}) item.put(key, r.number(key));
    item.put("saveMoney", r.decimal("saveMoney"));
    planItems(m, r.number("planClientId")).put(r.number("clientId"), item);
    return savedMoney(m, r.number("planClientId"));
  }

  private Map<String, Object> planItem(Member m, long clientId, long planClientId) {
    Map<String, Object> item = planItems(m, planClientId).get(clientId);
    if (item == null) throw new ApiError(404, 404, "存钱记录不存在");
    return item;
  }

  private Object updatePlanItem(Member m, long clientId, long planClientId, String desc) {
    Map<String, Object> item = planItem(m, clientId, planClientId);
    item.put("desc", desc);
    item.put("lastUpdateDate", now());
    return new JsonObject();
  }

  /** A deleted deposit stays with status 1 and no longer counts in its plan's saved money. */
  private Object deletePlanItem(Member m, long clientId, long planClientId) {
    Map<String, Object> item = planItem(m, clientId, planClientId);
    item.put("status", 1);
    item.put("lastUpdateDate", now());
    return savedMoney(m, planClientId);
  }

  private Object savedMoney(Member m, long planClientId) {
    double saved = 0;
    for (Map<String, Object> item : planItems(m, planClientId).values()) {
      if (((Number) item.get("status")).intValue() != 1) saved += (Double) item.get("saveMoney");
    }
    plan(m, planClientId).put("savedMoney", saved);
    return new JsonObject();
  }

  /** A plan's new status: 2 finished, -1 deleted. */
  private Object planStatus(Member m, long clientId, int status) {
    Map<String, Object> p = m.plans.get(clientId);
    if (p == null) throw new ApiError(404, 404, "计划不存在");
    p.put("status", status);
    p.put("lastUpdateDate", now());
    return new JsonObject();
  }

  // ---------------------------------------------------------------- shopping lists

  /** The covers a new shopping list can take. */
  private static final String[] SHOPPING_ICONS = {"shopping_cover_1", "shopping_cover_2", "shopping_cover_3", "shopping_cover_4"};

  /** The recommended lists (templates): id, name, cover and its items as {name, money, count, cate}. */
  private static final Object[][] SHOPPING_TEMPLATES = {
    {"t1", "周末超市", "shopping_cover_1", new Object[][] {{"牛奶", 6.5, 2, "餐饮"}, {"鸡蛋", 12.0, 1, "餐饮"}}},
    {"t2", "猫咪用品", "shopping_cover_2", new Object[][] {{"猫砂", 39.0, 1, "其它"}, {"猫粮", 89.0, 1, "其它"}}},
  };

  /**
   * Saves a batch of lists or items (body {"items": [...]}), each under its client id: a new one
   * is added, a known one takes the values sent. The member and a server id go with each.
   */
  private Object saveInventory(Member m, Request r, Map<Long, JsonObject> into, String what) {
    if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("items")) {
      throw new ApiError(400, 400, "没有" + what);
    }
    for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("items")) {
      JsonObject row = e.getAsJsonObject().deepCopy();
      long clientId = row.get("clientId").getAsLong();
      JsonObject old = into.get(clientId);
      row.addProperty("id", old == null ? ids.incrementAndGet() : old.get("id").getAsLong());
      row.addProperty("memberId", m.id);
      into.put(clientId, row);
    }
    return new JsonObject();
  }

  /** The member's lists and items (deleted ones with status 0), the templates and the covers. */
  private Object inventory(Member m) {
    List<Map<String, Object>> icons = new ArrayList<>();
    for (int i = 0; i < SHOPPING_ICONS.length; i++) {
      Map<String, Object> icon = new LinkedHashMap<>();
      icon.put("id", i + 1);
      icon.put("icon", SHOPPING_ICONS[i]);
      icon.put("shareIcon", SHOPPING_ICONS[i] + "_share");
      icons.add(icon);
    }
    List<Map<String, Object>> temps = new ArrayList<>();
    List<Map<String, Object>> tempItems = new ArrayList<>();
    int itemId = 1;
    for (Object[] t : SHOPPING_TEMPLATES) {
      Map<String, Object> temp = new LinkedHashMap<>();
      temp.put("tempId", t[0]);
      temp.put("name", t[1]);
      temp.put("icon", t[2]);
      temp.put("shareIcon", t[2] + "_share");
      temp.put("status", 1);
      temps.add(temp);
      for (Object[] g : (Object[][]) t[3]) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", itemId++);
        item.put("inventoryTempId", t[0]);
        item.put("name", g[0]);
        item.put("money", g[1]);
        item.put("count", g[2]);
        item.put("cate", g[3]);
        item.put("status", 1);
        tempItems.add(item);
      }
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("inventorys", new ArrayList<>(m.inventories.values()));
    answer.put("inventoryItems", new ArrayList<>(m.inventoryItems.values()));
    answer.put("tempInventorys", temps);
    answer.put("tempInventoryItems", tempItems);
    answer.put("inventoryIcons", icons);
    return answer;
  }

  // ---------------------------------------------------------------- rates

  private Object exchangeRates() {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Map.Entry<String, Object[]> e : rates.entrySet()) {
      Map<String, Object> rate = new LinkedHashMap<>();
      rate.put("name", e.getValue()[0]);
      rate.put("shortName", e.getKey());
      rate.put("rate", e.getValue()[1]);
      rate.put("symbol", e.getValue()[2]);
      rate.put("custom", 0.0);
      list.add(rate);
    }
    return wrap("exchange", list);
  }

  // ---------------------------------------------------------------- products

  private void addProduct(int id, String name, int cate, int gold, double price, boolean vip) {
    Map<String, Object> p = new LinkedHashMap<>();
    p.put("id", id);
    p.put("name", name);
    p.put("cate", cate);
    p.put("count", 0);
    p.put("fragmentCount", 0);
    p.put("gold", gold);
    p.put("isNew", false);
    p.put("orderNum", id);
    p.put("saleType", price > 0 ? 1 : 0);
    p.put("needVip", vip);
    p.put("isHot", false);
    p.put("payType", price > 0 ? 1 : 0);
    p.put("price", price);
    p.put("fitCats", "");
    products.add(p);
  }

  /**
   * A food's or prop's picture, served at products/<id>.png: a plain placeholder of one colour per
   * product (the file of that name beside this class, 96 pixels square), at each field the app shows
   * a product's picture from; the picture a prop shows in the scene ("url,width,height") with its size.
   */
  private void addProductPicture(int productId) throws IOException {
    String path = "products/" + productId + ".png";
    servePicture(path);
    for (String field : new String[] {"img", "avatar", "usableImage", "unusableImage"}) {
      product(productId).put(field, baseUrl() + path);
    }
    product(productId).put("inThemeImage", baseUrl() + path + ",96,96");
  }

  private Object productPage(Request r) {
    int cate = (int) r.number("cate");
    int page = (int) Math.max(1, r.number("page"));
    int size = (int) Math.max(1, r.get("pageSize") == null ? 20 : r.number("pageSize"));
    Integer memberId = r.token == null ? null : membersByToken.get(r.token);
    Member m = memberId == null ? null : members.get(memberId);
    List<Map<String, Object>> all = new ArrayList<>();
    for (Map<String, Object> p : products) {
      if (m != null && m.themes.containsKey((Integer) p.get("id"))) continue;
      if (cate == 0 || ((Integer) p.get("cate")) == cate) all.add(p);
    }
    int from = Math.min(all.size(), (page - 1) * size);
    int to = Math.min(all.size(), from + size);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("items", all.subList(from, to));
    answer.put("total", all.size());
    answer.put("hasNext", to < all.size());
    answer.put("payMethod", payMethods());
    return answer;
  }

  private Object ownProducts(Member m) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> p : products) {
      Integer count = m.owned.get((Integer) p.get("id"));
      if (count == null || count <= 0) continue;
      Map<String, Object> owned = new LinkedHashMap<>(p);
      owned.put("count", count);
      out.add(owned);
    }
    return wrap("items", out);
  }

  /** The product of that id, or null. */
  private Map<String, Object> product(int id) {
    for (Map<String, Object> p : products) {
      if (((Integer) p.get("id")) == id) return p;
    }
    return null;
  }

  /** Buys with gold: refused when the product is sold for money (or VIP) or the gold is short. */
  private Object buy(Member m, int productId, int count) {
    Map<String, Object> product = product(productId);
    if (product == null) throw new ApiError(404, 404, "商品不存在");
    if ((Boolean) product.get("needVip") || ((Integer) product.get("payType")) != 0) {
      throw new ApiError(403, 403, "该商品需要付费购买");
    }
    boolean scene = ((Integer) product.get("cate")) == CATE_SCENE;
    if (scene && m.themes.containsKey(productId)) throw new ApiError(400, 400, "已拥有该场景");
    int cost = ((Integer) product.get("gold")) * (scene ? 1 : count);
    if (m.gold < cost) throw new ApiError(402, 10001, "喵饼不足");
    m.gold -= cost;
    if (scene) {
      m.themes.put(productId, now());
      return gold(m);
    }
    Integer had = m.owned.get(productId);
    m.owned.put(productId, (had == null ? 0 : had) + count);
    return gold(m);
  }

  // ---------------------------------------------------------------- scenes

  private static final int CATE_SCENE = 2;
  /** The scene every member has from the start (not sold in the shop). */
  private static final int DEFAULT_SCENE = 100;

  /**
   * A scene's picture, served at scenes/<id>.png: a plain placeholder of one colour per scene (the
   * file of that name beside this class); the scene's product shows it in the shop too.
   */
  private void addScenePicture(int themeId) throws IOException {
    String path = "scenes/" + themeId + ".png";
    servePicture(path);
    Map<String, Object> product = product(themeId);
    if (product != null) {
      product.put("img", sceneImage(themeId));
      product.put("avatar", sceneImage(themeId));
    }
  }

  private String sceneImage(int themeId) {
    return baseUrl() + "scenes/" + themeId + ".png";
  }

  private Object memberThemes(Member m) {
    List<Map<String, Object>> themes = new ArrayList<>();
    for (Map.Entry<Integer, String> e : m.themes.entrySet()) {
      Map<String, Object> product = product(e.getKey());
      Map<String, Object> theme = new LinkedHashMap<>();
      theme.put("id", e.getKey());
      theme.put("themeName", product == null ? "温馨小屋" : product.get("name"));
      theme.put("avatar", sceneImage(e.getKey()));
      theme.put("img", sceneImage(e.getKey()));
      theme.put("createDate", e.getValue());
      theme.put("expireDate", "2099-12-31 00:00:00");
      theme.put("isDefault", e.getKey() == m.themeInUse);
      theme.put("memberId", m.id);
      theme.put("needVip", product != null && (Boolean) product.get("needVip"));
      theme.put("payType", product == null ? 0 : product.get("payType"));
      themes.add(theme);
    }
    return wrap("themes", themes);
  }

  /** A prop held is placed in a scene: one of it is used up; none held is refused with code 10001. */
  private Object placeProp(Member m, Request r) {
    int propId = (int) r.number("propId");
    Integer had = m.owned.get(propId);
    if (had == null || had <= 0) throw new ApiError(400, 10001, "道具不足");
    m.owned.put(propId, had - 1);
    long id = ids.incrementAndGet();
    Map<String, Object> placed = new LinkedHashMap<>();
    placed.put("themeId", (int) r.number("themeId"));
    placed.put("propId", propId);
    m.placedProps.put(id, placed);
    placeAt(placed, r);
    JsonObject answer = new JsonObject();
    answer.addProperty("id", id);
    return answer;
  }

  private static void placeAt(Map<String, Object> placed, Request r) {
    placed.put("absoluteX", r.decimal("absoluteX"));
    placed.put("absoluteY", r.decimal("absoluteY"));
    placed.put("isFlipped", Boolean.parseBoolean(r.text("isFlipped", "false")));
  }

  /** A placed prop moved or turned. */
  private Object movePlacedProp(Member m, Request r) {
    Map<String, Object> placed = m.placedProps.get(r.number("id"));
    if (placed == null) throw new ApiError(404, 404, "没有这个道具");
    placeAt(placed, r);
    return new JsonObject();
  }

  /** A placed prop taken out of its scene goes back to the props held. */
  private Object recyclePlacedProp(Member m, long id) {
    Map<String, Object> placed = m.placedProps.remove(id);
    if (placed == null) throw new ApiError(404, 404, "没有这个道具");
    int propId = (Integer) placed.get("propId");
    Integer had = m.owned.get(propId);
    m.owned.put(propId, (had == null ? 0 : had) + 1);
    return new JsonObject();
  }

  private Object setDefaultTheme(Member m, int themeId) {
    if (!m.themes.containsKey(themeId)) throw new ApiError(404, 404, "没有这个场景");
    m.themeInUse = themeId;
    return new JsonObject();
  }

  // ---------------------------------------------------------------- orders and VIP

  /** The pay ways {payMethodType, appPayMethod}: 0 支付宝, 1 微信 (the types PayWayAdapter shows). */
  private static List<Map<String, Object>> payMethods() {
    List<Map<String, Object>> ways = new ArrayList<>();
    for (int[] w : new int[][] {{0, 0}, {1, 1}}) {
      Map<String, Object> way = new LinkedHashMap<>();
      way.put("payMethodType", w[0]);
      way.put("appPayMethod", w[1]);
      ways.add(way);
    }
    return ways;
  }

  private static Map<String, Object> config(double money, int gold, int days, String name) {
    Map<String, Object> c = new LinkedHashMap<>();
    c.put("money", money);
    c.put("gold", gold);
    c.put("presentGold", 0);
    c.put("days", days);
    c.put("originalMoney", money);
    c.put("cycle", 0);
    c.put("isTimeLimit", false);
    c.put("name", name);
    return c;
  }

  private Object orderConfig() {
    List<Map<String, Object>> configs = new ArrayList<>();
    configs.add(config(6.0, 600, 0, "600喵饼"));
    configs.add(config(30.0, 3000, 0, "3000喵饼"));
    List<Map<String, Object>> adFree = new ArrayList<>();
    adFree.add(config(12.0, 0, 30, "月度VIP"));
    adFree.add(config(88.0, 0, 365, "年度VIP"));
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("configs", configs);
    answer.put("adFreeConfigs", adFree);
    answer.put("payMethod", payMethods());
    answer.put("showLimitDialog", false);
    return answer;
  }

  /** Records the order; payment never arrives here, so it stays unpaid. */
  private Object createOrder(Member m, Request r) {
    double money = r.decimal("money");
    if (money <= 0) throw new ApiError(400, 400, "金额错误");
    String orderId = "KO" + ids.incrementAndGet();
    Map<String, Object> order = new LinkedHashMap<>();
    order.put("memberId", m.id);
    order.put("money", money);
    order.put("method", (int) r.number("method"));
    order.put("type", (int) r.number("type"));
    order.put("productId", (int) r.number("productId"));
    order.put("status", UNPAID);
    orders.put(orderId, order);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("orderId", orderId);
    answer.put("prepayId", "");
    answer.put("body", "");
    answer.put("methed", order.get("method"));
    return answer;
  }

  private Object orderStatus(Member m, String orderId) {
    Map<String, Object> order = orders.get(orderId);
    if (order == null || ((Integer) order.get("memberId")) != m.id) {
      throw new ApiError(404, 404, "订单不存在");
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", order.get("status"));
    return answer;
  }

  private Object vipCheck(Member m) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("update", false);
    return answer;
  }

  private static Map<String, Object> wrap(String key, Object value) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put(key, value);
    return answer;
  }
  // ---------------------------------------------------------------- the cat game

  /** The post office's posts, the same for every member; newest first. */
  private static final String[][] POSTS = {
    {"3", "喵喵邮局开张啦", "记账攒喵饼，喂猫换场景，每天签到还有奖励。", "2026-12-01 09:00:00"},
    {"2", "新场景上架", "商店里上架了新的场景，快去看看吧。", "2026-11-20 09:00:00"},
    {"1", "欢迎来到猫咪的家", "每记一笔账，猫咪都会更开心。", "2026-11-01 09:00:00"},
  };

  private Object posts(Member m, int page, int pageSize) {
    List<Map<String, Object>> items = new ArrayList<>();
    int from = (page - 1) * pageSize;
    for (int i = from; i < POSTS.length && i < from + pageSize; i++) {
      String[] p = POSTS[i];
      int id = Integer.parseInt(p[0]);
      Map<String, Object> post = new LinkedHashMap<>();
      post.put("id", id);
      post.put("title", p[1]);
      post.put("content", p[2]);
      post.put("image", baseUrl() + "posts/" + id + ".png");
      post.put("author", "喵喵邮局");
      post.put("type", 1);
      post.put("isTop", false);
      post.put("haveRead", m.readPosts.contains(id));
      post.put("draw", false);
      post.put("headPhoto", "");
      post.put("createDate", p[3]);
      items.add(post);
    }
    Map<String, Object> wrapper = new LinkedHashMap<>();
    wrapper.put("items", items);
    wrapper.put("total", POSTS.length);
    wrapper.put("hasNext", from + pageSize < POSTS.length);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("posts", wrapper);
    return answer;
  }

  private Object readPost(Member m, int postId) {
    for (String[] p : POSTS) {
      if (Integer.parseInt(p[0]) == postId) {
        m.readPosts.add(postId);
        return new JsonObject();
      }
    }
    throw new ApiError(404, 404, "没有这封信");
  }

  /**
   * Serves the picture file at path (beside this class) at that path: the scenes', the products', the
   * cats', the skins', the postcards' and the posts' plain placeholders, one colour each.
   */
  private void servePicture(String path) throws IOException {
    try (InputStream in = LocalBackend.class.getResourceAsStream(path)) {
      files.put(path, in.readAllBytes());
    }
  }

  /** The game's cats: one comes to the user who records a bill in its category (the 图鉴's list). */
  private Object cats() {
    List<Map<String, Object>> cats = new ArrayList<>();
    Object[][] all = {
        {1, "橘猫", "orange", "eat", "餐饮", "爱吃的橘猫", "有好吃的吗？喵～"},
        {2, "奶牛猫", "cow", "shopping", "购物", "爱逛街的奶牛猫", "买买买！喵～"},
        {3, "三花猫", "calico", "traffic", "交通", "爱出门的三花猫", "带我出去玩吧！喵～"}};
    for (Object[] c : all) {
      Map<String, Object> cat = new LinkedHashMap<>();
      cat.put("id", c[0]);
      cat.put("name", c[1]);
      cat.put("key", c[2]);
      cat.put("badgeName", c[1]);
      cat.put("categoryKey", c[3]);
      cat.put("categoryName", c[4]);
      cat.put("intro", c[5]);
      cat.put("background", c[5]);
      cat.put("baseImg", "cat_" + c[2]);
      cat.put("handBookImg", baseUrl() + "cats/" + c[0] + ".png");
      cat.put("usableImage", baseUrl() + "cats/" + c[0] + ".png");
      cat.put("unusableImage", baseUrl() + "cats/" + c[0] + ".png");
      cat.put("create", c[5] + "！");
      cat.put("welcome", c[6]);
      cat.put("sort", c[0]);
      cat.put("status", 1);
      cat.put("type", 0);
      List<Map<String, Object>> wardrobes = new ArrayList<>();
      for (Object[] w : WARDROBES) {
        if (!w[1].equals(c[0])) continue;
        Map<String, Object> wardrobe = new LinkedHashMap<>();
        wardrobe.put("id", w[0]);
        wardrobe.put("catId", w[1]);
        wardrobe.put("name", w[2]);
        wardrobe.put("level", w[3]);
        wardrobe.put("type", w[4]);
        wardrobe.put("baseImg", w[5]);
        wardrobe.put("feedImg", w[5]);
        wardrobe.put("staticImg", baseUrl() + "skins/" + w[0] + ".png,120,100");
        wardrobe.put("has", w[3].equals(0));
        wardrobes.add(wardrobe);
      }
      cat.put("wardrobes", wardrobes);
      cats.add(cat);
    }
    return wrap("cats", cats);
  }

  /**
   * The cats' skins: id, cat id, name, level (0 is the cat's own look, which every owner has),
   * type (0 drops from the cat's bill category, 1 comes from events), picture.
   */
  private static final Object[][] WARDROBES = {
    {101, 1, "", 0, 0, "cat_orange"}, {102, 1, "厨师装", 1, 0, "cat_orange_chef"}, {103, 1, "圣诞装", 2, 1, "cat_orange_xmas"},
    {201, 2, "", 0, 0, "cat_cow"}, {202, 2, "购物装", 1, 0, "cat_cow_shopper"},
    {301, 3, "", 0, 0, "cat_calico"}, {302, 3, "旅行装", 1, 0, "cat_calico_traveller"},
  };

  private static Object[] wardrobe(int id) {
    for (Object[] w : WARDROBES) {
      if (w[0].equals(id)) return w;
    }
    throw new ApiError(400, 400, "没有这件装扮");
  }

  /** Claims a dropped skin; one already held can't be claimed again. */
  private Object drawWardrobe(Member m, int wardrobeId) {
    Object[] w = wardrobe(wardrobeId);
    if (w[3].equals(0) || !m.wardrobes.add(wardrobeId)) throw new ApiError(400, 400, "已经拥有这件装扮");
    return new JsonObject();
  }

  /** Dresses the member's cat in a skin of its own that the member holds (level 0 always). */
  private Object changeWardrobe(Member m, int catId, int wardrobeId) {
    Object[] w = wardrobe(wardrobeId);
    if (!m.cats.containsKey(catId) || !w[1].equals(catId)) throw new ApiError(400, 400, "没有这只猫咪");
    if (!w[3].equals(0) && !m.wardrobes.contains(wardrobeId)) throw new ApiError(400, 400, "还没有这件装扮");
    m.worn.put(catId, wardrobeId);
    return new JsonObject();
  }

  private Object productCategories() {
    List<Map<String, Object>> cates = new ArrayList<>();
    for (Object[] c : new Object[][] {{1, "道具"}, {3, "猫粮"}}) {
      Map<String, Object> cate = new LinkedHashMap<>();
      cate.put("id", c[0]);
      cate.put("name", c[1]);
      cates.add(cate);
    }
    return cates;
  }

  /** The operators' pop-up (Operation/GetDialog) and activity (Activity/GetActivity) running now: none until started. */
  private volatile Map<String, Object> dialog;
  private volatile Map<String, Object> activity;

  /** The operators start a pop-up: its picture, and the app screen (its class name) a tap on it opens. */
  public void runDialog(String id, String img, String page) {
    Map<String, Object> d = new LinkedHashMap<>();
    d.put("dialogId", id);
    d.put("dialogImg", img);
    d.put("jumpParam", page);
    d.put("jumpType", 0);
    dialog = d;
  }

  /** The operators start an activity: its picture, and its web page (a tap opens it). */
  public void runActivity(String img, String url, String title) {
    Map<String, Object> a = new LinkedHashMap<>();
    a.put("dialogImg", img);
    a.put("jumpType", 1);
    a.put("actUrl", url);
    a.put("shareTitle", title);
    activity = a;
  }

  /**
   * The personal centre's function groups: the app shows its own first group in place of the
   * server's and these after it (the first only on a start from the saved list). A row shows the
   * drawable ic_<icon>_middle_pink at an even place, _yellow at an odd one.
   */
  private Object personCenterIcons() {
    String ui = "com.dranorix.kittykeeping.ui.";
    Object[][] groups = {
      {"常用功能", new String[][] {
        {"账本", "bill_book", "VIP", ui + "activity.book.BillBookListActivity"},
        {"定时记账", "timed_bill", "VIP", ui + "activity.timedbill.TimedBillActivity"},
        {"账单导出", "export_bill", "VIP", ui + "activity.exportbill.ExportBillActivity"},
        {"密码锁", "password", "VIP", ui + "activity.password.PasswordActivity"},
        {"汇率转换", "rate_converter", null, ui + "rate.ConverterActivity"},
        {"购物清单", "bookkeeping_reminder", null, ui + "activity.shopping.ShoppingListActivity"},
        {"邀请好友", "invite_user", "有奖", ui + "user.WebViewActivity", "{\"URL\":\"https://app.example/miao_share?type=share\", \"TYPE\": 1}"},
        {"关于我们", "about", null, ui + "user.AboutActivity"}}},
      {"更多功能", new String[][] {
        {"回收站", "recycle_bin", "VIP", ui + "activity.recycle.RecycleBinActivity"},
        {"场景回顾", "review", null, ui + "home.ReviewActivity"},
        {"喵喵邮局", "postbox", null, ui + "mailbox.MailboxActivity"},
        {"年度账单", "bill_table", null, ui + "bill.BillTableActivity"},
        {"今日账单", "today_bill", null, ui + "home.TodayBIllActivity"},
        {"导入账单", "import_bill", null, ui + "activity.importbill.ImportBillHelpActivity"}}}};
    List<Map<String, Object>> answer = new ArrayList<>();
    for (Object[] g : groups) {
      List<Map<String, Object>> icons = new ArrayList<>();
      for (String[] f : (String[][]) g[1]) {
        Map<String, Object> icon = new LinkedHashMap<>();
        icon.put("title", f[0]);
        icon.put("icon", f[1]);
        icon.put("desc", f[2]);
        icon.put("jumpParam", f[3]);
        if (f.length > 4) icon.put("jumpPageParams", f[4]);
        icon.put("jumpType", 0);
        icons.add(icon);
      }
      Map<String, Object> group = new LinkedHashMap<>();
      group.put("belongTitle", g[0]);
      group.put("personCenterIcons", icons);
      answer.add(group);
    }
    return answer;
  }

  /** Feeds one of a food the member holds to a cat for [minutes]: the food is used up, the meal gets an id. */
  private Object feedCat(Member m, int productId, long minutes) {
    Integer had = m.owned.get(productId);
    if (had == null || had <= 0) throw new ApiError(400, 400, "猫粮不足");
    m.owned.put(productId, had - 1);
    long consumeId = ids.incrementAndGet();
    m.meals.put(consumeId, new long[] {productId, minutes, clock.millis()});
    Map<String, Object> consume = new LinkedHashMap<>();
    consume.put("consumeId", consumeId);
    consume.put("isLeave", false);
    consume.put("updateMood", 1);
    return consume;
  }

  /**
   * Pays out the meals the app says are over ({"model": [{consumeId, minutes}]}): each meal of the member's
   * whose minutes match and have passed by this backend's clock leaves the gold its food cost. A meal
   * still going is refused (nothing is paid); one paid before or not the member's is passed over.
   * Answers the member's gold then.
   */
  private Object takeMealGold(Member m, Request r) {
    if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("model")) {
      throw new ApiError(400, 400, "model required");
    }
    List<Long> over = new ArrayList<>();
    for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("model")) {
      long consumeId = e.getAsJsonObject().get("consumeId").getAsLong();
      long[] meal = m.meals.get(consumeId);
      if (meal == null || meal[1] != e.getAsJsonObject().get("minutes").getAsLong()) continue;
      if (clock.millis() < meal[2] + meal[1] * 60_000L) throw new ApiError(400, 400, "猫咪还在进食中");
      over.add(consumeId);
    }
    for (long consumeId : over) {
      Map<String, Object> food = product((int) m.meals.remove(consumeId)[0]);
      if (food != null) m.gold += (Integer) food.get("gold");
    }
    return gold(m);
  }

  /** The postcards there are to collect: id, name, stars. */
  private static final Object[][] POSTCARDS = {
    {1, "海边的猫", 3}, {2, "雪山日出", 5}, {3, "樱花小巷", 4}, {4, "麦田黄昏", 2}, {5, "古镇雨夜", 4}, {6, "星空草原", 5},
  };

  private int collectOrder;

  private Map<String, Object> postcard(Object[] p, String createDate) {
    Map<String, Object> card = new LinkedHashMap<>();
    card.put("id", p[0]);
    card.put("name", p[1]);
    card.put("level", p[2]);
    card.put("miniImg", baseUrl() + "postcards/" + p[0] + ".png");
    card.put("img", baseUrl() + "postcards/" + p[0] + ".png");
    card.put("desc", p[1]);
    card.put("shortDesc", p[1]);
    card.put("getWay", "采风");
    if (createDate != null) card.put("createDate", createDate);
    return card;
  }

  /** The postcards held: order 0 newest first, 1 most stars first (then newest). */
  private Object postcards(Member m, int order) {
    List<Object[]> held = new ArrayList<>();
    for (Object[] p : POSTCARDS) {
      if (m.postcards.containsKey((Integer) p[0])) held.add(p);
    }
    java.util.Comparator<Object[]> newest = (a, b) ->
        Integer.compare((Integer) m.postcards.get((Integer) b[0])[1], (Integer) m.postcards.get((Integer) a[0])[1]);
    if (order == 1) {
      held.sort(((java.util.Comparator<Object[]>) (a, b) -> Integer.compare((Integer) b[2], (Integer) a[2])).thenComparing(newest));
    } else {
      held.sort(newest);
    }
    List<Map<String, Object>> list = new ArrayList<>();
    for (Object[] p : held) list.add(postcard(p, (String) m.postcards.get((Integer) p[0])[0]));
    return wrap("postcards", list);
  }

  private Object unattainedPostcards(Member m) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Object[] p : POSTCARDS) {
      if (!m.postcards.containsKey((Integer) p[0])) list.add(postcard(p, null));
    }
    return wrap("postcards", list);
  }

  /** A collect draws the first postcard not held yet (once all are held, the first again). */
  private Object collectPostcard(Member m) {
    String today = now().substring(0, 10);
    if (!today.equals(m.collectDay)) {
      m.collectDay = today;
      m.todayCollects = 0;
    }
    Object[] drawn = POSTCARDS[0];
    for (Object[] p : POSTCARDS) {
      if (!m.postcards.containsKey((Integer) p[0])) {
        drawn = p;
        break;
      }
    }
    boolean first = !m.postcards.containsKey((Integer) drawn[0]);
    if (first) m.postcards.put((Integer) drawn[0], new Object[] {now(), ++collectOrder});
    m.todayCollects++;
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("postcard", postcard(drawn, (String) m.postcards.get((Integer) drawn[0])[0]));
    result.put("isFrist", first);
    result.put("shard", false);
    result.put("gold", m.gold);
    return wrap("result", result);
  }

  /** The first share of a postcard held pays 60 gold; a postcard not held or shared before pays nothing. */
  private Object sharePostcard(Member m, int postcardId) {
    if (!m.postcards.containsKey(postcardId)) throw new ApiError(404, 404, "没有这张明信片");
    if (!m.sharedPostcards.add(postcardId)) throw new ApiError(409, 409, "已领取");
    m.gold += 60;
    return gold(m);
  }

  private Object todayCollects(Member m) {
    Map<String, Object> t = new LinkedHashMap<>();
    t.put("todayCollectCount", now().substring(0, 10).equals(m.collectDay) ? m.todayCollects : 0);
    return t;
  }

  private static void award(Member m, String cate, String name, String way) {
    if (!m.medals.containsKey(cate)) m.medals.put(cate, new Object[] {name, way, now(), false});
  }

  /** The first bill recorded wins the "记账新手" medal. */
  private Object firstBillMedal(Member m, Object answer) {
    award(m, "bill_first", "记账新手", "第一次记账");
    return answer;
  }

  private Object medals(Member m) {
    List<Map<String, Object>> list = new ArrayList<>();
    int id = 1;
    for (Map.Entry<String, Object[]> e : m.medals.entrySet()) {
      Map<String, Object> medal = new LinkedHashMap<>();
      medal.put("cate", e.getKey());
      medal.put("name", e.getValue()[0]);
      medal.put("getWay", e.getValue()[1]);
      medal.put("createDate", e.getValue()[2]);
      medal.put("signed", e.getValue()[3]);
      medal.put("id", id++);
      medal.put("medalImage", "");
      list.add(medal);
    }
    return wrap("medals", list);
  }

  private Object takeMedal(Member m, String cate) {
    Object[] medal = m.medals.get(cate);
    if (medal == null) throw new ApiError(404, 404, "没有这枚勋章");
    medal[3] = true;
    return new JsonObject();
  }

  /** The coins one day's sign-in gives (twice that with the video). */
  private static final int SIGN_GOLD = 10;

  private static java.util.Calendar weekStart() {
    java.util.Calendar c = java.util.Calendar.getInstance();
    int fromMonday = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
    c.add(java.util.Calendar.DAY_OF_MONTH, -fromMonday);
    return c;
  }

  private static String day(java.util.Calendar c) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
  }

  /** This week's days, Monday first: signed, and doubled by a video. */
  private Object weekSigns(Member m) {
    java.util.Calendar c = weekStart();
    List<Map<String, Object>> days = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      String d = day(c);
      Map<String, Object> w = new LinkedHashMap<>();
      w.put("sign", m.signs.containsKey(d));
      w.put("watchVideo", Boolean.TRUE.equals(m.signs.get(d)));
      w.put("day", d);
      days.add(w);
      c.add(java.util.Calendar.DAY_OF_MONTH, 1);
    }
    return wrap("items", days);
  }

  /**
   * Today's sign-in, once a day: a second plain sign-in is refused. With the video the reward is
   * doubled: before signing, the sign-in gives twice the coins; after it, the video adds the second
   * share once.
   */
  private Object signToday(Member m, boolean watchVideo) {
    String today = now().substring(0, 10);
    Boolean doubled = m.signs.get(today);
    if (doubled == null) {
      m.signs.put(today, watchVideo);
      m.gold += watchVideo ? 2 * SIGN_GOLD : SIGN_GOLD;
    } else if (watchVideo && !doubled) {
      m.signs.put(today, true);
      m.gold += SIGN_GOLD;
    } else {
      throw new ApiError(409, 409, "今天已经签到过了");
    }
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("cate", null);
    return result;
  }

  /** Signs a missed day of this week late; today, days to come and days signed are refused. */
  private Object supplementSign(Member m, String day) {
    String today = now().substring(0, 10);
    if (day.compareTo(day(weekStart())) < 0 || day.compareTo(today) >= 0 || m.signs.containsKey(day)) {
      throw new ApiError(409, 409, "这一天不能补签");
    }
    m.signs.put(day, false);
    m.gold += SIGN_GOLD;
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("cate", null);
    return result;
  }
}
