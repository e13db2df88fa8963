package backend;

import static backend.BackendServer.ints;
import static backend.BackendServer.obj;

import backend.BackendServer.Req;
import backend.Data.Line;
import backend.Data.Order;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Orders and their lines: new order, cart, add/remove/clear, service type, free items, custom items,
 * kitchen, ongoing list, accept/decline, merge and split (E4, E8, E9, E12, E13, E18-E21, E26, E38,
 * E39, E46, E48, E49, E57).
 */
final class OrderCalls {

    private OrderCalls() {
    }

    static void register(BackendServer b) {
        b.route("POST", "get-temporary-order-id", true, OrderCalls::newOrder);
        b.route("POST", "get-cart-item", true, r -> {
            Order o = open(r);
            return o == null ? reply(r, null, -2, "Order deleted") : reply(r, o, 1, "");
        });
        b.route("POST", "add-update-cart", true, OrderCalls::addOrUpdate);
        b.route("POST", "remove-cart-item", true, OrderCalls::remove);
        b.route("POST", "temporary-item-clear-cart", true, OrderCalls::clear);
        b.route("POST", "process-order", true, OrderCalls::process);
        b.route("POST", "add-free-item-to-cart", true, OrderCalls::addFreeItems);
        b.route("POST", "add-bill-item", true, OrderCalls::addBillItem);
        b.route("POST", "send-to-kitchen", true, r -> {
            Order o = open(r);
            if (o == null) return obj("status", -2, "message", "Order deleted");
            Orders.kitchenLog(r.d, o);
            o.kitchenStatus = 1;
            o.placed = true;
            return obj("status", 1, "message", "Order sent to kitchen");
        });
        b.route("POST", "send-to-kitchen-log", true, r -> {
            Order o = open(r);
            return o == null ? obj("message_bag", "Order deleted") : obj("data", Orders.kitchenLog(r.d, o));
        });
        b.route("POST", "get-pending-cart-item", true, r -> obj("status", 1, "items", r.d.orders.stream()
                .filter(o -> o.shopId == r.shop.shopId && o.orderStatus == 0 && (o.placed || !o.lines.isEmpty()))
                .sorted(Comparator.comparingInt((Order o) -> o.temporaryOrderId).reversed())
                .map(o -> Orders.render(r.d, o)).toList()));
        b.route("POST", "accept-order", true, r -> {
            Order o = open(r);
            if (o == null || o.orderStatus != 0 || o.accepted) return obj("status", -3, "message", "This order can't be accepted");
            o.accepted = true;
            return obj("status", 1, "message", "Order accepted");
        });
        b.route("POST", "decline-order", true, r -> {
            Order o = open(r);
            if (o == null || o.orderStatus != 0 || o.accepted || o.isOnlineOrder && o.isOnlineOrderPaymentCompleted)
                return obj("status", -3, "message", "This order can't be declined");
            o.cancelDetails = r.s("cancelDetails");
            Billing.close(r, o, 2, "Deleted");
            return obj("status", 1, "message", "Order declined");
        });
        b.route("POST", "merge-orders", true, OrderCalls::merge);
        b.route("POST", "split-order", true, OrderCalls::split);
    }

    /** The order named by temporaryOrderId in the caller's shop, or null if unknown, deleted or wastage. */
    static Order open(Req r) {
        Order o = r.d.order(r.shop, r.i("temporaryOrderId"));
        return o == null || o.orderStatus == 2 || o.orderStatus == 3 ? null : o;
    }

    /** The cart reply shared by the cart calls; status and statusCode both carry the outcome. */
    static Map<String, Object> reply(Req r, Order o, int status, String message) {
        return obj("status", status, "statusCode", status, "message", message, "msg", message,
                "items", o == null ? null : Orders.render(r.d, o), "freeItemList", o == null ? null : Orders.freeItems(r.d, o));
    }

    private static Line line(JsonObject j) {
        Line l = new Line();
        l.dishId = j.has("dishId") ? j.get("dishId").getAsInt() : 0;
        l.quantity = j.has("quantity") ? j.get("quantity").getAsInt() : 0;
        l.optionsChoiceIds = ids(j, "optionsChoiceIds");
        l.addonIds = ids(j, "addonIds");
        l.addonGroupChoiceIds = ids(j, "addonGroupChoiceIds");
        return l;
    }

    /** The id list under the key; a missing or null list is empty. */
    private static List<Integer> ids(JsonObject j, String key) {
        return j.has(key) && j.get(key).isJsonArray() ? ints(j.getAsJsonArray(key)) : new ArrayList<>();
    }

