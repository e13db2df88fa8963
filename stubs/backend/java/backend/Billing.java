package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Req;
import backend.Data.Customer;
import backend.Data.ModeKey;
import backend.Data.Order;
import backend.Data.TransactionItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bill, payment, completion and wastage; list, promo and custom discounts; customers, loyalty and
 * credit (E5, E6, E10, E22, E28, E29, E34, E37, E58, E60-E63).
 */
final class Billing {

    private Billing() {
    }

    static void register(BackendServer b) {
        b.route("POST", "generate-bill", true, Billing::generateBill);
        b.route("POST", "place-order", true, r -> pay(r, true));
        b.route("POST", "make-payment", true, r -> pay(r, false));
        b.route("POST", "complete-order", true, Billing::complete);
        b.route("POST", "complete-multiple-orders", true, Billing::completeMultiple);
        b.route("POST", "mark-wastage", true, r -> {
            Order o = OrderCalls.open(r);
            if (o == null || o.orderStatus != 0) return obj("status", 0, "message", "Only an open order can be marked as wastage");
            close(r, o, 3, "Wastage");
            return obj("status", 1, "message", "Marked as wastage");
        });
        b.route("POST", "add-discount", true, r -> listDiscount(r, false));
        b.route("POST", "add-promo", true, r -> listDiscount(r, true));
        b.route("POST", "calculate-any-discount", true, Billing::previewAnyDiscount);
        b.route("POST", "add-any-discount", true, Billing::anyDiscount);
        b.route("POST", "customer", true, Billing::customerInfo);
        b.route("POST", "customer/proceed", true, r -> proceed(r, false));
        b.route("POST", "customer/redeem", true, r -> proceed(r, true));
    }

    private static void assignOrderNo(Req r, Order o) {
        o.orderId = ++r.d.lastOrderId;
        o.orderNo = String.valueOf(r.shop.shopId * 10000 + ++r.shop.lastOrderNo);
    }

    /**
     * Closes an order as completed (1), deleted (2) or wastage (3) in the caller's shift. Completion
     * earns loyalty points and completes a linked reservation; the others give redeemed points back.
     */
    static void close(Req r, Order o, int status, String text) {
        o.orderStatus = status;
        o.orderStatusText = text;
        Data.ShiftSession open = r.d.openShift(r.user.id, r.shop.shopId);
        if (open != null) o.shiftSessionId = open.id;
        o.saleDate = r.d.shiftSessions.stream().filter(ss -> ss.id == o.shiftSessionId).map(ss -> ss.saleDate).findFirst()
                .orElse(Fmt.saleDate());
        if (status != 1) {
            giveBackPoints(r, o);
            return;
        }
        if (o.purchaseDate == null) o.purchaseDate = Fmt.now();
        Customer c = r.d.customer(r.shop, o.customerPhone);
        if (c != null && r.shop.customerLoyaltyStatus == 1) c.availablePoints += (int) (Orders.totals(r.d, o).payable() / 100);
        Data.Reservation res = Reservations.find(r, o.reservationId);
        if (res != null) {
            res.status = 2;
            res.isCompleted = 1;
        }
    }

    static void giveBackPoints(Req r, Order o) {
        Customer c = r.d.customer(r.shop, o.customerPhone);
        if (c != null) c.availablePoints += o.pointsRedeemed;
        o.pointsRedeemed = 0;
        o.redemption = 0;
    }

    private static Object generateBill(Req r) {
        Order o = OrderCalls.open(r);
        if (o == null) return obj("status", -2, "message", "Order deleted");
        if (o.orderStatus != 0 || Orders.locked(o)) return obj("status", 2, "message", "Bill already generated");
        if (o.lines.isEmpty()) return obj("status", 0, "message", "The cart is empty");
        assignOrderNo(r, o);
        o.isBillGenerated = true;
        o.orderStatusText = "Billed";
        if (r.has("comments")) o.orderNote = r.s("comments");
        return obj("status", 1, "message", "Bill generated", "orderId", o.orderId, "orderNo", o.orderNo);
    }

    private static TransactionItem transaction(ModeKey k, double amount) {
        TransactionItem t = new TransactionItem();
        t.modeId = k.id;
        t.shopPaymentModeKey = k.modeKey;
        t.paymentModeTypeName = k.modeTypeName;
        t.amount = Fmt.round(amount);
        t.paymentCharge = Fmt.round(amount * k.modeCharge / 100);
        t.isPaymentChargeIncluded = k.modeChargeIncluded;
        return t;
    }

