/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): the home screen's calls
 * (calendar, unread count, counts by status, task lists, route types, future day's routes, copying schedules).
 */
package stubserver;

import stubserver.DispatchServer.Fail;
import stubserver.DispatchServer.Req;
import stubserver.Store.Route;
import stubserver.Store.RouteType;
import stubserver.Store.Task;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.DispatchServer.map;
import static stubserver.DispatchServer.page;

class HomeApi {

    /** "2024-3-5" or "2024-03-05" (or a date-time) -> "2024-03-05" */
    static String day(String s) {
        if (s == null || s.trim().isEmpty()) return "";
        String[] p = s.trim().split(" ")[0].split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).toString();
    }

    static List<String> days(String from, String to) {
        List<String> out = new ArrayList<>();
        for (LocalDate d = LocalDate.parse(day(from)); !d.isAfter(LocalDate.parse(day(to))); d = d.plusDays(1))
            out.add(d.toString());
        return out;
    }

    static List<Task> tasksOn(Store s, String date) {
        List<Task> out = new ArrayList<>();
        for (Task t : s.tasks) if (t.saleDate.equals(date)) out.add(t);
        out.sort(Comparator.comparing((Task t) -> t.startTime).thenComparing(t -> t.id));
        return out;
    }

    /** the tasks a list tab (the request's scheduledStatus) shows */
    static Predicate<Task> tab(Store s, String status) {
        switch (status) {
            case "": return t -> true;
            case "1": return t -> "1".equals(t.scheduledStatus) && !s.stopped(t);
            case "21": return t -> !s.stopped(t) && ("4".equals(t.classesStatus) || "5".equals(t.classesStatus) || "6".equals(t.classesStatus));
            case "20": return t -> "5".equals(t.scheduledStatus) || "6".equals(t.scheduledStatus);
            case "7": return t -> "7".equals(t.scheduledStatus) || "8".equals(t.scheduledStatus);
            default: return t -> status.equals(t.scheduledStatus);
        }
    }

    static Object calendar(Store s, Req q) {
        List<Object> out = new ArrayList<>();
        for (String d : days(q.str("startDate"), q.str("endDate"))) {
            List<Task> ts = tasksOn(s, d);
            if (ts.isEmpty()) continue;
            boolean open = ts.stream().anyMatch(tab(s, "1"));
            out.add(map("saleDate", d, "status", open ? "0" : "1"));
        }
        return out;
    }

    static Object unreadCount(Store s, String userId) {
        long n = s.notices.stream().filter(x -> x.userId.equals(userId) && "0".equals(x.isRead)).count();
        return String.valueOf(n);
    }

    /** count1..count7; a past day's view (isDrest "0") counts 5/6/7 by status, today's counts 5 = ended, 6 = anomalies */
    static Object statusCount(Store s, Req q) {
        List<Task> ts = tasksOn(s, day(q.str("saleDate")));
        boolean past = "0".equals(q.str("isDrest"));
        Map<String, Object> m = new LinkedHashMap<>();
        String[] tabs = {"1", "2", "3", "4", past ? "5" : "20", past ? "6" : "21", "7"};
        for (int i = 0; i < tabs.length; i++) m.put("count" + (i + 1), ts.stream().filter(tab(s, tabs[i])).count());
        return m;
    }

    /** tasks of a day filtered as the list requests ask (status tab, route types, route) */
    static List<Task> listed(Store s, Req q) {
        List<String> types = q.list("routeTypeIds");
        if (q.has("routeTypeId")) types.add(q.str("routeTypeId"));
        Predicate<Task> keep = tab(s, q.str("scheduledStatus"));
        List<Task> out = new ArrayList<>();
        for (Task t : tasksOn(s, day(q.str("saleDate")))) {
            if (!keep.test(t)) continue;
            if (!types.isEmpty() && !types.contains(s.routeTypeId(t))) continue;
            if (q.has("routeId") && !q.str("routeId").equals(t.routeId)) continue;
            out.add(t);
        }
        return out;
    }

    /** one row per task, but tasks still to schedule are one row per route (startTimeList = their times) */
    static Object distinctList(Store s, Req q) {
        Map<String, List<Task>> rows = new LinkedHashMap<>();
        for (Task t : listed(s, q)) {
            String key = "1".equals(t.scheduledStatus) && !s.stopped(t)
                    ? t.routeId + "|" + t.classesStatus + "|" + ("3".equals(s.businessType(t)) ? t.vehicleId : "") : t.id;
            rows.computeIfAbsent(key, k -> new ArrayList<>()).add(t);
        }
        List<Object> beans = new ArrayList<>();
        for (List<Task> group : rows.values()) {
            Map<String, Object> bean = taskBean(s, group.get(0));
            List<String> times = new ArrayList<>();
            for (Task t : group) times.add(t.startTime);
            bean.put("startTimeList", times);
            beans.add(bean);
        }
        return page(beans, q);
    }

    static Object dispatchList(Store s, Req q) {
        List<Object> beans = new ArrayList<>();
        for (Task t : listed(s, q)) beans.add(taskBean(s, t));
        return page(beans, q);
    }

    static Map<String, Object> routeTypeBean(RouteType t) {
        return map("id", t.id, "routeTypeId", t.id, "routeTypeName", t.routeTypeName, "businessType", t.businessType);
    }

    static Object routeTypes(Store s, Req q) {
        List<Object> out = new ArrayList<>();
        for (RouteType t : s.routeTypes)
            if (t.routeTypeName.contains(q.str("routeTypeName"))) out.add(routeTypeBean(t));
        return out;
    }

    /** route types with tasks on the date; scheduleCount = their tasks still to schedule */
    static Object routeTypesOfDay(Store s, Req q) {
        List<Task> ts = tasksOn(s, day(q.str("date")));
        List<Object> out = new ArrayList<>();
        for (RouteType t : s.routeTypes) {
            if (ts.stream().noneMatch(x -> s.routeTypeId(x).equals(t.id))) continue;
            Map<String, Object> bean = routeTypeBean(t);
            bean.put("scheduleCount", ts.stream().filter(x -> s.routeTypeId(x).equals(t.id)).filter(tab(s, "1")).count());
            out.add(bean);
        }
        return out;
    }

    /** routes of a type with tasks on the date; status "0" while some of them are still to schedule */
    static Object routesOfDay(Store s, Req q) {
        List<Task> ts = tasksOn(s, day(q.str("date")));
        List<Object> out = new ArrayList<>();
        for (Route r : s.routes) {
            if (!r.routeTypeId.equals(q.str("routeTypeId"))) continue;
            List<Task> mine = new ArrayList<>();
            for (Task t : ts) if (t.routeId.equals(r.id)) mine.add(t);
            if (mine.isEmpty()) continue;
            List<Store.Station> st = s.stationsOf(r);
            out.add(map("routeId", r.id, "routeCode", r.routeCode, "routeName", r.routeName, "routeType", r.routeTypeId,
                    "businessType", s.routeType(r.routeTypeId).businessType, "checkTypeId", r.checkTypeId,
                    "startStationId", st.get(0).id, "startStationName", st.get(0).stationName,
                    "endStationId", st.get(st.size() - 1).id, "endStationName", st.get(st.size() - 1).stationName,
                    "status", mine.stream().anyMatch(tab(s, "1")) ? "0" : "1"));
        }
        return out;
    }

    /** dates a route's schedule can be copied to: "0" = free to take it, "1" = not */
    static Object copyDates(Store s, Req q) {
        List<String> routeIds = q.list("routeIds");
        if (q.has("routeId")) routeIds.add(q.str("routeId"));
        String from = day(q.str("date")), today = LocalDate.now().toString();
        List<Object> out = new ArrayList<>();
        for (String d : days(q.str("startDate"), q.str("endDate"))) {
            boolean taken = d.compareTo(today) < 0 || d.equals(from);
            for (Task t : tasksOn(s, d)) if (routeIds.contains(t.routeId) && s.holds(t)) taken = true;
            out.add(map("saleDate", d, "status", taken ? "1" : "0"));
        }
        return out;
    }

    /** copies the scheduled car and driver of the routes' shifts on "date" onto the same shifts of "dates" */
    static Object copyRoutes(Store s, Req q) {
        String from = day(q.str("date"));
        List<Task> sources = new ArrayList<>();
        for (Task t : tasksOn(s, from))
            if (q.list("routeIds").contains(t.routeId) && s.holds(t) && t.driverId != null && t.vehicleId != null) sources.add(t);
        if (sources.isEmpty()) throw new Fail("所选线路当日没有已排班的班次");
        for (String d : q.list("dates"))
            for (Task src : sources) copyOnto(s, src, day(d), src.startTime);
        return "复制成功";
    }

    /** puts src's car, driver and times on its route's shift at time on date, making the shift if the day lacks it */
    static void copyOnto(Store s, Task src, String date, String time) {
        Task target = null;
        for (Task t : tasksOn(s, date))
            if (t.routeId.equals(src.routeId) && t.startTime.equals(time)) target = t;
        if (target != null && (!"1".equals(target.scheduledStatus) || s.stopped(target))) return; // planned already
        if (target == null) {
            target = new Task();
            target.id = s.newId();
            target.routeId = src.routeId;
            target.saleDate = date;
            target.seatNumber = src.seatNumber;
            s.tasks.add(target);
        }
        target.startTime = src.startTime;
        target.endTime = src.endTime;
        s.schedule(target, src.driverId, src.vehicleId, src.pickCarTime);
    }

    /** maintenance duration as the lists show it after the time */
    static String consume(Route r) {
        if (r.consumeTime == null) return "";
        return "-1".equals(r.consumeTime) ? "(检修时长全天)" : "(检修时长" + r.consumeTime + "小时)";
    }

    /** a task as the app's TaskBean */
    static Map<String, Object> taskBean(Store s, Task t) {
        Route r = s.route(t.routeId);
        List<Store.Station> st = s.stationsOf(r);
        Store.Driver d = t.driverId == null ? null : s.driver(t.driverId);
        Store.Car c = t.vehicleId == null ? null : s.car(t.vehicleId);
        String bt = s.businessType(t);
        Map<String, Object> m = map("id", t.id, "scheduledCode", r.routeCode + "-" + t.id, "routeId", r.id,
                "routeName", r.routeName, "routeTypeId", r.routeTypeId, "routeTypeName", s.routeType(r.routeTypeId).routeTypeName,
                "businessType", bt, "saleDate", t.saleDate, "startTime", t.startTime, "endTime", t.endTime,
                "startDateTime", s.start(t).format(Store.DATE_TIME), "endDateTime", s.end(t).format(Store.DATE_TIME),
                "isNotDay", s.end(t).toLocalDate().equals(s.start(t).toLocalDate()) ? "0" : "1",
                "scheduledStatus", t.scheduledStatus, "scheduledStatusName", t.statusName, "classesStatus", t.classesStatus,
                "isSupport", t.isSupport, "isDelayed", "预计延误".equals(t.statusName) ? "1" : "0",
                "startStationId", st.get(0).id, "startStationName", st.get(0).stationName,
                "endStationId", st.get(st.size() - 1).id, "endStationName", st.get(st.size() - 1).stationName,
                "priceType", r.priceType, "salePrice", r.salePrice, "seatNumber", String.valueOf(s.seats(t)),
                "vehicleId", t.vehicleId, "vehicleNumberPlate", c == null ? "" : c.numberPlate, "vehicleNumber", c == null ? "" : c.vehicleNumber,
                "driverId", t.driverId, "driverName", d == null ? "" : d.name, "driverPhone", d == null ? "" : d.phone,
                "pickCarTime", t.pickCarTime, "anomalyReason", t.anomalyReason == null ? "" : t.anomalyReason,
                "orderRemarks", r.orderRemarks, "costIncludeName", r.costIncludeName,
                "checkTypeId", r.checkTypeId, "checkTime", "3".equals(bt) ? t.startTime : null, "checkStartTime", t.checkStartTime,
                "consumeTime", consume(r));
        List<String> times = new ArrayList<>();
        times.add(t.startTime);
        m.put("startTimeList", times);
        return m;
    }
}
