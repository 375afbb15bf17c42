/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): a task's detail and the
 * actions on it (live position, stop, manual / normal / abnormal end, start time, support car).
 */
package stubserver;

import stubserver.DispatchServer.Fail;
import stubserver.DispatchServer.Req;
import stubserver.Store.Route;
import stubserver.Store.Station;
import stubserver.Store.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.DispatchServer.map;

class TaskApi {

    static Task task(Store s, Req q) {
        Task t = s.task(q.str("id"));
        if (t == null) throw new Fail("任务不存在");
        return t;
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    /** getScheduledDispatchDetail: LineDetailsBean */
    static Object detail(Store s, Req q) {
        Task t = task(s, q);
        Route r = s.route(t.routeId);
        Map<String, Object> m = HomeApi.taskBean(s, t);
        List<Station> st = s.stationsOf(t);
        List<Integer> offsets = s.offsets(t);
        double progress = s.progress(t), total = Store.mileage(st), gone = 0;
        List<Object> stations = new ArrayList<>();
        List<String> names = new ArrayList<>(), times = new ArrayList<>();
        for (int i = 0; i < st.size(); i++) {
            if (i > 0) gone += Store.km(st.get(i - 1), st.get(i));
            Station x = st.get(i);
            String time = Store.addMinutes(t.startTime, offsets.get(i));
            boolean arrived = progress > 0 && (total == 0 || gone / total <= progress);
            stations.add(map("id", x.id, "stationId", x.id, "stationName", x.stationName, "latitude", x.lat, "longitude", x.lng,
                    "stationTime", time, "isArrival", arrived ? "2" : "1"));
            names.add(x.stationName);
            times.add(time);
        }
        List<Object> shifts = new ArrayList<>();
        for (Task o : HomeApi.tasksOn(s, t.saleDate)) {
            if (!o.routeId.equals(t.routeId)) continue;
            Store.Car c = o.vehicleId == null ? null : s.car(o.vehicleId);
            shifts.add(map("id", o.id, "startTime", o.startTime, "seatNumber", s.seats(o),
                    "vehicleNumberPlate", c == null ? "" : c.numberPlate));
        }
        double[] bus = Store.along(st, progress);
        m.put("seatNumber", s.seats(t));
        m.put("remarks", t.remarks);
        m.put("routeCode", r.routeCode);
        m.put("routeType", s.routeType(r.routeTypeId).routeTypeName);
        m.put("needTime", (double) (offsets.get(offsets.size() - 1) == 0 ? r.minutes : offsets.get(offsets.size() - 1)));
        m.put("shouldMileage", Math.round(total * 10) / 10.0);
        m.put("routeGps", Store.gps(st));
        m.put("stationList", stations);
        m.put("stationNames", String.join(",", names));
        m.put("stationTimes", String.join(",", times));
        m.put("stationLngLat", Store.gps(st));
        m.put("busLngLat", bus[1] + "," + bus[0]);
        m.put("zxDispatchScheduledList", "3".equals(s.businessType(t)) ? null : shifts);
        return m;
    }

    /** getVehicleGpsData: where the car's running (or broken-down) task has it on its route */
    static Object gps(Store s, Req q) {
        Store.Car c = s.carByPlate(q.str("vehicleNumberPlate"));
        if (c == null) return null;
        Task on = null;
        for (Task t : s.tasks) {
            if (!c.id.equals(t.vehicleId) || s.stopped(t)) continue;
            if ("4".equals(t.scheduledStatus)) {
                on = t;
                break;
            }
            if ("7".equals(t.scheduledStatus) || "8".equals(t.scheduledStatus)) on = t;
        }
        if (on == null) return null;
        double[] p = Store.along(s.stationsOf(on), s.progress(on));
        return map("lat", String.valueOf(p[0]), "lng", String.valueOf(p[1]), "vehicleNum", c.numberPlate,
                "direction", String.valueOf(p[2]));
    }

    /** suspendScheduled: a task not yet under way is stopped (停班) with the reason given */
    static Object stop(Store s, Req q) {
        Task t = task(s, q);
        need(!s.stopped(t) && "123".contains(t.scheduledStatus), "当前状态不能停班");
        s.setStatus(t, "7");
        t.classesStatus = "3";
        t.statusName = "停班";
        t.anomalyReason = q.has("remarks") ? q.str("remarks") : "停班";
        return "停班成功";
    }

    /** manualFinish: a running task ends as 5 (normal) or 6 (abnormal, with its reason) */
    static Object manualFinish(Store s, Req q) {
        Task t = task(s, q);
        String status = q.str("scheduledStatus");
        need("4".equals(t.scheduledStatus), "只有进行中的任务可以手动结束");
        need("5".equals(status) || "6".equals(status), "结束状态有误");
        need("5".equals(status) || q.has("remarks"), "请输入异常原因");
        s.setStatus(t, status);
        t.remarks = q.str("remarks");
        if ("6".equals(status)) t.anomalyReason = q.str("remarks");
        return "操作成功";
    }

    /** setNormalFinish: an aborted task is set as ended normally */
    static Object normalFinish(Store s, Req q) {
        Task t = task(s, q);
        need("7".equals(t.scheduledStatus) || "8".equals(t.scheduledStatus), "当前状态不能设为正常结束");
        s.setStatus(t, "5");
        t.remarks = q.str("remarks");
        return "操作成功";
    }

    /** signException: a task is marked as ended abnormally, with its real mileage and pick-up time */
    static Object signException(Store s, Req q) {
        Task t = task(s, q);
        need("478".contains(t.scheduledStatus) && !s.stopped(t), "当前状态不能异常标定");
        s.setStatus(t, "6");
        t.realMileage = q.str("realMileage");
        t.realPickCarTime = q.str("realPickCarTime");
        t.remarks = q.str("remarks");
        if (q.has("remarks")) t.anomalyReason = q.str("remarks");
        return "标定成功";
    }

    /** redoScheduled: a new start time (and date) for a task not under way; its end moves with it */
    static Object redo(Store s, Req q) {
        Task t = task(s, q);
        need("123".contains(t.scheduledStatus), "当前状态不能修改时间");
        int minutes = (int) java.time.Duration.between(s.start(t), s.end(t)).toMinutes();
        if (q.has("saleDate")) t.saleDate = HomeApi.day(q.str("saleDate"));
        t.startTime = Store.hhmm(q.str("startTime"));
        t.endTime = Store.addMinutes(t.startTime, minutes);
        return "修改成功";
    }

    /**
     * supportScheduled: with isSupport "1" a support car and driver take over an aborted task from a pickup point
     * (the old task: support sent, or ended abnormally when scheduledStatus "6"); without it, an extra car is
     * added to the route on saleDate (加车). Either way a new task holds the car and driver.
     */
    static Object support(Store s, Req q) {
        boolean support = "1".equals(q.str("isSupport"));
        Task old = support ? task(s, q) : s.task(q.str("id"));
        need(old != null || q.has("routeId"), "请选择任务");
        Task t = new Task();
        t.id = s.newId();
        t.routeId = q.has("routeId") ? q.str("routeId") : old.routeId;
        need(s.route(t.routeId) != null, "线路不存在");
        t.saleDate = support || !q.has("saleDate") ? old.saleDate : HomeApi.day(q.str("saleDate"));
        t.startTime = Store.hhmm(q.str("startTime"));
        need(t.startTime != null && t.startTime.length() == 5, "请输入任务时间");
        t.seatNumber = q.has("seatNumber") || old == null ? (int) q.num("seatNumber", 0) : s.seats(old);
        if (support) {
            Req bus = q.sub("busStation");
            t.busStation = new Station();
            t.busStation.id = s.newId();
            t.busStation.stationName = bus.str("stationName");
            t.busStation.lat = bus.num("latitude", 0);
            t.busStation.lng = bus.num("longitude", 0);
            t.stations = q.list("scheduledStations");
            t.isSupport = "2";
            List<Integer> offsets = s.offsets(t);
            t.endTime = Store.addMinutes(t.startTime, Math.max(1, offsets.get(offsets.size() - 1)));
        } else {
            t.endTime = Store.addMinutes(t.startTime, s.route(t.routeId).minutes);
        }
        PickApi.Need n = PickApi.need(s, t, null);
        n.ids.clear();
        PickApi.check(s, q.str("driverId"), q.str("vehicleId"), n, s.seats(t));
        s.tasks.add(t);
        s.schedule(t, q.str("driverId"), q.str("vehicleId"), null);
        if (support) {
            old.isSupport = "1";
            if ("6".equals(q.str("scheduledStatus"))) {
                s.setStatus(old, "6");
                old.anomalyReason = q.str("remarks");
            } else if ("7".equals(old.scheduledStatus)) {
                s.setStatus(old, "8");
            }
        }
        return t.id;
    }
}