    private static Object newOrder(Req r) {
        Order o = new Order();
        o.shopId = r.shop.shopId;
        o.operatorId = r.user.id;
        o.createdAt = Fmt.now();
        o.accepted = r.user.isCashCounter;
        Data.ShiftSession ss = r.d.openShift(r.user.id, r.shop.shopId);
        if (ss != null) o.shiftSessionId = ss.id;
        int reservationId = r.i("reservationId");
        if (reservationId > 0) {
            Data.Reservation res = Reservations.find(r, reservationId);
            if (res == null || res.status != 0) return obj("status", 0, "message", "The reservation is not pending");
            o.reservationId = res.id;
            o.advancePayment = res.advancePayment;
            o.tableNo = res.tableNumbers;
            if (res.customerPhoneNo != null && !res.customerPhoneNo.isBlank())
                o.customerPhone = Billing.customer(r, res.customerPhoneNo, res.customerName, null, res.customerAddress).phoneNo;
            res.status = 1;
        }
        o.temporaryOrderId = ++r.d.lastTempOrderId;
        r.d.orders.add(o);
        return obj("status", 1, "temporaryOrderId", o.temporaryOrderId);
    }

    /** Sets the quantity of the line with the same dish and choices (0 removes it), or appends a new line. */
    private static Object addOrUpdate(Req r) {
        Order o = open(r);
        if (o == null) return reply(r, null, -2, "Order deleted");
        if (Orders.locked(o)) return reply(r, o, 2, "Order is locked");
        Line want = line(r.body);
        if (!Orders.fill(r.shop, want)) return reply(r, o, 0, "Unknown dish");
        Line have = o.lines.stream().filter(l -> l.key().equals(want.key())).findFirst().orElse(null);
        if (have != null && want.quantity > 0) have.quantity = want.quantity;
        else if (have != null) o.lines.remove(have);
        else if (want.quantity > 0) {
            want.id = ++r.d.lastLineId;
            o.lines.add(want);
        }
        Orders.settle(r.d, o);
        return reply(r, o, 1, "Cart updated");
    }

    /** Removes the line at the index; the custom discount is removed with it. */
    private static Object remove(Req r) {
        Order o = open(r);
        if (o == null) return reply(r, null, -2, "Order deleted");
        if (Orders.locked(o)) return reply(r, o, 2, "Order is locked");
        int index = r.i("index");
        if (index < 0 || index >= o.lines.size()) return reply(r, o, 0, "No such item");
        o.lines.remove(index);
        o.anyDiscountType = 0;
        o.anyDiscountValue = 0;
        Orders.settle(r.d, o);
        return reply(r, o, 1, "Item removed");
    }

    private static Object clear(Req r) {
        Order o = open(r);
        if (o == null) return reply(r, null, -2, "Order deleted");
        if (Orders.locked(o)) return reply(r, o, 2, "Order is locked");
        o.lines.clear();
        o.freeDishes.clear();
        o.discountId = 0;
        o.promoCode = null;
        o.anyDiscountType = 0;
        o.anyDiscountValue = 0;
        Billing.giveBackPoints(r, o);
        return reply(r, o, 1, "Cart cleared");
    }

    /**
     * With serviceType (the typed request): sets the service type, table or token and delivery
     * details. Without it ("Send to Queue"): stores the comments and marks the order placed.
     */
    private static Object process(Req r) {
        Order o = open(r);
        if (o == null) return reply(r, null, -2, "Order deleted");
        if (r.has("comments")) o.orderNote = r.s("comments");
        if (!r.has("serviceType")) {
            o.placed = true;
            return reply(r, o, 1, "Order sent to queue");
        }
        if (Orders.locked(o)) return reply(r, o, 2, "Order is locked");
        int service = r.i("serviceType");
        if (service >= 0 && service <= 4) {
            if (service > 0) o.service = service;
            o.tableNo = r.s("tableNo");
            o.tokenNo = r.s("tokenNo");
        }
        boolean delivery = o.service == 3;
        o.deliveryCharge = delivery ? (r.n("deliveryCharge") > 0 ? r.n("deliveryCharge") : r.shop.deliveryCharge) : 0;
        o.deliveryDetails = delivery ? r.as("deliveryDetails", Data.DeliveryDetails.class) : null;
        return reply(r, o, 1, "Order updated");
    }

