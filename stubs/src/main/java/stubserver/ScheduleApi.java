/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): scheduling (a route's shifts
 * of a day, scheduling them, applying a schedule to other dates, rescheduling or undoing one, re-planning all
 * of a driver's or car's tasks of a day).
 */
package stubserver;

import stubserver.DispatchServer.Fail;
import stubserver.DispatchServer.Req;
import stubserver.Store.Route;
import stubserver.Store.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.DispatchServer.map;

class ScheduleApi {

    /** a task as the app's ScheduleShiftBean */
    static Map<String, Object> shiftBean(Store s, Task t) {
        Map<String, Object> b = HomeApi.taskBean(s, t);
        Route r = s.route(t.routeId);
        Store.VehicleType type = null;
        String typeId = t.vehicleId != null ? s.car(t.vehicleId).vehicleTypeId : r.vehicleTypeId;
        for (Store.VehicleType v : s.vehicleTypes) if (v.id.equals(typeId)) type = v;
        b.put("seatNumber", s.seats(t));
        b.put("classesId", r.routeCode + "-" + t.startTime.replace(":", ""));
        b.put("vehicleTypeId", typeId);
        b.put("vehicleType", type == null ? "" : type.brand + type.name);
        b.put("stationNames", b.get("endStationName"));
        b.put("consumeTime", r.consumeTime);
        return b;
    }

    /** findScheduledRouteDetail: a route's shifts of a day (only those still to schedule with scheduledStatus "1") */
    static Object routeDetail(Store s, Req q) {
        Route r = s.route(q.str("routeId"));
        if (r == null) throw new Fail("线路不存在");
        List<Object> shifts = new ArrayList<>();
        for (Task t : HomeApi.tasksOn(s, HomeApi.day(q.str("date")))) {
            if (!t.routeId.equals(r.id) || ("1".equals(q.str("scheduledStatus")) && !HomeApi.tab(s, "1").test(t))) continue;
            shifts.add(shiftBean(s, t));
        }
        List<Store.Station> st = s.stationsOf(r);
        return map("routeId", r.id, "routeName", r.routeName, "businessType", s.routeType(r.routeTypeId).businessType,
                "startStationName", st.get(0).stationName, "endStationName", st.get(st.size() - 1).stationName,
                "priceType", r.priceType, "salePrice", r.salePrice, "orderRemarks", r.orderRemarks,
                "zxScheduledDrestRouteDetailDtos", shifts);
    }

    static String pickTime(String hhmm) {
        return hhmm != null && hhmm.replace(":", "").length() == 4 && !hhmm.contains("null") ? hhmm.replace(":", "") : null;
    }

    /** one shift as submitted: its task with the new start time, car, driver and pick-up time checked */
    static class Plan {
        Task task;
        String start, driverId, carId, pickCarTime;
    }

    static Plan plan(Store s, Req x, List<String> batch) {
        Plan p = new Plan();
        p.task = s.task(x.str("id"));
        if (p.task == null) throw new Fail("班次不存在");
        String start = x.has("startHour") && x.has("startMine") ? x.str("startHour") + x.str("startMine") : x.str("startTime");
        p.start = start.replace(":", "").length() == 4 ? Store.hhmm(start) : p.task.startTime;
        p.driverId = x.str("driverId");
        p.carId = x.str("vehicleId");
        if (p.driverId.isEmpty() || p.carId.isEmpty()) throw new Fail("请完善班次信息");
        String pick = x.has("hour") && x.has("mine") ? x.str("hour") + x.str("mine") : x.str("pickCarTime");
        p.pickCarTime = pickTime(pick);
        PickApi.Need n = PickApi.need(s, p.task, p.start);
        n.ids.addAll(batch);
        PickApi.check(s, p.driverId, p.carId, n, s.seats(p.task));
        return p;
    }

    static void apply(Store s, Plan p) {
        int minutes = (int) java.time.Duration.between(s.start(p.task), s.end(p.task)).toMinutes();
        p.task.startTime = p.start;
        p.task.endTime = Store.addMinutes(p.start, minutes);
        s.schedule(p.task, p.driverId, p.carId, p.pickCarTime);
    }

