/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): a driver's, car's or route's
 * task board, a driver's state and work plan (duty, rest, leave), drivers by label, search by name.
 */
package stubserver;

import stubserver.DispatchServer.Req;
import stubserver.Store.Car;
import stubserver.Store.Driver;
import stubserver.Store.Task;
import stubserver.Store.WorkPlan;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import static stubserver.DispatchServer.map;
import static stubserver.DispatchServer.page;

class BoardApi {

    /** searchScheduledListPageBy: the board of a route (type 1), car (2) or driver (3) for a day */
    static Object board(Store s, Req q) {
        String type = q.str("type"), id = q.str("searchId");
        List<Object> beans = new ArrayList<>();
        for (Task t : HomeApi.tasksOn(s, HomeApi.day(q.str("saleDate")))) {
            boolean mine = "3".equals(type) ? id.equals(t.driverId) : "2".equals(type) ? id.equals(t.vehicleId) : id.equals(t.routeId);
            if (mine) beans.add(HomeApi.taskBean(s, t));
        }
        return page(beans, q);
    }

    static Object state(WorkPlan p) {
        return map("tenantUserId", p.driverId, "date", p.date, "workType", p.workType, "startTime", p.startTime, "endTime", p.endTime);
    }

    /** getByZxTenantId: a driver's state on a date */
    static Object stateOf(Store s, Req q) {
        return state(s.plan(q.str("tenantUserId"), HomeApi.day(q.str("date"))));
    }

    /** findZxTenantUserWorkPlanListPage: a driver's state on each day of the month of "date" */
    static Object monthPlan(Store s, Req q) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(q.str("date"));
        TaskApi.need(m.find(), "日期有误");
        YearMonth month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        List<Object> list = new ArrayList<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++)
            list.add(state(s.plan(q.str("tenantUserId"), month.atDay(d).toString())));
        return map("list", list);
    }

    static void setPlan(Store s, String driverId, String date, String workType, String start, String end) {
        s.workPlans.removeIf(x -> x.driverId.equals(driverId) && x.date.equals(date));
        WorkPlan p = new WorkPlan();
        p.driverId = driverId;
        p.date = date;
        p.workType = workType;
        p.startTime = start;
        p.endTime = end;
        s.workPlans.add(p);
    }

    /** the driver's tasks not yet under way in [from, to) go back to 待排班 with the driver to change */
    static void flag(Store s, String driverId, LocalDateTime from, LocalDateTime to, String reason) {
        for (Task t : s.tasks) {
            if (!driverId.equals(t.driverId) || s.stopped(t) || !"123".contains(t.scheduledStatus)) continue;
            if (!s.start(t).isBefore(to) || !s.end(t).isAfter(from)) continue;
            t.classesStatus = "5".equals(t.classesStatus) || "6".equals(t.classesStatus) ? "6" : "4";
            t.anomalyReason = reason;
            s.setStatus(t, "1");
        }
    }

    /** dutyOrRest: workType 1 on duty, 2 rest (the day's tasks then need another driver) */
    static Object dutyOrRest(Store s, Req q) {
        String driverId = q.str("tenantUserId"), date = HomeApi.day(q.str("date"));
        TaskApi.need(s.driver(driverId) != null, "司机不存在");
        setPlan(s, driverId, date, q.str("workType"), null, null);
        LocalDate d = LocalDate.parse(date);
        if ("2".equals(q.str("workType"))) flag(s, driverId, d.atStartOfDay(), d.plusDays(1).atStartOfDay(), "司机休息");
        return "修改成功";
    }

    static Object workTypes(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.Named w : s.workTypes) out.add(map("workType", w.workType, "workTypeName", w.workTypeName));
        return out;
    }

    /** vacate: leave of a type from date startTime to endDate endTime ("HHmm"), one plan entry a day */
    static Object vacate(Store s, Req q) {
        for (Req x : q.items()) {
            String driverId = x.str("tenantUserId");
            TaskApi.need(s.driver(driverId) != null, "司机不存在");
            LocalDate from = LocalDate.parse(HomeApi.day(x.str("date")));
            LocalDate to = x.has("endDate") ? LocalDate.parse(HomeApi.day(x.str("endDate"))) : from;
            String start = x.has("startTime") ? x.str("startTime") : "0000", end = x.has("endTime") ? x.str("endTime") : "2359";
            TaskApi.need(start.matches("\\d{4}") && end.matches("\\d{4}"), "时间格式错误");
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) setPlan(s, driverId, d.toString(), x.str("workType"), start, end);
            flag(s, driverId, from.atStartOfDay().plusMinutes(Store.toMinutes(start)),
                    to.atStartOfDay().plusMinutes(Store.toMinutes(end)), "司机请假");
        }
        return "修改成功";
    }

    static Object labels(Store s, Req q) {
        List<Object> list = new ArrayList<>();
        for (Store.Label l : s.labels) list.add(map("id", l.id, "label", l.label));
        return page(list, q);
    }

    static Object driversOfLabel(Store s, Req q) {
        List<Object> list = new ArrayList<>();
        for (Driver d : s.drivers)
            if (d.labelIds.contains(q.str("labelId"))) list.add(map("id", d.id, "name", d.name, "labelNames", s.labelNames(d)));
        return page(list, q);
    }

    /** searchDriveAndVehicleAndRoueName: routes running that day (type 1), cars (2) and drivers (3) by name */
    static Object search(Store s, Req q) {
        String name = q.str("name"), date = HomeApi.day(q.str("saleDate"));
        List<Object> list = new ArrayList<>();
        for (Store.Route r : s.routes)
            if (r.routeName.contains(name) && HomeApi.tasksOn(s, date).stream().anyMatch(t -> t.routeId.equals(r.id)))
                list.add(map("type", "1", "search_id", r.id, "name", r.routeName, "remarks", "",
                        "businessType", s.routeType(r.routeTypeId).businessType));
        for (Car c : s.cars)
            if (c.numberPlate.contains(name))
                list.add(map("type", "2", "search_id", c.id, "name", c.numberPlate, "remarks", c.seatNumber + "座", "businessType", ""));
        for (Driver d : s.drivers)
            if (d.name.contains(name))
                list.add(map("type", "3", "search_id", d.id, "name", d.name, "remarks", s.labelNames(d), "businessType", ""));
        return page(list, q);
    }
}