    /** Claims an earned offer: the chosen free dishes, up to the offer's free quantity. */
    private static Object addFreeItems(Req r) {
        Order o = open(r);
        if (o == null) return reply(r, null, -2, "Order deleted");
        if (Orders.locked(o)) return reply(r, o, 2, "Order is locked");
        int offerId = r.i("offerId");
        Data.Offer offer = r.shop.offers.stream().filter(x -> x.offerId == offerId).findFirst().orElse(null);
        if (offer == null || Orders.subtotal(o) < offer.offerPriceLimit || o.freeDishes.containsKey(offerId))
            return reply(r, o, 0, "The offer is not available");
        List<Line> free = new ArrayList<>();
        int left = offer.freeQuantity;
        for (JsonElement e : r.list("freeItems")) {
            Line l = line(e.getAsJsonObject());
            l.quantity = Math.min(l.quantity, left);
            if (l.dishId != offer.freeDishId || l.quantity <= 0 || !Orders.fill(r.shop, l)) continue;
            l.id = ++r.d.lastLineId;
            left -= l.quantity;
            free.add(l);
        }
        if (free.isEmpty()) return reply(r, o, 0, "No free item chosen");
        o.freeDishes.put(offerId, free);
        return reply(r, o, 1, "Added to cart");
    }

    /** Appends a custom line (dishId 0) with its own price, tax % and service-charge setting. */
    private static Object addBillItem(Req r) {
        Order o = open(r);
        if (o == null) return reply(r, null, -2, "Order deleted");
        if (Orders.locked(o)) return reply(r, o, 2, "Order is locked");
        String name = r.s("name");
        if (name == null || name.isBlank() || r.i("quantity") <= 0 || r.n("unitPrice") < 0)
            return reply(r, o, 0, "A name, price and quantity are needed");
        Line l = new Line();
        l.id = ++r.d.lastLineId;
        l.title = name;
        l.unitPrice = r.n("unitPrice");
        l.quantity = r.i("quantity");
        l.serviceChargeApplicable = r.b("serviceChargeApplicable");
        l.taxApplicable = r.b("taxApplicable");
        l.taxRate = r.i("taxAmount");
        l.categoryId = r.i("categoryId");
        o.lines.add(l);
        Orders.settle(r.d, o);
        return reply(r, o, 1, "Added to cart");
    }

    /** Moves the lines of "from" into "to" (same lines add up) and closes "from" as merged. */
    private static Object merge(Req r) {
        Order from = r.d.order(r.shop, r.i("fromTemporaryOrderId")), to = r.d.order(r.shop, r.i("toTemporaryOrderId"));
        if (from == null || to == null || from == to || from.orderStatus != 0 || to.orderStatus != 0 || from.service > 2 || to.service > 2
                || from.isBillGenerated != to.isBillGenerated || !from.transactions.isEmpty() || !to.transactions.isEmpty())
            return obj("status", -3, "message", "These orders can't be merged");
        for (Line l : from.lines) {
            Line same = to.lines.stream().filter(x -> x.key().equals(l.key())).findFirst().orElse(null);
            if (same != null) same.quantity += l.quantity;
            else to.lines.add(l);
        }
        from.lines.clear();
        from.freeDishes.clear();
        Billing.close(r, from, 2, "Merged");
        Orders.settle(r.d, to);
        return obj("status", 1, "message", "Orders merged successfully");
    }

    /** Moves the listed quantities (clamped to 1..line quantity) of an open, unbilled order into a new order. */
    private static Object split(Req r) {
        Order src = open(r);
        if (src == null || src.orderStatus != 0 || Orders.locked(src) || src.service > 2)
            return obj("status", -3, "message", "This order can't be split");
        Map<Integer, Integer> move = new TreeMap<>();
        for (JsonElement e : r.list("dishInfoList")) {
            JsonObject j = e.getAsJsonObject();
            int index = j.get("index").getAsInt(), quantity = j.has("quantity") ? j.get("quantity").getAsInt() : 0;
            if (index >= 0 && index < src.lines.size()) move.merge(index, quantity, Integer::sum);
        }
        move.replaceAll((i, q) -> Math.max(1, Math.min(q, src.lines.get(i).quantity)));
        int moved = move.values().stream().mapToInt(Integer::intValue).sum();
        if (move.isEmpty() || moved == src.lines.stream().mapToInt(l -> l.quantity).sum())
            return obj("status", -3, "message", "This order can't be split");
        Order n = new Order();
        n.temporaryOrderId = ++r.d.lastTempOrderId;
        n.shopId = src.shopId;
        n.operatorId = src.operatorId;
        n.service = src.service;
        n.tableNo = src.tableNo;
        n.tokenNo = src.tokenNo;
        n.accepted = true;
        n.placed = true;
        n.createdAt = Fmt.now();
        n.shiftSessionId = src.shiftSessionId;
        move.forEach((i, q) -> {
            Line c = Orders.copy(src.lines.get(i));
            c.id = ++r.d.lastLineId;
            c.quantity = q;
            n.lines.add(c);
            src.lines.get(i).quantity -= q;
        });
        src.lines.removeIf(l -> l.quantity == 0);
        Orders.settle(r.d, src);
        r.d.orders.add(n);
        return obj("status", 1, "message", "Order split successfully");
    }
}