    /**
     * Takes the payment of the amount due (the remainder after an advance, else the payable) by
     * paymentInfo (split) or modeId (0 = the default mode). place-order then completes the order;
     * make-payment leaves it open and locked until complete-order.
     */
    private static Object pay(Req r, boolean place) {
        Order o = OrderCalls.open(r);
        if (o == null) return obj("status", -2, "message", "Order deleted");
        if (o.orderStatus != 0 || !o.transactions.isEmpty()) return obj("status", 2, "message", "The order is already paid");
        if (o.lines.isEmpty()) return obj("status", -1, "message", "The cart is empty");
        Orders.Totals t = Orders.totals(r.d, o);
        double due = o.advancePayment > 0 ? t.remaining() : t.payable(), onCredit = 0;
        List<TransactionItem> paid = new ArrayList<>();
        List<JsonElement> split = r.list("paymentInfo").asList();
        if (!split.isEmpty()) {
            for (JsonElement e : split) {
                JsonObject j = e.getAsJsonObject();
                double amount = j.has("amount") ? j.get("amount").getAsDouble() : 0;
                if (amount <= 0) continue;
                ModeKey k = r.d.modeKey(r.shop, j.get("modeId").getAsInt());
                if (k == null) return obj("status", -1, "message", "Unknown payment mode");
                paid.add(transaction(k, amount));
                if (k.isDue == 1) onCredit += amount;
            }
            if (paid.stream().mapToDouble(x -> x.amount).sum() < due - 0.005)
                return obj("status", -1, "message", "The amounts paid are less than " + Fmt.money(r.shop, due));
        } else if (due > 0) {
            ModeKey k = r.i("modeId") > 0 ? r.d.modeKey(r.shop, r.i("modeId")) : r.shop.paymentModes.stream()
                    .flatMap(p -> p.modeKeyList.stream()).min((a, b) -> b.isDefault - a.isDefault).orElse(null);
            if (k == null) return obj("status", -1, "message", "Unknown payment mode");
            paid.add(transaction(k, due));
            if (k.isDue == 1) onCredit = due;
        }
        if (onCredit > 0) {
            Customer c = r.d.customer(r.shop, o.customerPhone);
            if (c == null) return obj("status", -1, "message", "A customer is needed to pay on credit");
            if (onCredit > c.creditLimit - c.due + 0.005)
                return obj("status", -1, "message", "The credit limit left is " + Fmt.money(r.shop, c.creditLimit - c.due));
            c.due = Fmt.round(c.due + onCredit);
        }
        if (o.advancePayment > 0) {
            Data.Reservation res = Reservations.find(r, o.reservationId);
            ModeKey k = res == null ? null : r.d.modeKey(r.shop, res.paymentModeId);
            TransactionItem advance = new TransactionItem();
            advance.modeId = k == null ? 0 : k.id;
            advance.shopPaymentModeKey = "Advance";
            advance.paymentModeTypeName = k == null ? "Advance" : k.modeKey;
            advance.amount = Math.min(o.advancePayment, t.payable());
            paid.add(0, advance);
        }
        o.transactions = paid;
        if (o.orderId == 0) assignOrderNo(r, o);
        o.purchaseDate = Fmt.now();
        o.isBillGenerated = true;
        Data.ShiftSession open = r.d.openShift(r.user.id, r.shop.shopId);
        if (open != null) o.shiftSessionId = open.id;
        if (place) close(r, o, 1, "Completed");
        else o.orderStatusText = "Paid";
        return obj("status", 1, "message", place ? "Order placed" : "Payment received", "order", Orders.render(r.d, o));
    }

    private static Object complete(Req r) {
        Order o = r.d.order(r.shop, r.i("temporaryOrderId"));
        if (o == null || o.orderStatus == 2 || o.orderStatus == 3) return obj("status", 2, "message", "Order deleted");
        if (o.orderStatus == 1) return obj("status", 0, "message", "The order is already completed");
        if (!Orders.locked(o)) return obj("status", 0, "message", "Order is not paid");
        close(r, o, 1, "Completed");
        return obj("status", 1, "message", "Order Completed", "order", Orders.render(r.d, o));
    }

    private static Object completeMultiple(Req r) {
        List<String> failed = new ArrayList<>();
        for (JsonElement e : r.list("temporaryOrderIds")) {
            Order o = r.d.order(r.shop, e.getAsInt());
            if (o == null || o.orderStatus != 0 || !Orders.locked(o)) failed.add("#" + e.getAsInt());
            else close(r, o, 1, "Completed");
        }
        if (!failed.isEmpty())
            return obj("status", -3, "message", "Some orders were not completed",
                    "failedMessage", "Not paid or not open: " + String.join(", ", failed));
        return obj("status", 1, "message", "Orders completed");
    }

    /** A discount from the list (add-discount) or a promo code (add-promo); one of each at a time. */
    private static Object listDiscount(Req r, boolean promo) {
        Order o = OrderCalls.open(r);
        if (o == null) return obj("status", -2, "message", "Order deleted");
        if (Orders.locked(o)) return obj("status", 2, "message", "Order is locked");
        double sub = Orders.subtotal(o);
        if (promo) {
            Data.Promo p = Orders.promo(r.shop, r.s("promoCode"));
            if (p == null || sub < p.minimumOrder) return obj("status", 0, "message", "Invalid promo code");
            o.promoCode = p.code;
        } else {
            int id = r.i("discountId");
            Data.DiscountItem x = r.shop.discounts.stream().filter(d -> d.discountId == id && ShopData.valid(d)).findFirst().orElse(null);
            if (x == null || sub < x.minimumOrder) return obj("status", 0, "message", "Discount inapplicable");
            o.discountId = x.discountId;
        }
        return obj("status", 1, "message", "Discount applied", "items", Orders.render(r.d, o));
    }

