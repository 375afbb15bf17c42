/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): the in-memory store.
 * It is seeded at each start from stubserver/seed.json; seed dates are day offsets from today, seed times
 * "HH:mm" or minutes relative to now. Handlers read and change it under the server's lock.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /*
     * Task status values (scheduledStatus), as the app's adapters and dialogs read them:
     * 1 待排班, 2 未发车, 3 准备开始, 4 进行中, 5 正常结束, 6 异常结束, 7 异常中止 / 停班, 8 异常中止 (support sent).
     * classesStatus: 1 driver not yet confirmed, 2 confirmed, 3 stopped (停班),
     * 4 driver must change, 5 car must change, 6 both.
     * isSupport: 0 none, 1 support sent for this task, 2 this task is a support task.
     */
    static final Map<String, String> STATUS_NAMES = new HashMap<>();

    static {
        String[] names = {"待排班", "未发车", "准备开始", "进行中", "正常结束", "异常结束", "异常中止", "异常中止"};
        for (int i = 0; i < names.length; i++) STATUS_NAMES.put(String.valueOf(i + 1), names[i]);
    }

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public String id, phone, password, name, cityName, centerLatLng;
    }

    public static class Version {
        public int versionCode;
        public String versionName, describe, isForce;
    }

    public static class RouteType {
        public String id, routeTypeName, businessType;
    }

    public static class Station {
        public String id, stationName, cityName, remarks;
        public double lat, lng;
        public boolean poi; // a map place (Baidu search stand-in) rather than a company station
    }

    public static class Route {
        public String id, routeCode, routeName, routeTypeId, priceType, costIncludeName, orderRemarks,
                checkTypeId, consumeTime, vehicleTypeId;
        public double salePrice;
        public int seatNumber, minutes;
        public List<String> stations = new ArrayList<>();
        public List<Integer> offsets = new ArrayList<>(); // minutes from the first station
        public List<String> shifts = new ArrayList<>();
        public boolean temp; // made by an order
    }

    public static class Driver {
        public String id, name, phone;
        public List<String> labelIds = new ArrayList<>();
    }

    public static class Car {
        public String id, numberPlate, vehicleNumber, vehicleTypeId, officeId, driverId;
        public int seatNumber;
    }

    public static class VehicleType {
        public String id, brand, name;
        public int seatNumber;
    }

    public static class Task {
        public String id, routeId, saleDate, startTime, endTime, scheduledStatus = "1", classesStatus = "",
                statusName, driverId, vehicleId, isSupport = "0", anomalyReason, remarks, pickCarTime,
                realMileage, realPickCarTime, checkStartTime;
        public Integer seatNumber;
        public Station busStation; // a support task's pickup point
        public List<String> stations; // a support task's stations after the pickup point (else the route's)
        public double progress = 0.5; // where an aborted bus stands on its route (0..1)
        // seed only: day offset(s), shift time(s) or minutes relative to now; the driver's check-in, minutes from the start
        public Integer day, rel, checkIn;
        public List<Integer> days;
        public String time;
        public List<String> times;
    }

    public static class WorkPlan {
        public String driverId, date, workType, startTime, endTime;
        public Integer day;
    }

    public static class Notice {
        public String id, userId, title, message, time, isRead = "0";
        public int day;
    }

    public static class Label {
        public String id, label;
    }

    public static class Contact {
        public String nam, phone;
    }

    public static class Company {
        public String id, companyName, fullName, dutyParagraph, invoiceTitle, isActivate;
        public List<Contact> contacts = new ArrayList<>();
    }

    public static class Named {
        public String name, phone, remarks, lnglat, workType, workTypeName;
    }

    public static class City {
        public String name, lat, lng;
        public List<City> childs;
    }

    // the seed file's shape, also the store's tables
    public List<User> users = new ArrayList<>();
    public Version version;
    public List<RouteType> routeTypes = new ArrayList<>();
    public List<Station> stations = new ArrayList<>();
    public List<Route> routes = new ArrayList<>();
    public List<Driver> drivers = new ArrayList<>();
    public List<Car> cars = new ArrayList<>();
    public List<VehicleType> vehicleTypes = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<WorkPlan> workPlans = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Label> labels = new ArrayList<>();
    public List<Company> companies = new ArrayList<>();
    public List<Named> takers = new ArrayList<>();
    public List<Named> depots = new ArrayList<>();
    public List<Named> workTypes = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public Map<String, String> orderConfig = new LinkedHashMap<>();
    public Map<String, String> costItems = new LinkedHashMap<>(); // an order's cost codes -> names
    public List<Map<String, Object>> orders = new ArrayList<>();

    /** token -> user id; a token not in here (or removed by a test) is "login expired" */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it by /api/common/send (tests read it here) */
    public final Map<String, String> codes = new HashMap<>();
    private int nextId = 50000;

    public static Store load() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.expand();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubserver/seed.json", e);
        }
    }

    /**
     * The store's clock: now, moved within today so that every time the seed gives relative to now stays on today's
     * date, whatever the hour the server starts at.
     */
    private long shiftSeconds;

    LocalDateTime now() {
        return LocalDateTime.now().plusSeconds(shiftSeconds);
    }

    /** Turns the seed's relative days and times into dates and clock times. */
    private void expand() {
        LocalDate today = LocalDate.now();
        int earliest = 0, latest = 0;
        for (Task t : tasks) {
            if (t.rel != null) {
                earliest = Math.min(earliest, t.rel);
                latest = Math.max(latest, t.rel);
            }
        }
        int minute = LocalDateTime.now().getHour() * 60 + LocalDateTime.now().getMinute();
        int moved = Math.max(-earliest + 10, Math.min(24 * 60 - latest - 10, minute));
        shiftSeconds = (moved - minute) * 60L;
        List<Task> out = new ArrayList<>();
        for (Task t : tasks) {
            List<Integer> days = t.days != null ? t.days : List.of(t.day == null ? 0 : t.day);
            List<String> times = t.times != null ? t.times : t.time != null ? List.of(t.time) : null;
            for (int d : days) {
                if (t.rel != null) {
                    LocalDateTime at = now().plusMinutes(t.rel).plusDays(d);
                    LocalDateTime dayStart = today.plusDays(d).atStartOfDay();
                    if (at.isBefore(dayStart)) at = dayStart;
                    if (!at.toLocalDate().equals(dayStart.toLocalDate())) at = dayStart.plusHours(23).plusMinutes(30);
                    out.add(copy(t, dayStart.toLocalDate().toString(), at.toLocalTime().toString().substring(0, 5)));
                } else {
                    List<String> ts = times != null ? times : route(t.routeId).shifts;
                    for (String time : ts) out.add(copy(t, today.plusDays(d).toString(), time));
                }
            }
        }
        tasks = out;
        for (WorkPlan p : workPlans) if (p.day != null) p.date = today.plusDays(p.day).toString();
        for (Notice n : notices) n.time = today.plusDays(n.day) + " " + n.time;
    }

    private Task copy(Task t, String date, String time) {
        Task c = new Gson().fromJson(new Gson().toJson(t), Task.class);
        c.day = null;
        c.days = null;
        c.rel = null;
        c.time = null;
        c.times = null;
        if (c.checkIn != null) c.checkStartTime = addMinutes(time, c.checkIn);
        c.checkIn = null;
        c.id = newId();
        c.saleDate = date;
        c.startTime = time;
        if (c.endTime == null) c.endTime = addMinutes(time, route(c.routeId).minutes);
        if (c.statusName == null) c.statusName = STATUS_NAMES.get(c.scheduledStatus);
        return c;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    // ---- look-ups

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public Route route(String id) {
        for (Route r : routes) if (r.id.equals(id)) return r;
        return null;
    }

    public RouteType routeType(String id) {
        for (RouteType t : routeTypes) if (t.id.equals(id)) return t;
        return null;
    }

    public Station station(String id) {
        for (Station s : stations) if (s.id.equals(id)) return s;
        return null;
    }

    public Driver driver(String id) {
        for (Driver d : drivers) if (d.id.equals(id)) return d;
        return null;
    }

    public Car car(String id) {
        for (Car c : cars) if (c.id.equals(id)) return c;
        return null;
    }

    public Car carByPlate(String plate) {
        for (Car c : cars) if (c.numberPlate.equals(plate)) return c;
        return null;
    }

    public Task task(String id) {
        for (Task t : tasks) if (t.id.equals(id)) return t;
        return null;
    }

    public Label label(String id) {
        for (Label l : labels) if (l.id.equals(id)) return l;
        return null;
    }

    public String businessType(Task t) {
        return routeType(route(t.routeId).routeTypeId).businessType;
    }

    public String routeTypeId(Task t) {
        return route(t.routeId).routeTypeId;
    }

    public boolean stopped(Task t) {
        return "3".equals(t.classesStatus);
    }

    public int seats(Task t) {
        return t.seatNumber != null ? t.seatNumber : route(t.routeId).seatNumber;
    }

    /** the driver's plan for a date: workType 1 on duty (default), 2 rest, other = a leave type */
    public WorkPlan plan(String driverId, String date) {
        for (WorkPlan p : workPlans) if (p.driverId.equals(driverId) && p.date.equals(date)) return p;
        WorkPlan p = new WorkPlan();
        p.driverId = driverId;
        p.date = date;
        p.workType = "1";
        return p;
    }

    public String labelNames(Driver d) {
        List<String> names = new ArrayList<>();
        for (String id : d.labelIds) if (label(id) != null) names.add(label(id).label);
        return String.join(",", names);
    }

    public void setStatus(Task t, String status) {
        t.scheduledStatus = status;
        t.statusName = STATUS_NAMES.get(status);
    }

    /** a car and a driver put on a task: it becomes 未发车, waiting for the driver to confirm */
    public void schedule(Task t, String driverId, String carId, String pickCarTime) {
        t.driverId = driverId;
        t.vehicleId = carId;
        t.pickCarTime = pickCarTime;
        t.classesStatus = "1";
        t.anomalyReason = null;
        setStatus(t, "2");
    }

    // ---- time

    static String addMinutes(String hhmm, int minutes) {
        int m = (toMinutes(hhmm) + minutes) % (24 * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    static int toMinutes(String hhmm) {
        String s = hhmm.replace(":", "");
        return Integer.parseInt(s.substring(0, 2)) * 60 + Integer.parseInt(s.substring(2, 4));
    }

    /** "0830" or "08:30" -> "08:30" */
    static String hhmm(String s) {
        if (s == null || s.isEmpty()) return s;
        s = s.replace(":", "");
        return s.length() == 4 ? s.substring(0, 2) + ":" + s.substring(2) : s;
    }

    public LocalDateTime start(Task t) {
        return LocalDate.parse(t.saleDate).atTime(toMinutes(t.startTime) / 60, toMinutes(t.startTime) % 60);
    }

    public LocalDateTime end(Task t) {
        LocalDateTime e = LocalDate.parse(t.saleDate).atTime(toMinutes(t.endTime) / 60, toMinutes(t.endTime) % 60);
        return e.isBefore(start(t)) ? e.plusDays(1) : e;
    }

    /** the stretch of a task that is still to come when it holds a car and a driver */
    public boolean holds(Task t) {
        return !stopped(t) && ("2".equals(t.scheduledStatus) || "3".equals(t.scheduledStatus)
                || "4".equals(t.scheduledStatus) || "7".equals(t.scheduledStatus) || "8".equals(t.scheduledStatus));
    }

    // ---- geometry

    static double km(Station a, Station b) {
        double r = Math.PI / 180, dLat = (b.lat - a.lat) * r, dLng = (b.lng - a.lng) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 1.3; // road factor
    }

    public List<Station> stationsOf(Route r) {
        List<Station> list = new ArrayList<>();
        for (String id : r.stations) list.add(station(id));
        return list;
    }

    /** a task's stations: its own (support: pickup point + the rest) or its route's */
    public List<Station> stationsOf(Task t) {
        if (t.stations == null) return stationsOf(route(t.routeId));
        List<Station> list = new ArrayList<>();
        if (t.busStation != null) list.add(t.busStation);
        for (String id : t.stations) list.add(station(id));
        return list;
    }

    /** minutes from the first station to each station: the route's timetable, or 2 min a km for own stations */
    public List<Integer> offsets(Task t) {
        if (t.stations == null) return route(t.routeId).offsets;
        List<Station> s = stationsOf(t);
        List<Integer> out = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < s.size(); i++) {
            if (i > 0) sum += km(s.get(i - 1), s.get(i));
            out.add((int) Math.round(sum * 2));
        }
        return out;
    }

    static double mileage(List<Station> s) {
        double sum = 0;
        for (int i = 1; i < s.size(); i++) sum += km(s.get(i - 1), s.get(i));
        return Math.round(sum * 10) / 10.0;
    }

    static String gps(List<Station> s) {
        List<String> pts = new ArrayList<>();
        for (Station st : s) pts.add(st.lng + "," + st.lat);
        return String.join(";", pts);
    }

    /** {lat, lng, direction} of a point at fraction f along the stations */
    static double[] along(List<Station> s, double f) {
        if (s.size() == 1) return new double[]{s.get(0).lat, s.get(0).lng, 0};
        double total = 0;
        for (int i = 1; i < s.size(); i++) total += km(s.get(i - 1), s.get(i));
        double want = Math.max(0, Math.min(1, f)) * total;
        for (int i = 1; i < s.size(); i++) {
            Station a = s.get(i - 1), b = s.get(i);
            double len = km(a, b);
            if (want <= len || i == s.size() - 1) {
                double k = len == 0 ? 0 : Math.min(1, want / len);
                double dir = (Math.toDegrees(Math.atan2(b.lng - a.lng, b.lat - a.lat)) + 360) % 360;
                return new double[]{a.lat + (b.lat - a.lat) * k, a.lng + (b.lng - a.lng) * k, dir};
            }
            want -= len;
        }
        return new double[]{s.get(0).lat, s.get(0).lng, 0};
    }

    /** how far a task's bus has come: by the clock while it runs, frozen when aborted, 0 before */
    public double progress(Task t) {
        if ("4".equals(t.scheduledStatus)) {
            long all = java.time.Duration.between(start(t), end(t)).getSeconds();
            long gone = java.time.Duration.between(start(t), now()).getSeconds();
            return all <= 0 ? 1 : Math.max(0, Math.min(1, gone / (double) all));
        }
        if ("7".equals(t.scheduledStatus) || "8".equals(t.scheduledStatus)) return stopped(t) ? 0 : t.progress;
        return "5".equals(t.scheduledStatus) || "6".equals(t.scheduledStatus) ? 1 : 0;
    }
}
