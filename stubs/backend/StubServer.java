/*
 * Stand-in for the servers the app talks to and that can't be had here: the app's own backend
 * (the calls of com.ck.cloud.http.ApiService: users, vehicles, trips, weights, latest version) and
 * Baidu's reverse-geocoding web API (/reverse_geocoding/v3/). It keeps its data in memory, seeded
 * from stubs/backend/data.json (companies, users, vehicles with tare and position, the latest
 * version, and a small gazetteer for the geocoding), and serves HTTP on loopback.
 * Start: mvn -q compile exec:java [-Dexec.args=PORT]   (default port 8080)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public static final Path DATA = Paths.get("stubs", "backend", "data.json");

    static class Company {
        int id;
        String name;
    }

    static class User {
        int id;
        String name;
        String loginName;
        String password;
        int companyId;
    }

    static class Vehicle {
        int id;
        String licenseNumber;
        BigDecimal tare;
        int companyId;
        double lat;
        double lng;
    }

    static class Place {
        String address;
        double lat;
        double lng;
    }

    static class Trip {
        int id;
        String status;
        int userId;
        int vehicleId;
        Integer companyId;
        String licenseNumber;
        String tare;
        String fromArea;
        String toArea;
        String startDate;
        String endDate;
        String cleanWeight;
        String upTime;
        BigDecimal weight;
    }

    static class Operation {
        int id;
        int tripId;
        String fromStatus;
        String toStatus;
        String operateTime;
        Integer operatorId;
        String remarks;
        BigDecimal weight;
    }

    static class Weight {
        int id;
        Integer tripId;
        Integer operatorId;
        BigDecimal weight;
        Integer isDelete;
        String createTime;
    }

    static class Data {
        String version;
        List<Company> companies = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<Place> places = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private Data data;
    private final Map<Integer, List<Integer>> bindings = new HashMap<>();
    private final List<Trip> trips = new ArrayList<>();
    private final List<Operation> operations = new ArrayList<>();
    private final List<Weight> weights = new ArrayList<>();
    private int nextId;

    private StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
    }

    /** Starts on the given loopback port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops everything written since the start and reads the seed data again. */
    public synchronized void reset() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8), Data.class);
        bindings.clear();
        trips.clear();
        operations.clear();
        weights.clear();
        nextId = 100;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        Object answer;
        int code = 200;
        try {
            answer = route(exchange.getRequestURI().getPath(), params, body);
        } catch (RuntimeException e) {
            answer = responseError("参数错误: " + e);
        }
        if (answer == null) {
            code = 404;
            answer = responseError("not found");
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> p, String body) {
        switch (path) {
            case "/reverse_geocoding/v3/":
                return reverseGeocoding(p);
            case "/app/user/login":
                return login(p.get("loginName"), p.get("password"));
            case "/app/user/register":
                return register(p.get("companyName"), p.get("loginName"), p.get("password"));
            case "/app/user/mdfPwd":
                return modifyPassword(integer(p.get("userId")), p.get("oldPwd"), p.get("newPwd"));
            case "/app/version/latest":
                return response(Collections.singletonMap("version", data.version));
            case "/app/vehicle/unbind":
                return unboundVehicles(integer(p.get("userId")), p.get("licenseNumber"));
            case "/app/vehicle/bind":
                return bind(integer(p.get("userId")), integer(p.get("vehicleId")));
            case "/app/vehicle/list":
                return userVehicles(integer(p.get("userId")));
            case "/app/vehicle/cleanWeight":
                return cleanWeight(integer(p.get("vehicleId")));
            case "/app/vehicle/location":
                return location(integer(p.get("vehicleId")));
            case "/app/trip/add":
                return addTrip(gson.fromJson(body, JsonObject.class));
            case "/app/trip/current":
                return currentTrip(integer(p.get("userId")));
            case "/app/trip/status":
                return advance(integer(p.get("tripId")), p.get("status"), integer(p.get("userId")));
            case "/app/trip/weight":
                return addWeight(gson.fromJson(body, Weight.class));
            case "/app/trip/operation":
                return updateOperation(gson.fromJson(body, JsonObject.class));
            case "/app/trip/detail":
                return detail(integer(p.get("tripId")));
            case "/app/trip/his":
                return history(integer(p.get("userId")), p.get("licenseNumber"));
            default:
                return null;
        }
    }

    // ---- answers ----

    private static Map<String, Object> response(Object respData) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        answer.put("respData", respData);
        return answer;
    }

    private static Map<String, Object> responseError(String err) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("err", err);
        return answer;
    }

    private static Map<String, Object> rest(boolean success, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("result", result);
        return answer;
    }

    // ---- users ----

    private static Map<String, Object> userView(User user) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", user.id);
        view.put("name", user.name);
        view.put("loginName", user.loginName);
        return view;
    }

    private User user(Integer id) {
        for (User user : data.users) {
            if (id != null && user.id == id) {
                return user;
            }
        }
        return null;
    }

    private Object login(String loginName, String password) {
        for (User user : data.users) {
            if (user.loginName.equals(loginName) && user.password.equals(password)) {
                return response(userView(user));
            }
        }
        return responseError("用户名或密码错误");
    }

    private Object register(String companyName, String loginName, String password) {
        if (isBlank(companyName) || isBlank(loginName) || isBlank(password)) {
            return responseError("公司名称、用户名和密码不能为空");
        }
        for (User user : data.users) {
            if (user.loginName.equals(loginName)) {
                return responseError("该手机号码已注册");
            }
        }
        Company company = null;
        for (Company c : data.companies) {
            if (c.name.equals(companyName)) {
                company = c;
            }
        }
        if (company == null) {
            company = new Company();
            company.id = nextId++;
            company.name = companyName;
            data.companies.add(company);
        }
        User user = new User();
        user.id = nextId++;
        user.name = loginName;
        user.loginName = loginName;
        user.password = password;
        user.companyId = company.id;
        data.users.add(user);
        return response(userView(user));
    }

    private Object modifyPassword(Integer userId, String oldPwd, String newPwd) {
        User user = user(userId);
        if (user == null || !user.password.equals(oldPwd) || isBlank(newPwd)) {
            return rest(false, null);
        }
        user.password = newPwd;
        return rest(true, userView(user));
    }

    // ---- vehicles ----

    private Vehicle vehicle(Integer id) {
        for (Vehicle vehicle : data.vehicles) {
            if (id != null && vehicle.id == id) {
                return vehicle;
            }
        }
        return null;
    }

    private List<Integer> boundTo(Integer userId) {
        List<Integer> bound = bindings.get(userId);
        if (bound == null) {
            bound = new ArrayList<>();
            bindings.put(userId, bound);
        }
        return bound;
    }

    private Object unboundVehicles(Integer userId, String plate) {
        User user = user(userId);
        if (user == null) {
            return responseError("用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Vehicle vehicle : data.vehicles) {
            if (vehicle.companyId == user.companyId && !boundTo(userId).contains(vehicle.id)
                    && (plate == null || vehicle.licenseNumber.contains(plate))) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", vehicle.id);
                view.put("licenseNumber", vehicle.licenseNumber);
                list.add(view);
            }
        }
        return response(list);
    }

    private Object bind(Integer userId, Integer vehicleId) {
        User user = user(userId);
        Vehicle vehicle = vehicle(vehicleId);
        if (user == null || vehicle == null || vehicle.companyId != user.companyId || boundTo(userId).contains(vehicleId)) {
            return responseError("无法绑定该车辆");
        }
        boundTo(userId).add(vehicleId);
        return response(null);
    }

    private Object userVehicles(Integer userId) {
        if (user(userId) == null) {
            return responseError("用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer vehicleId : boundTo(userId)) {
            Vehicle vehicle = vehicle(vehicleId);
            Trip trip = openTripOfVehicle(vehicleId);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("vehicleId", vehicle.id);
            view.put("companyId", vehicle.companyId);
            view.put("licenseNumber", vehicle.licenseNumber);
            view.put("cleanWeight", trip == null || trip.cleanWeight == null ? "" : trip.cleanWeight);
            view.put("tripFlag", trip == null ? 0 : trip.userId == userId ? 1 : 2);
            view.put("tripId", trip == null ? null : trip.id);
            list.add(view);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("exCkpUserVehicles", list);
        info.put("hasTrip", openTripOfUser(userId) != null);
        return response(info);
    }

    private Object cleanWeight(Integer vehicleId) {
        Trip trip = openTripOfVehicle(vehicleId);
        if (trip == null || trip.cleanWeight == null) {
            return responseError("暂无过磅数据");
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("cleanWeight", trip.cleanWeight);
        view.put("update", trip.upTime);
        return response(view);
    }

    private Object location(Integer vehicleId) {
        Vehicle vehicle = vehicle(vehicleId);
        if (vehicle == null) {
            return responseError("车辆不存在");
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("lat", vehicle.lat);
        view.put("lng", vehicle.lng);
        return response(view);
    }

    // ---- trips ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Trip trip(Integer id) {
        for (Trip trip : trips) {
            if (id != null && trip.id == id) {
                return trip;
            }
        }
        return null;
    }

    private Trip openTripOfVehicle(Integer vehicleId) {
        for (Trip trip : trips) {
            if (vehicleId != null && trip.vehicleId == vehicleId && !"5".equals(trip.status)) {
                return trip;
            }
        }
        return null;
    }

    private Trip openTripOfUser(Integer userId) {
        for (Trip trip : trips) {
            if (userId != null && trip.userId == userId && !"5".equals(trip.status)) {
                return trip;
            }
        }
        return null;
    }

    private List<Operation> operationsOf(int tripId) {
        List<Operation> list = new ArrayList<>();
        for (Operation operation : operations) {
            if (operation.tripId == tripId) {
                list.add(operation);
            }
        }
        return list;
    }

    private List<Weight> weightsOf(int tripId) {
        List<Weight> list = new ArrayList<>();
        for (Weight weight : weights) {
            if (weight.tripId == tripId && (weight.isDelete == null || weight.isDelete == 0)) {
                list.add(weight);
            }
        }
        return list;
    }

    private Operation addOperation(Trip trip, String fromStatus, String toStatus, String time, Integer operatorId) {
        Operation operation = new Operation();
        operation.id = nextId++;
        operation.tripId = trip.id;
        operation.fromStatus = fromStatus;
        operation.toStatus = toStatus;
        operation.operateTime = time;
        operation.operatorId = operatorId;
        operations.add(operation);
        return operation;
    }

    private Object addTrip(JsonObject body) {
        Integer userId = body.has("userId") ? body.get("userId").getAsInt() : null;
        Vehicle vehicle = vehicle(body.has("vehicleId") ? body.get("vehicleId").getAsInt() : null);
        String startDate = body.has("startDate") ? body.get("startDate").getAsString() : null;
        if (user(userId) == null || vehicle == null || isBlank(startDate)) {
            return responseError("行程信息不完整");
        }
        if (openTripOfUser(userId) != null || openTripOfVehicle(vehicle.id) != null) {
            return responseError("已有未结束的行程");
        }
        Trip trip = new Trip();
        trip.id = nextId++;
        trip.status = "0";
        trip.userId = userId;
        trip.vehicleId = vehicle.id;
        trip.companyId = body.has("companyId") ? body.get("companyId").getAsInt() : vehicle.companyId;
        trip.licenseNumber = vehicle.licenseNumber;
        trip.tare = vehicle.tare.toPlainString();
        trip.fromArea = body.has("fromArea") ? body.get("fromArea").getAsString() : null;
        trip.toArea = body.has("toArea") ? body.get("toArea").getAsString() : null;
        trip.startDate = startDate;
        trips.add(trip);
        addOperation(trip, "0", "0", startDate, userId);
        return response(trip);
    }

    private Object currentTrip(Integer userId) {
        Trip trip = openTripOfUser(userId);
        if (trip == null) {
            return rest(true, null);
        }
        JsonObject view = gson.toJsonTree(trip).getAsJsonObject();
        view.addProperty("tripId", trip.id);
        view.add("CkpTripOperation", gson.toJsonTree(operationsOf(trip.id)));
        view.add("CkpTripWeights", gson.toJsonTree(weightsOf(trip.id)));
        return rest(true, view);
    }

    private Object advance(Integer tripId, String status, Integer userId) {
        Trip trip = trip(tripId);
        if (trip == null || "5".equals(trip.status) || status == null
                || Integer.parseInt(status) != Integer.parseInt(trip.status) + 1) {
            return rest(false, null);
        }
        String time = now();
        addOperation(trip, trip.status, status, time, userId);
        trip.status = status;
        if ("5".equals(status)) {
            trip.endDate = time;
        }
        return rest(true, null);
    }

    private Object addWeight(Weight weight) {
        Trip trip = trip(weight.tripId);
        if (trip == null || "5".equals(trip.status) || weight.weight == null || weight.weight.signum() <= 0) {
            return rest(false, null);
        }
        weight.id = nextId++;
        weight.createTime = now();
        weights.add(weight);
        // The trip's weight is its latest weighing; net weight is that less the vehicle's tare.
        trip.weight = weight.weight;
        trip.cleanWeight = weight.weight.subtract(new BigDecimal(trip.tare)).toPlainString();
        trip.upTime = weight.createTime;
        return rest(true, null);
    }

    private Object updateOperation(JsonObject body) {
        Operation operation = null;
        for (Operation o : operations) {
            if (body.has("id") && o.id == body.get("id").getAsInt()) {
                operation = o;
            }
        }
        if (operation == null || !body.has("operateTime") || isBlank(body.get("operateTime").getAsString())) {
            return rest(false, null);
        }
        Trip trip = trip(operation.tripId);
        operation.operateTime = body.get("operateTime").getAsString();
        operation.remarks = body.has("remarks") ? body.get("remarks").getAsString() : null;
        if (body.has("weight")) {
            operation.weight = body.get("weight").getAsBigDecimal();
        }
        if ("0".equals(operation.toStatus)) {
            trip.startDate = operation.operateTime;
        } else if ("5".equals(operation.toStatus)) {
            trip.endDate = operation.operateTime;
        }
        return rest(true, null);
    }

    private Object detail(Integer tripId) {
        Trip trip = trip(tripId);
        if (trip == null) {
            return response(null);
        }
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("trip", trip);
        view.put("tripOpts", operationsOf(trip.id));
        return response(view);
    }

    private Object history(Integer userId, String plate) {
        List<Trip> list = new ArrayList<>();
        for (Trip trip : trips) {
            if (userId != null && trip.userId == userId && (plate == null || trip.licenseNumber.contains(plate))) {
                list.add(0, trip);
            }
        }
        return response(list);
    }

    // ---- Baidu reverse geocoding ----

    private Object reverseGeocoding(Map<String, String> p) {
        Map<String, Object> answer = new LinkedHashMap<>();
        // Only a blank ak is refused here and any other key is accepted, whereas Baidu's service
        // also rejects a key it does not recognise.
        if (isBlank(p.get("ak"))) {
            answer.put("status", 101);
            answer.put("message", "AK参数不存在");
            return answer;
        }
        double lat;
        double lng;
        try {
            String[] parts = p.get("location").split(",");
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            lat = Double.NaN;
            lng = Double.NaN;
        }
        if (!(Math.abs(lat) <= 90) || !(Math.abs(lng) <= 180)) {
            answer.put("status", 2);
            answer.put("message", "Parameter Invalid: location");
            return answer;
        }
        Place nearest = null;
        double best = Double.MAX_VALUE;
        // Baidu resolves the coordinate against its map data, but this stub answers with the
        // nearest entry of the seeded places list. It measures squared degree distance, with the
        // longitude difference scaled by cos(latitude).
        for (Place place : data.places) {
            double dLat = place.lat - lat;
            double dLng = (place.lng - lng) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lng", nearest.lng);
        location.put("lat", nearest.lat);
        // The result holds only location and formatted_address, while Baidu's answer also carries
        // fields such as addressComponent, which are absent here.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("location", location);
        result.put("formatted_address", nearest.address);
        answer.put("status", 0);
        answer.put("result", result);
        return answer;
    }

    // ---- helpers ----

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Integer integer(String s) {
        return isBlank(s) ? null : Integer.valueOf(s.trim());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