    /** Why a custom discount can't be applied to the order, or null if it can. */
    private static String anyDiscountError(Req r, Order o, int type, double value) {
        if (value < 0 || value > 0 && type != 1 && type != 2) return "Invalid discount";
        if (type == 2 && value > 100) return "The percentage can't be over 100";
        if (type == 1 && value > Orders.totals(r.d, o, 0, 0).netSales()) return "The discount is more than the net sales";
        return null;
    }

    private static Object previewAnyDiscount(Req r) {
        Order o = OrderCalls.open(r);
        int type = r.i("discountType");
        double value = r.n("discountAmount");
        String error = o == null ? "Order deleted" : anyDiscountError(r, o, type, value);
        if (error != null) return obj("status", 0, "msg", error);
        Orders.Totals t = Orders.totals(r.d, o, type, value);
        Map<String, Object> m = obj("status", 1, "msg", "");
        Orders.put(m, r.shop, "discountAnyAmount", t.anyDiscount());
        Orders.put(m, r.shop, "userNetSales", t.netSales());
        Orders.put(m, r.shop, "userNetPayable", t.payable());
        Orders.put(m, r.shop, "taxesWithServiceCharge", Fmt.round(t.serviceCharge() + t.salesTax() + t.supplementaryDuty()));
        return m;
    }

    /** Sets the order's custom discount (1 amount, 2 percent); an amount of 0 removes it. */
    private static Object anyDiscount(Req r) {
        if (!"true".equals(r.shop.discountAnyAmountApplicable)) return obj("status", 3, "msg", "Custom discounts are off for this shop");
        Order o = OrderCalls.open(r);
        if (o == null) return obj("status", -2, "msg", "Order deleted");
        if (Orders.locked(o)) return obj("status", 3, "msg", "Order is locked");
        int type = r.i("discountType");
        double value = r.n("discountAmount");
        String error = anyDiscountError(r, o, type, value);
        if (error != null) return obj("status", 3, "msg", error);
        o.anyDiscountType = value > 0 ? type : 0;
        o.anyDiscountValue = value > 0 ? value : 0;
        return obj("status", 1, "msg", "Discount applied", "items", Orders.render(r.d, o));
    }

    /** Finds the shop's customer by phone or adds one, and updates the details given. */
    static Customer customer(Req r, String phone, String name, String email, String address) {
        Customer c = r.d.customer(r.shop, phone);
        if (c == null) {
            c = new Customer();
            c.shopId = r.shop.shopId;
            c.phoneNo = phone;
            r.d.customers.add(c);
        }
        if (name != null && !name.isBlank()) c.name = name;
        if (email != null && !email.isBlank()) c.email = email;
        if (address != null && !address.isBlank()) c.address = address;
        return c;
    }

    private static Object customerInfo(Req r) {
        Order o = r.d.order(r.shop, r.i("temporaryOrderId"));
        Customer c = r.d.customer(r.shop, r.s("contactNo"));
        Map<String, Object> m = obj("statusCode", c == null ? 0 : 1, "customerInfo", c == null ? null
                        : obj("contact_name", c.name, "contact_email", c.email, "reward_points", c.availablePoints,
                        "equivalent_amount", Fmt.round(c.availablePoints * r.shop.pointValue), "address", c.address),
                "orderId", o == null ? null : String.valueOf(o.orderId),
                "creditLimitLeft", c == null ? 0 : Fmt.round(c.creditLimit - c.due),
                "dueStatus", c != null && c.due > 0 ? 1 : 0);
        if (o != null) Orders.put(m, r.shop, "userNetPayable", Orders.totals(r.d, o).payable());
        return m;
    }

    /** Attaches the customer (added if new) to the order; redeem also spends loyalty points on it. */
    private static Object proceed(Req r, boolean redeem) {
        Order o = OrderCalls.open(r);
        String phone = r.s("contactNo");
        if (o == null || phone == null || phone.isBlank())
            return obj("status", 0, "message", o == null ? "Order deleted" : "A contact number is needed");
        Customer c = customer(r, phone, r.s("contactName"), r.s("contactEmail"), r.s("address"));
        if (!phone.equals(o.customerPhone)) giveBackPoints(r, o);
        o.customerPhone = phone;
        if (redeem && r.shop.customerLoyaltyStatus == 1 && r.shop.pointValue > 0 && o.transactions.isEmpty()) {
            double value = Fmt.round(Math.min(c.availablePoints * r.shop.pointValue, Orders.totals(r.d, o).netSales()));
            int used = (int) Math.ceil(value / r.shop.pointValue - 1e-9);
            c.availablePoints -= used;
            o.pointsRedeemed += used;
            o.redemption = Fmt.round(o.redemption + value);
        }
        Orders.Totals t = Orders.totals(r.d, o);
        return obj("orderId", String.valueOf(o.orderId), "userNetPayable", t.payable(), "remainingAmount", t.remaining(),
                "remainingAmountFormatted", o.advancePayment > 0 ? Fmt.money(r.shop, t.remaining()) : null, "customer", redeem ? c : null);
    }
}
