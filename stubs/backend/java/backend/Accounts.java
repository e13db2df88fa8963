package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Req;
import backend.Data.Shift;
import backend.Data.ShiftSession;
import backend.Data.Shop;
import backend.Data.User;

import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Login, shop list, switch user, logout, app info, error log, and shift sessions (api-spec.md E1, E15, E33-E36, E17, E40-E42). */
final class Accounts {

    private Accounts() {
    }

    static void register(BackendServer b) {
        b.route("POST", "login", false, Accounts::login);
        b.route("POST", "get-shop-list", false, Accounts::shopList);
        b.route("POST", "switch-user", true, Accounts::switchUser);
        b.route("GET", "logout", true, r -> {
            r.d.sessions.remove(r.session.token());
            return obj("status", 1, "message", "Logged out");
        });
        b.route("GET", "android-app-info", false, r -> r.d.appInfo);
        b.route("POST", "save-error-log", false, r -> {
            r.d.errorLogs.add(r.s("deviceInfo") + ": " + r.s("message"));
            return obj("status", 1, "message", "Saved");
        });
        b.route("GET", "get-user-shift-n-terminal-list", true, r -> {
            Map<String, Object> m = obj("status", 1);
            m.putAll(shiftInfo(r.d, r.user, r.shop));
            return m;
        });
        b.route("POST", "start-user-shift-session", true, Accounts::startShift);
        b.route("POST", "close-user-shift-session", true, r -> {
            ShiftSession open = r.d.openShift(r.user.id, r.shop.shopId);
            if (open == null) return obj("status", 0, "message", "No active shift", "sessionId", "");
            open.open = false;
            return obj("status", 1, "message", "Shift closed", "sessionId", String.valueOf(open.id));
        });
    }

    private static User user(Req r) {
        return r.d.users.stream().filter(u -> u.username.equals(r.s("username")) && u.password.equals(r.s("password")))
                .findFirst().orElse(null);
    }

    private static Map<String, Object> refuse(String message) {
        return obj("status", "false", "message", message);
    }

    private static Object shopList(Req r) {
        User u = user(r);
        if (u == null) return refuse("Invalid username or password");
        if (u.shopIds.isEmpty()) return refuse("You do not have any access");
        List<Map<String, Object>> shops = u.shopIds.stream().map(r.d::shop)
                .map(s -> obj("shopId", String.valueOf(s.shopId), "shopTitle", s.title, "shopLogoUrl", s.logo, "address", s.address))
                .toList();
        return obj("status", "true", "message", "", "data", obj("shops", shops));
    }

    private static Object login(Req r) {
        User u = user(r);
        if (u == null) return refuse("Invalid username or password");
        String shopId = r.s("shopId");
        int id = shopId != null && !shopId.isEmpty() ? Integer.parseInt(shopId) : u.shopIds.size() == 1 ? u.shopIds.get(0) : 0;
        if (!u.shopIds.contains(id)) return refuse(id == 0 ? "Please choose a shop" : "You do not have access to this shop");
        return loggedIn(r, u, r.d.shop(id));
    }

    /** Switches the token's shop to another user: the old token ends and a new one is issued. */
    private static Object switchUser(Req r) {
        User u = user(r);
        if (u == null) return refuse("Invalid username or password");
        if (!u.shopIds.contains(r.shop.shopId)) return refuse("This user has no access to " + r.shop.title);
        r.d.sessions.remove(r.session.token());
        return loggedIn(r, u, r.shop);
    }

    private static Object loggedIn(Req r, User u, Shop s) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.d.sessions.put(token, new Data.Session(token, u.id, s.shopId, r.s("fcmToken"), r.as("deviceInfo", JsonObject.class)));
        Map<String, Object> data = obj("token", token, "shopTitle", s.title, "address", s.address, "logo", s.logo,
                "receiptLogoUrl", s.receiptLogoUrl, "isReceiptLogoEnabled", s.isReceiptLogoEnabled,
                "user", obj("name", u.name, "email", u.email, "profileImage", u.profileImage), "isCashCounter", u.isCashCounter,
                "businessOperationModel", s.businessOperationModel, "kitchenList", s.kitchens, "isTableTypeEnabled", s.isTableTypeEnabled);
        data.putAll(shiftInfo(r.d, u, s));
        return obj("status", "true", "message", "logged in successfully.", "data", data);
    }

    /** The user's open shift session, or else the shop's shift covering the current time and its free terminals. */
    static Map<String, Object> shiftInfo(Data d, User u, Shop s) {
        ShiftSession open = d.openShift(u.id, s.shopId);
        if (open != null) {
            Map<String, Object> m = Orders.shiftSession(d, open.id);
            m.put("isShiftAssigned", true);
            m.put("terminals", s.terminals);
            return m;
        }
        LocalTime now = LocalTime.now();
        Shift shift = s.shifts.stream().filter(sh -> covers(sh, now)).findFirst().orElse(null);
        List<Data.Terminal> free = s.terminals.stream()
                .filter(t -> d.shiftSessions.stream().noneMatch(ss -> ss.open && ss.shopId == s.shopId && ss.terminalId == t.id)).toList();
        return obj("isShiftAssigned", false, "shift", shift, "terminals", free, "saleDate", Fmt.saleDate());
    }

    private static boolean covers(Shift sh, LocalTime t) {
        LocalTime start = LocalTime.parse(sh.startTime), end = LocalTime.parse(sh.endTime);
        return start.isAfter(end) ? !t.isBefore(start) || !t.isAfter(end) : !t.isBefore(start) && !t.isAfter(end);
    }

    private static Object startShift(Req r) {
        Shop s = r.shop;
        int shiftId = r.i("shiftId"), terminalId = r.i("terminalId");
        if (s.shifts.stream().noneMatch(sh -> sh.id == shiftId) || s.terminals.stream().noneMatch(t -> t.id == terminalId))
            return obj("status", 0, "message", "Unknown shift or terminal");
        if (r.d.openShift(r.user.id, s.shopId) != null) return obj("status", 0, "message", "You already have an open shift");
        if (r.d.shiftSessions.stream().anyMatch(ss -> ss.open && ss.shopId == s.shopId && ss.terminalId == terminalId))
            return obj("status", 0, "message", "This terminal is in use");
        ShiftSession ss = new ShiftSession();
        ss.id = ++r.d.lastShiftSessionId;
        ss.userId = r.user.id;
        ss.shopId = s.shopId;
        ss.shiftId = shiftId;
        ss.terminalId = terminalId;
        ss.saleDate = Fmt.saleDate();
        r.d.shiftSessions.add(ss);
        return obj("status", 1, "message", "Shift started", "saleDate", ss.saleDate);
    }
}
