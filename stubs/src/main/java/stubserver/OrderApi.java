/*
 * Server replacement for the app's HTTP API (stand-in for the real dispatch server): adding an order (its form's
 * look-ups: order settings, route through stations, companies, salesmen, vehicle types, stations, places, depots,
 * cities; storing it as new tasks) and adding a car to a route.
 */
package stubserver;

import com.google.gson.Gson;
import stubserver.DispatchServer.Req;
import stubserver.Store.Route;
import stubserver.Store.Station;
import stubserver.Store.Task;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.DispatchServer.map;

class OrderApi {

    static Object orderConfig(Store s) {
        return s.orderConfig;
    }

    static Map<String, Object> stationItem(Station x) {
        return map("stationName", x.stationName, "showName", x.remarks, "remarks", x.remarks,
                "latitude", x.lat, "longitude", x.lng);
    }

    /** a station of a request (StationItem); one without coordinates takes those of a known place of that name */
    static Station station(Store s, Req x) {
        Station st = new Station();
        st.id = s.newId();
        st.stationName = x.str("stationName");
        st.remarks = x.str("remarks");
        st.lat = x.num("latitude", 0);
        st.lng = x.num("longitude", 0);
        if (!x.has("latitude"))
            for (Station k : s.stations)
                if (k.stationName.equals(st.stationName)) {
                    st.lat = k.lat;
                    st.lng = k.lng;
                }
        return st;
    }

    /** findTempLineBaiDu: the route through the stations (start sort 1, vias, end sort 2): metres, seconds, points */
    static Object line(Store s, Req q) {
        List<Station> st = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        for (Req x : q.items()) {
            st.add(station(s, x));
            items.add(new Gson().fromJson(x.body, Map.class));
        }
        TaskApi.need(st.size() >= 2, "请选择出发地和目的地");
        double km = Store.mileage(st);
        return map("distance", String.valueOf(Math.round(km * 1000)), "duration", (int) Math.round(km * 2 * 60),
                "routeGps", Store.gps(st), "routeNodeGps", Store.gps(st), "stationlist", items);
    }

    static Map<String, Object> companyBean(Store.Company c) {
        List<Object> contacts = new ArrayList<>();
        for (Store.Contact x : c.contacts) contacts.add(map("nam", x.nam, "phone", x.phone));
        return map("id", c.id, "companyId", c.id, "companyName", c.companyName, "fullName", c.fullName,
                "dutyParagraph", c.dutyParagraph, "invoiceTitle", c.invoiceTitle, "isActivate", c.isActivate,
                "zxTenantCompanyClientContactss", contacts);
    }

    /** companyContactList: companies whose short or full name holds the text typed */
    static Object companies(Store s, Req q) {
        String text = q.has("companyName") ? q.str("companyName") : q.str("fullName");
        List<Object> out = new ArrayList<>();
        for (Store.Company c : s.companies)
            if (c.companyName.contains(text) || c.fullName.contains(text)) out.add(companyBean(c));
        return out;
    }

    /** getCompanyDutyParagraph: the company of that full name (tax id, invoice title, contacts) */
    static Object companyDuty(Store s, Req q) {
        for (Store.Company c : s.companies) if (c.fullName.equals(q.str("fullName"))) return companyBean(c);
        return null;
    }

    static Object takers(Store s, Req q) {
        List<Object> out = new ArrayList<>();
        for (Store.Named t : s.takers)
            if (t.name.contains(q.str("name")) && t.phone.contains(q.str("phone"))) out.add(map("name", t.name, "phone", t.phone));
        return out;
    }

