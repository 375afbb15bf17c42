/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): a small working HTTP server
 * on loopback that serves the POST paths of com.yz.data.http.RetrofitService in the {"code","msg","data"}
 * envelope, computing every answer from its in-memory Store (seeded from stubserver/seed.json at each start).
 * Written from the app's callers (presenters, adapters, beans), with the JDK's HttpServer and Gson only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DispatchServer {

    static final String EXPIRED = "登录过期，请重新登录";
    static final String APK_PATH = "/download/dispatch.apk";

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private DispatchServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1 on a free port with a fresh store. */
    public static DispatchServer start() {
        return start(0);
    }

    public static DispatchServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            DispatchServer server = new DispatchServer(http, Store.load());
            http.createContext("/", server::exchange);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        DispatchServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    /** A business error: answered with code 400 and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                if (APK_PATH.equals(path)) send(ex, 200, "application/vnd.android.package-archive", apk());
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req q = new Req(body.isBlank() ? new JsonObject() : JsonParser.parseString(body));
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    String userId = store.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                    if (userId == null && !open(path)) {
                        answer.put("code", 401);
                        answer.put("msg", EXPIRED);
                        answer.put("data", null);
                    } else {
                        Object data = handle(path, q, userId);
                        answer.put("code", 200);
                        answer.put("msg", "成功");
                        answer.put("data", data);
                    }
                } catch (Fail f) {
                    answer.put("code", 400);
                    answer.put("msg", f.getMessage());
                    answer.put("data", null);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", json(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 500);
            answer.put("msg", "服务器异常：" + e);
            answer.put("data", null);
            send(ex, 200, "application/json;charset=utf-8", json(answer));
        }
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean open(String path) {
        return path.equals("/d/zxDispatch/doLogin") || path.equals("/d/zxDispatch/getAPPVersion")
                || path.equals("/api/common/send") || path.equals("/d/zxDispatch/modifyPassword");
    }

    /** The one dispatch by path. */
    private Object handle(String path, Req q, String userId) {
        Store s = store;
        switch (path) {
            case "/d/zxDispatch/doLogin": return login(q);
            case "/d/zxDispatch/getAPPVersion": return version(q);
            case "/api/common/send": return sendCode(q);
            case "/d/zxDispatch/modifyPassword": return modifyPassword(q);
            // home
            case "/d/zxScheduled/findNoScheduledSaleDate": return HomeApi.calendar(s, q);
            case "/d/zxScheduled/getUnreadCount": return HomeApi.unreadCount(s, userId);
            case "/d/zxScheduled/queryScheduledStatusCount": return HomeApi.statusCount(s, q);
            case "/d/zxScheduled/findDistinctScheduledListPage": return HomeApi.distinctList(s, q);
            case "/d/zxScheduled/findDispatchScheduledListPage": return HomeApi.dispatchList(s, q);
            case "/d/zxScheduled/listRouteType": return HomeApi.routeTypes(s, q);
            case "/d/zxScheduled/findSaleDateRouteTypeNoScheduled": return HomeApi.routeTypesOfDay(s, q);
            case "/d/zxScheduled/findDateScheduledRouteByDate": return HomeApi.routesOfDay(s, q);
            case "/d/zxScheduled/findCopyScheduledDate": return HomeApi.copyDates(s, q);
            case "/d/zxScheduled/copyScheduleByDateAndRoute": return HomeApi.copyRoutes(s, q);
            // task detail and actions
            case "/d/zxScheduled/getScheduledDispatchDetail": return TaskApi.detail(s, q);
            case "/d/zxScheduled/getVehicleGpsData": return TaskApi.gps(s, q);
            case "/d/zxScheduled/suspendScheduled": return TaskApi.stop(s, q);
            case "/d/zxScheduled/manualFinish": return TaskApi.manualFinish(s, q);
            case "/d/zxScheduled/setNormalFinish": return TaskApi.normalFinish(s, q);
            case "/d/zxScheduled/signException": return TaskApi.signException(s, q);
            case "/d/zxScheduled/redoScheduled": return TaskApi.redo(s, q);
            case "/d/zxScheduled/supportScheduled": return TaskApi.support(s, q);
            case "/d/zxScheduled/findScheduledDriver": return PickApi.drivers(s, q);
            case "/d/zxScheduled/findScheduledVehicle": return PickApi.cars(s, q);
            // scheduling
            case "/d/zxScheduled/findScheduledRouteDetail": return ScheduleApi.routeDetail(s, q);
            case "/d/zxScheduled/scheduleByDate": return ScheduleApi.scheduleByDate(s, q);
            case "/d/zxScheduled/copyScheduleByDate": return ScheduleApi.copyByDate(s, q);
            case "/d/zxScheduled/resetSchedule": return ScheduleApi.reset(s, q);
            case "/d/zxScheduled/recDriverListByBatch": return PickApi.drivers(s, q);
            case "/d/zxScheduled/recVehicleListByBatch": return PickApi.cars(s, q);
            case "/d/zxScheduled/searchRepeatScheduledListPageBy": return ScheduleApi.repeatList(s, q);
            case "/d/zxScheduled/batchResetSchedule": return ScheduleApi.batchReset(s, q);
            // boards, driver state, labels, search
            case "/d/zxScheduled/searchScheduledListPageBy": return BoardApi.board(s, q);
            case "/d/zxScheduled/getByZxTenantId": return BoardApi.stateOf(s, q);
            case "/d/zxScheduled/findZxTenantUserWorkPlanListPage": return BoardApi.monthPlan(s, q);
            case "/d/zxScheduled/dutyOrRest": return BoardApi.dutyOrRest(s, q);
            case "/d/zxScheduled/findWorkTypeList": return BoardApi.workTypes(s);
            case "/d/zxScheduled/vacate": return BoardApi.vacate(s, q);
            case "/d/zxScheduled/findConfigLabelListByPage": return BoardApi.labels(s, q);
            case "/d/zxScheduled/findUserListPageByLabelId": return BoardApi.driversOfLabel(s, q);
            case "/d/zxScheduled/searchDriveAndVehicleAndRoueName": return BoardApi.search(s, q);
            // orders and added cars
            case "/d/zxScheduled/getOrderConfigdetail": return OrderApi.orderConfig(s);
            case "/d/zxScheduled/findTempLineBaiDu": return OrderApi.line(s, q);
            case "/d/zxScheduled/companyContactList": return OrderApi.companies(s, q);
            case "/d/zxScheduled/getCompanyDutyParagraph": return OrderApi.companyDuty(s, q);
            case "/d/zxScheduled/findOrderTakerList": return OrderApi.takers(s, q);
            case "/d/zxScheduled/findVehicleTypelist": return OrderApi.vehicleTypes(s);
            case "/d/zxScheduled/findStationList": return OrderApi.stationSearch(s, q);
            case "/d/zxScheduled/findBaiduStationList": return OrderApi.placeSearch(s, q);
            case "/d/zxScheduled/findDepotAddressList": return OrderApi.depots(s);
            case "/d/zxDispatch/findCityName": return OrderApi.cities(s);
            case "/d/zxScheduled/getRouteListByRoteTypeId": return OrderApi.routesOfType(s, q);
            case "/d/zxScheduled/getZxScheduledListByRoteId": return OrderApi.shifts(s, q);
            case "/d/zxScheduled/saveTempOrder_v2": return OrderApi.saveOrder(s, q);
            // notices
            case "/d/zxScheduled/findMesagePage": return NoticeApi.notices(s, q, userId);
            case "/d/zxScheduled/signRead": return NoticeApi.signRead(s, q, userId);
            default: throw new Fail("接口不存在：" + path);
        }
    }

    // ---- login, version, password

    private Object login(Req q) {
        String phone = q.str("phone"), password = q.str("password");
        if (phone.isEmpty() || password.isEmpty()) throw new Fail("账号或密码不能为空");
        Store.User u = store.userByPhone(phone);
        if (u == null) throw new Fail("账号不存在");
        if (!u.password.equals(password)) throw new Fail("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        return map("token", token, "id", u.id, "name", u.name, "phone", u.phone,
                "cityName", u.cityName, "centerLatLng", u.centerLatLng);
    }

    private Object version(Req q) {
        Store.Version v = store.version;
        int current = (int) q.num("versionRecord", 0);
        if (v == null || current >= v.versionCode) return null;
        return map("versionCode", v.versionCode, "versionName", v.versionName, "describe", v.describe,
                "isForce", v.isForce, "downloadUrl", baseUrl() + APK_PATH);
    }

    /**
     * Builds a zip holding only version.txt with the stored version name, or an empty text when no
     * version is stored. The download is therefore not an installable APK, even though it is sent
     * with the package-archive content type.
     */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(String.valueOf(store.version == null ? "" : store.version.versionName).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private Object sendCode(Req q) {
        String phone = q.str("phone");
        if (phone.isEmpty()) throw new Fail("请输入手机号");
        if (store.userByPhone(phone) == null) throw new Fail("该手机号未注册");
        // The six-digit code is only kept in store.codes for modifyPassword to compare against.
        // Nothing is delivered to the phone, although the answer says the code was sent.
        String code = String.format("%06d", new Random().nextInt(1000000));
        store.codes.put(phone, code);
        return "验证码已发送";
    }

    private Object modifyPassword(Req q) {
        String phone = q.str("phone"), code = q.str("code"), password = q.str("password");
        Store.User u = store.userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (code.isEmpty() || !code.equals(store.codes.get(phone))) throw new Fail("验证码错误");
        if (password.length() < 6) throw new Fail("密码长度最少6位数");
        u.password = password;
        store.codes.remove(phone);
        store.tokens.values().removeIf(u.id::equals);
        return "修改成功";
    }

    // ---- small helpers shared by the handler groups

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of rows in the page object the app's list beans read (list, total, hasNextPage, isLastPage). */
    static Map<String, Object> page(List<?> all, Req q) {
        int page = Math.max(1, (int) q.num("page", 1)), rows = Math.max(1, (int) q.num("rows", 10));
        int from = Math.min(all.size(), (page - 1) * rows), to = Math.min(all.size(), page * rows);
        boolean last = to >= all.size();
        return map("pageNum", page, "pageSize", rows, "total", all.size(), "list", new ArrayList<>(all.subList(from, to)),
                "hasNextPage", !last, "isLastPage", last, "lastPage", last);
    }

    /** Read access to a request body (a JSON object or array). */
    static class Req {
        final JsonElement body;

        Req(JsonElement body) {
            this.body = body;
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray array() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        boolean has(String key) {
            JsonElement e = obj().get(key);
            return e != null && !(e instanceof JsonNull) && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        String str(String key) {
            JsonElement e = obj().get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        double num(String key, double def) {
            try {
                return has(key) ? Double.parseDouble(str(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** a JSON array of strings, or a comma-separated string */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = obj().get(key);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
            } else if (!e.getAsString().isEmpty()) {
                for (String x : e.getAsString().split(",")) out.add(x.trim());
            }
            return out;
        }

        Req sub(String key) {
            JsonElement e = obj().get(key);
            return new Req(e == null ? new JsonObject() : e);
        }

        List<Req> items() {
            List<Req> out = new ArrayList<>();
            for (JsonElement e : array()) out.add(new Req(e));
            return out;
        }
    }
}
