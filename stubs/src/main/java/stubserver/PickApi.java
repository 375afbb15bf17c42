/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): the car and driver pickers
 * (single task, a batch of tasks, or a stretch of time for an order). isUsable: "1" free, "0" has other tasks
 * that day, "-1" can't be taken (busy at that time, off duty that day, or a car with too few seats).
 */
package stubserver;

import stubserver.DispatchServer.Fail;
import stubserver.DispatchServer.Req;
import stubserver.Store.Car;
import stubserver.Store.Driver;
import stubserver.Store.Task;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.DispatchServer.map;

class PickApi {

    /** a stretch of time a car and driver are wanted for; ids = the tasks being planned (not counted as busy) */
    static class Need {
        LocalDateTime start, end;
        String date;
        final List<String> ids = new ArrayList<>();
        final List<Need> more = new ArrayList<>();
    }

    static LocalDateTime dateTime(String s) {
        String[] p = s.trim().split(" ");
        String[] hm = p[1].split(":");
        return LocalDate.parse(HomeApi.day(p[0])).atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
    }

    /** the task's stretch, moved to startTime ("HHmm") when given */
    static Need need(Store s, Task t, String startTime) {
        Need n = new Need();
        n.ids.add(t.id);
        n.date = t.saleDate;
        n.start = s.start(t);
        n.end = s.end(t);
        if (startTime != null && startTime.replace(":", "").length() == 4) {
            long minutes = java.time.Duration.between(n.start, n.end).toMinutes();
            n.start = LocalDate.parse(t.saleDate).atStartOfDay().plusMinutes(Store.toMinutes(startTime));
            n.end = n.start.plusMinutes(minutes);
        }
        return n;
    }

    /** what a picker request asks for: a task (scheduledId), several (scheduledIds + startTimes), or a stretch */
    static Need need(Store s, Req q) {
        if (q.has("startDateTime") && q.has("endDateTime")) {
            Need n = new Need();
            n.start = dateTime(q.str("startDateTime"));
            n.end = dateTime(q.str("endDateTime"));
            n.date = n.start.toLocalDate().toString();
            return n;
        }
        List<String> ids = q.list("scheduledIds"), times = q.list("startTimes");
        if (q.has("scheduledId")) {
            ids.add(0, q.str("scheduledId"));
            times.add(0, q.str("startTime"));
        }
        Need first = null;
        for (int i = 0; i < ids.size(); i++) {
            Task t = s.task(ids.get(i));
            if (t == null) continue;
            Need n = need(s, t, i < times.size() ? times.get(i) : null);
            if (first == null) first = n;
            else first.more.add(n);
            first.ids.add(t.id);
        }
        // isVehicle "1" (a support car, an added car): the task only gives the time, its own car stays busy
        if (first != null && "1".equals(q.str("isVehicle"))) first.ids.clear();
        return first;
    }

    static boolean overlaps(Store s, Task t, Need n) {
        for (Need part : parts(n))
            if (s.start(t).isBefore(part.end) && s.end(t).isAfter(part.start)) return true;
        return false;
    }

    static List<Need> parts(Need n) {
        List<Need> all = new ArrayList<>();
        all.add(n);
        all.addAll(n.more);
        return all;
    }

    /** "1", "0" or "-1" for a driver (carId null) or a car (driverId null) */
    static String usable(Store s, String driverId, String carId, Need n, int seats) {
        if (n == null) return "1";
        if (carId != null && s.car(carId).seatNumber < seats) return "-1";
        if (driverId != null) {
            for (Need part : parts(n)) {
                String work = s.plan(driverId, part.date).workType;
                if (!"1".equals(work) && !"3".equals(work)) return "-1";
            }
        }
        String state = "1";
        for (Task t : s.tasks) {
            if (n.ids.contains(t.id) || !s.holds(t)) continue;
            if (driverId != null ? !driverId.equals(t.driverId) : !carId.equals(t.vehicleId)) continue;
            if (overlaps(s, t, n)) return "-1";
            for (Need part : parts(n)) if (t.saleDate.equals(part.date)) state = "0";
        }
        return state;
    }

    /** refuses a car or driver the pickers would show as "-1" */
    static void check(Store s, String driverId, String carId, Need n, int seats) {
        if (driverId != null && !driverId.isEmpty() && "-1".equals(usable(s, driverId, null, n, 0)))
            throw new Fail("司机" + s.driver(driverId).name + "该时段不可用");
        if (carId != null && !carId.isEmpty() && "-1".equals(usable(s, null, carId, n, seats)))
            throw new Fail("车辆" + s.car(carId).numberPlate + "该时段不可用或座位数不足");
    }

    static int rank(String usable) {
        return "1".equals(usable) ? 0 : "0".equals(usable) ? 1 : 2;
    }

    static Object sorted(List<Map<String, Object>> out) {
        out.sort(Comparator.comparing(m -> (Integer) m.get("sort")));
        out.forEach(m -> m.remove("sort"));
        return map("all", out);
    }

    /** findScheduledDriver / recDriverListByBatch: drivers, the car's own driver first, free ones next */
    static Object drivers(Store s, Req q) {
        Need n = need(s, q);
        Car car = q.has("vehicleId") ? s.car(q.str("vehicleId")) : null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Driver d : s.drivers) {
            if (!d.name.contains(q.str("name"))) continue;
            String usable = usable(s, d.id, null, n, 0);
            out.add(map("id", d.id, "name", d.name, "phone", d.phone, "isUsable", usable, "label", s.labelNames(d),
                    "sort", (car != null && d.id.equals(car.driverId) && !"-1".equals(usable) ? 0 : 1) * 10 + rank(usable)));
        }
        return sorted(out);
    }

    /** findScheduledVehicle / recVehicleListByBatch: cars, the driver's own car first, free ones next */
    static Object cars(Store s, Req q) {
        Need n = need(s, q);
        int seats = (int) q.num("seatNumber", 0);
        String driverId = q.str("driverId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Car c : s.cars) {
            if (!c.numberPlate.contains(q.str("vehicleNumberPlate"))) continue;
            String usable = usable(s, null, c.id, n, seats);
            out.add(map("id", c.id, "numberPlate", c.numberPlate, "vehicleTypeId", c.vehicleTypeId, "officeId", c.officeId,
                    "seatNumber", c.seatNumber, "isUsable", usable,
                    "sort", (driverId.equals(c.driverId) && !"-1".equals(usable) ? 0 : 1) * 10 + rank(usable)));
        }
        return sorted(out);
    }
}