    static Object vehicleTypes(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.VehicleType v : s.vehicleTypes)
            out.add(map("id", v.id, "brand", v.brand, "name", v.name, "seatNumber", String.valueOf(v.seatNumber)));
        return out;
    }

    static List<Object> places(Store s, Req q, boolean poi) {
        List<Object> out = new ArrayList<>();
        for (Station x : s.stations)
            if (x.poi == poi && q.str("cityName").equals(x.cityName) && x.stationName.contains(q.str("stationName")))
                out.add(stationItem(x));
        return out;
    }

    /** findStationList: the company's stations and the map's places of the city by name */
    static Object stationSearch(Store s, Req q) {
        return map("zxStations", places(s, q, false), "baiduStations", places(s, q, true));
    }

    /** findBaiduStationList: the map search (places and stations of the city by name) */
    static Object placeSearch(Store s, Req q) {
        List<Object> out = places(s, q, true);
        out.addAll(places(s, q, false));
        return out;
    }

    static Object depots(Store s) {
        List<Object> out = new ArrayList<>();
        for (Store.Named d : s.depots) out.add(map("name", d.name, "remarks", d.remarks, "lnglat", d.lnglat));
        return out;
    }

    static Object cities(Store s) {
        return s.cities;
    }

    static Object routesOfType(Store s, Req q) {
        List<Object> out = new ArrayList<>();
        for (Route r : s.routes)
            if (!r.temp && r.routeTypeId.equals(q.str("routeTypeId"))) out.add(map("routeId", r.id, "routeName", r.routeName));
        return out;
    }

    /** getZxScheduledListByRoteId: the route's shifts on the next day it runs (or the last one) */
    static Object shifts(Store s, Req q) {
        String today = LocalDate.now().toString(), next = null, last = null;
        for (Task t : s.tasks) {
            if (!t.routeId.equals(q.str("routeId"))) continue;
            if (t.saleDate.compareTo(today) >= 0 && (next == null || t.saleDate.compareTo(next) < 0)) next = t.saleDate;
            if (last == null || t.saleDate.compareTo(last) > 0) last = t.saleDate;
        }
        String day = next != null ? next : last;
        List<Object> out = new ArrayList<>();
        if (day == null) return out;
        for (Task t : HomeApi.tasksOn(s, day)) {
            if (!t.routeId.equals(q.str("routeId"))) continue;
            Store.Car c = t.vehicleId == null ? null : s.car(t.vehicleId);
            out.add(map("id", t.id, "startTime", t.startTime, "seatNumber", s.seats(t), "vehicleNumberPlate", c == null ? "" : c.numberPlate));
        }
        return out;
    }

    /** saveTempOrder_v2: the order becomes a route (per leg) with a task per vehicle; its id is answered */
    static Object saveOrder(Store s, Req q) {
        TaskApi.need(q.has("startTime") && q.has("endTime"), "请选择发车时间！");
        TaskApi.need(q.has("money"), "请输入订单金额！");
        String orderId = s.newId();
        List<Req> stations = q.sub("stationList").items();
        TaskApi.need(stations.size() >= 2, "请选择出发地和目的地");
        leg(s, q, orderId, stations, q.str("startTime"), q.str("endTime"), q.sub("vehicleTypeList").items());
        if ("3".equals(q.str("type"))) {
            List<Req> back = new ArrayList<>(stations);
            java.util.Collections.reverse(back);
            leg(s, q, orderId, back, q.str("backStartTime"), q.str("backEndTime"), q.sub("backVehicleTypeList").items());
        }
        @SuppressWarnings("unchecked") Map<String, Object> order = new Gson().fromJson(q.body, Map.class);
        order.put("id", orderId);
        s.orders.add(order);
        return orderId;
    }

    static void leg(Store s, Req q, String orderId, List<Req> stations, String from, String to, List<Req> vehicles) {
        LocalDateTime start = PickApi.dateTime(from), end = PickApi.dateTime(to);
        TaskApi.need(end.isAfter(start), "开始时间不能晚于结束时间");
        Route r = new Route();
        r.id = s.newId();
        r.temp = true;
        r.routeCode = "L" + orderId;
        r.routeTypeId = q.has("routeTypesId") ? q.str("routeTypesId") : "rt6";
        r.priceType = "2";
        r.salePrice = q.num("money", 0);
        r.orderRemarks = q.str("remarks");
        List<String> costs = new ArrayList<>();
        // the form sends the codes of the boxes left unticked; the price includes the others
        for (String code : s.costItems.keySet()) if (!q.list("costInclude").contains(code)) costs.add(s.costItems.get(code));
        r.costIncludeName = String.join(",", costs);
        r.minutes = (int) java.time.Duration.between(start, end).toMinutes();
        List<Station> st = new ArrayList<>();
        for (Req x : stations) st.add(station(s, x));
        double total = Store.mileage(st), sum = 0;
        for (int i = 0; i < st.size(); i++) {
            if (i > 0) sum += Store.km(st.get(i - 1), st.get(i));
            s.stations.add(st.get(i));
            r.stations.add(st.get(i).id);
            r.offsets.add(total == 0 ? (i == 0 ? 0 : r.minutes) : (int) Math.round(r.minutes * sum / total));
        }
        r.routeName = st.get(0).stationName + "-" + st.get(st.size() - 1).stationName;
        s.routes.add(r);
        for (Req row : vehicles) {
            List<Req> cars = row.sub("zxScheduleds").items();
            int count = Math.max(cars.size(), (int) row.num("vehicleNumber", 1));
            for (int i = 0; i < count; i++) {
                Task t = new Task();
                t.id = s.newId();
                t.routeId = r.id;
                t.saleDate = start.toLocalDate().toString();
                t.startTime = start.toLocalTime().toString().substring(0, 5);
                t.endTime = end.toLocalTime().toString().substring(0, 5);
                t.seatNumber = (int) row.num("seatNumber", 0);
                t.remarks = q.str("remarks");
                s.setStatus(t, "1");
                Req car = i < cars.size() ? cars.get(i) : new Req(new com.google.gson.JsonObject());
                if (car.has("driverId") && car.has("vehicleId")) {
                    PickApi.check(s, car.str("driverId"), car.str("vehicleId"), PickApi.need(s, t, null), t.seatNumber);
                    s.schedule(t, car.str("driverId"), car.str("vehicleId"), null);
                }
                s.tasks.add(t);
            }
        }
    }
}
