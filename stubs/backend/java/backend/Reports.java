package backend;

import static backend.BackendServer.ints;
import static backend.BackendServer.obj;

import backend.BackendServer.Req;
import backend.Data.Order;
import backend.Data.Shop;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/** Sales status, item-wise sales, order history, feedback and invoices (E3, E7, E32, E43, E55, E56, download-invoice). */
final class Reports {

    private static final String[] EXPERIENCES = {"", "Satisfied", "Neutral", "Unsatisfied"};

    private Reports() {
    }

    static void register(BackendServer b) {
        b.route("GET", "sales-status/", true, Reports::salesStatus);
        b.route("GET", "item-wise-sales", true, Reports::itemWiseSales);
        b.route("POST", "orders-summary", true, Reports::history);
        b.route("GET", "get-customer-feedback/", true, r -> {
            Order o = billed(r.d, number(r.param), r.shop);
            if (o == null) return obj("statusCode", 0, "message", "Order not found");
            Data.Feedback f = r.d.feedback.get(o.orderId);
            if (f == null) {
                f = new Data.Feedback();
                f.orderId = o.orderId;
            }
            return obj("statusCode", 1, "feedback", f);
        });
        b.route("POST", "add-customer-feedback", true, Reports::addFeedback);
        b.route("POST", "email-invoice", true, r -> {
            Order o = billed(r.d, r.i("orderId"), r.shop);
            String to = r.s("contactEmail");
            if (o == null || to == null || !to.contains("@"))
                return obj("status", 0, "message", o == null ? "Order not found" : "Invalid email address");
            r.d.emails.add(new BackendServer.Email(o.orderId, o.orderNo, to, Invoice.pdf(r.d, o)));
            return obj("status", 1, "message", "Email sent");
        });
        b.route("GET", "download-invoice/", false, r -> {
            Order o = billed(r.d, number(r.param), null);
            return o == null ? null : Invoice.pdf(r.d, o);
        });
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The order with this billed orderId, in the given shop (any shop if null). */
    private static Order billed(Data d, int orderId, Shop s) {
        return d.orders.stream().filter(o -> orderId > 0 && o.orderId == orderId && (s == null || o.shopId == s.shopId))
                .findFirst().orElse(null);
    }

    /** Closed orders in the session with this id; with no id, in the caller's open session, or else of today's sale date. */
    private static List<Order> scope(Req r, String sessionId) {
        Stream<Order> closed = r.d.orders.stream().filter(o -> o.shopId == r.shop.shopId && o.orderStatus != 0);
        Data.ShiftSession open = r.d.openShift(r.user.id, r.shop.shopId);
        if (!sessionId.isEmpty() || open != null) {
            int id = sessionId.isEmpty() ? open.id : number(sessionId);
            return closed.filter(o -> o.shiftSessionId == id).toList();
        }
        String today = Fmt.saleDate();
        return closed.filter(o -> today.equals(o.saleDate)).toList();
    }

    private static Object salesStatus(Req r) {
        Shop s = r.shop;
        List<Order> closed = scope(r, r.param), done = closed.stream().filter(o -> o.orderStatus == 1).toList();
        List<Orders.Totals> totals = done.stream().map(o -> Orders.totals(r.d, o)).toList();
        Map<String, Object> m = obj("status", 1, "noOfOrders", closed.size(), "completedOrders", done.size(),
                "salesTaxTitle", s.salesTaxTitle, "currencyHtmlCode", s.currencyHtmlCode);
        ToDoubleFunction<ToDoubleFunction<Orders.Totals>> sum = f -> Fmt.round(totals.stream().mapToDouble(f).sum());
        Orders.put(m, s, "netSales", sum.applyAsDouble(Orders.Totals::netSales));
        Orders.put(m, s, "totalServiceCharge", sum.applyAsDouble(Orders.Totals::serviceCharge));
        Orders.put(m, s, "totalSalesTax", sum.applyAsDouble(Orders.Totals::salesTax));
        Orders.put(m, s, "totalSupplementaryDuty", sum.applyAsDouble(Orders.Totals::supplementaryDuty));
        Orders.put(m, s, "totalDeliveryCharge", sum.applyAsDouble(Orders.Totals::delivery));
        Orders.put(m, s, "totalCustomerFee", sum.applyAsDouble(Orders.Totals::paymentCharge));
        Orders.put(m, s, "totalCollection", sum.applyAsDouble(Orders.Totals::collection));
        m.put("services", IntStream.rangeClosed(1, 4).mapToObj(i -> obj("serviceId", i, "serviceType", Data.SERVICE_NAMES[i],
                "completedOrders", (int) done.stream().filter(o -> o.service == i).count())).toList());
        Map<String, Double> byMode = new LinkedHashMap<>();
        done.forEach(o -> o.transactions.forEach(t -> byMode.merge(t.shopPaymentModeKey, t.amount, Double::sum)));
        m.put("collectionSummary", byMode.entrySet().stream().map(e -> obj("title", e.getKey(), "amount", Fmt.round(e.getValue()),
                "amountFormatted", Fmt.money(s, Fmt.round(e.getValue())))).toList());
        return m;
    }

    /** The completed orders' lines (scope as sales-status with no id) summed by category and dish. */
    private static Object itemWiseSales(Req r) {
        Shop s = r.shop;
        Map<String, Map<String, double[]>> byCategory = new LinkedHashMap<>();
        for (Order o : scope(r, "")) {
            if (o.orderStatus != 1) continue;
            for (Data.Line l : o.lines) {
                Data.Category c = Orders.category(s, l.categoryId);
                double[] sold = byCategory.computeIfAbsent(c != null ? c.title : "Custom", k -> new LinkedHashMap<>())
                        .computeIfAbsent(l.title, k -> new double[2]);
                sold[0] += l.quantity;
                sold[1] += l.unitPrice * l.quantity;
            }
        }
        return obj("status", 1, "categoryWiseItemSaleList", byCategory.entrySet().stream().map(c -> {
            double count = c.getValue().values().stream().mapToDouble(a -> a[0]).sum();
            double amount = Fmt.round(c.getValue().values().stream().mapToDouble(a -> a[1]).sum());
            return obj("categoryTitle", c.getKey(), "categoryCount", (int) count, "categoryWiseSale", Fmt.money(s, amount),
                    "categoryWiseSaleAmount", amount, "items", c.getValue().entrySet().stream().map(i -> obj("itemTitle", i.getKey(),
                            "itemCount", String.valueOf((int) i.getValue()[0]), "itemWiseSale", Fmt.money(s, Fmt.round(i.getValue()[1])),
                            "itemWiseSaleAmount", Fmt.round(i.getValue()[1]))).toList());
        }).toList());
    }

    /** The shop's closed orders, newest first, 10 a page, filtered by service and by payment mode key. */
    private static Object history(Req r) {
        List<Integer> services = ints(r.list("serviceList")), modes = ints(r.list("paymentList"));
        List<Order> found = r.d.orders.stream().filter(o -> o.shopId == r.shop.shopId && o.orderStatus != 0)
                .filter(o -> services.isEmpty() || services.contains(o.service))
                .filter(o -> modes.isEmpty() || o.transactions.stream().anyMatch(t -> modes.contains(t.modeId)))
                .sorted(Comparator.comparingInt((Order o) -> o.temporaryOrderId).reversed()).toList();
        int from = Math.min(found.size(), (Math.max(1, r.i("page")) - 1) * 10);
        Map<String, Object> m = obj("status", 1, "orderList", found.subList(from, Math.min(found.size(), from + 10)).stream()
                        .map(o -> Orders.render(r.d, o)).toList(), "noOfOrders", found.size(),
                "completedOrders", (int) found.stream().filter(o -> o.orderStatus == 1).count(),
                "currencyHtmlCode", r.shop.currencyHtmlCode);
        String[] keys = {"", "dineInCount", "takeawayCount", "deliveryCount", "foodDeliveryCount"};
        for (int i = 1; i <= 4; i++) {
            int service = i;
            m.put(keys[i], (int) found.stream().filter(o -> o.service == service).count());
        }
        return m;
    }

    /** Stores the feedback of a billed order (multipart: orderId, experience, feedback_text, feedback_file). */
    private static Object addFeedback(Req r) {
        Order o = billed(r.d, number(r.fields.get("orderId")), r.shop);
        int experience = number(r.fields.get("experience"));
        if (o == null || experience < 1 || experience > 3)
            return obj("statusCode", 0, "message", o == null ? "Order not found" : "Choose an experience");
        Data.Feedback f = r.d.feedback.computeIfAbsent(o.orderId, k -> new Data.Feedback());
        f.orderId = o.orderId;
        f.experienceType = experience;
        f.experienceName = EXPERIENCES[experience];
        if (r.fields.containsKey("feedback_text")) f.text = r.fields.get("feedback_text");
        if (r.fileBytes != null) {
            f.file = r.fileName;
            f.fileBytes = r.fileBytes;
        }
        return obj("statusCode", 1, "message", "Thank you for the feedback");
    }
}