    /** all plans are checked before any is applied */
    static List<Plan> plans(Store s, List<Req> shifts) {
        List<String> ids = new ArrayList<>();
        for (Req x : shifts) ids.add(x.str("id"));
        List<Plan> plans = new ArrayList<>();
        for (Req x : shifts) {
            Plan p = plan(s, x, ids);
            PickApi.Need n = PickApi.need(s, p.task, p.start);
            for (Plan o : plans) {
                PickApi.Need m = PickApi.need(s, o.task, o.start);
                boolean together = n.start.isBefore(m.end) && n.end.isAfter(m.start);
                if (together && p.driverId.equals(o.driverId)) throw new Fail("司机" + s.driver(p.driverId).name + "的班次时间重叠");
                if (together && p.carId.equals(o.carId)) throw new Fail("车辆" + s.car(p.carId).numberPlate + "的班次时间重叠");
            }
            plans.add(p);
        }
        if (plans.isEmpty()) throw new Fail("暂无班次数据");
        return plans;
    }

    /** scheduleByDate: a JSON array of shifts, each gets its time, car and driver */
    static Object scheduleByDate(Store s, Req q) {
        for (Plan p : plans(s, q.items())) apply(s, p);
        return "排班成功";
    }

    /** copyScheduleByDate: the shifts are scheduled, and the same schedule is put on the route's shifts of "dates" */
    static Object copyByDate(Store s, Req q) {
        List<Plan> plans = plans(s, q.sub("zxScheduleds").items());
        for (Plan p : plans) {
            String oldTime = p.task.startTime;
            apply(s, p);
            for (String d : q.list("dates"))
                if (!HomeApi.day(d).equals(p.task.saleDate)) HomeApi.copyOnto(s, p.task, HomeApi.day(d), oldTime);
        }
        return "排班成功";
    }

    /** resetSchedule: with a car and driver the task is rescheduled, without them its schedule is undone */
    static Object reset(Store s, Req q) {
        Task t = TaskApi.task(s, q);
        TaskApi.need("123".contains(t.scheduledStatus) && !s.stopped(t), "当前状态不能重排");
        if (!q.has("driverId") && !q.has("vehicleId")) {
            t.driverId = null;
            t.vehicleId = null;
            t.pickCarTime = null;
            t.classesStatus = "";
            t.anomalyReason = null;
            s.setStatus(t, "1");
            return "撤销成功";
        }
        apply(s, plan(s, q, List.of(t.id)));
        return "修改成功";
    }

    /** searchRepeatScheduledListPageBy: a driver's (3), car's (2) or route's (1) tasks of a day not yet under way, by route */
    static Object repeatList(Store s, Req q) {
        String type = q.str("type"), id = q.str("searchId");
        Map<String, List<Object>> byRoute = new LinkedHashMap<>();
        for (Task t : HomeApi.tasksOn(s, HomeApi.day(q.str("saleDate")))) {
            boolean mine = "3".equals(type) ? id.equals(t.driverId) : "2".equals(type) ? id.equals(t.vehicleId) : id.equals(t.routeId);
            if (mine && "123".contains(t.scheduledStatus) && !s.stopped(t))
                byRoute.computeIfAbsent(t.routeId, k -> new ArrayList<>()).add(shiftBean(s, t));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byRoute.entrySet()) {
            Route r = s.route(e.getKey());
            @SuppressWarnings("unchecked") Map<String, Object> first = (Map<String, Object>) e.getValue().get(0);
            list.add(map("routeId", r.id, "routeName", r.routeName, "businessType", first.get("businessType"),
                    "startStationName", first.get("startStationName"), "endStationName", first.get("endStationName"),
                    "isSupport", first.get("isSupport"), "remarks", r.orderRemarks, "costIncludeName", r.costIncludeName,
                    "scheduledList", e.getValue()));
        }
        return DispatchServer.page(list, q);
    }

    /** batchResetSchedule: a JSON array of routes whose shifts get their new time, car and driver */
    static Object batchReset(Store s, Req q) {
        List<Req> shifts = new ArrayList<>();
        for (Req route : q.items()) shifts.addAll(route.sub("scheduledList").items());
        for (Plan p : plans(s, shifts)) apply(s, p);
        return "重排成功";
    }
}
