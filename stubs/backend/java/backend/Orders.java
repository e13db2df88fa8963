package backend;

import static backend.BackendServer.obj;

import backend.Data.Category;
import backend.Data.Item;
import backend.Data.Line;
import backend.Data.Order;
import backend.Data.Shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Line prices, order totals and the Order, free-item and kitchen-log JSON of api-spec.md §1 and §4. */
final class Orders {

    record Totals(double subtotal, double promotions, double anyDiscount, double redemption, double totalDiscount,
                  double netSales, double serviceCharge, double salesTax, double supplementaryDuty, double delivery,
                  double payable, double remaining, double paymentCharge, double collection) {
    }

    private Orders() {
    }

    static Category categoryOfDish(Shop s, int dishId) {
        for (Category c : s.menu)
            for (Item it : c.menuListItems) if (it.dishId == dishId) return c;
        return null;
    }

    static Item item(Shop s, int dishId) {
        Category c = categoryOfDish(s, dishId);
        return c == null ? null : c.menuListItems.stream().filter(it -> it.dishId == dishId).findFirst().get();
    }

    static Category category(Shop s, int categoryId) {
        return s.menu.stream().filter(c -> c.menuCategoryId == categoryId).findFirst().orElse(null);
    }

    /**
     * Sets a menu line's title, category, details and unit price: the base price, or the chosen price
     * of a priceSetting 2 option, plus the chosen prices of priceSetting 3 options, add-ons and group
     * add-ons. Returns false for a dish not on the shop's menu.
     */
    static boolean fill(Shop s, Line l) {
        Item it = item(s, l.dishId);
        if (it == null) return false;
        l.title = it.title;
        l.categoryId = categoryOfDish(s, l.dishId).menuCategoryId;
        double base = it.price, extra = 0;
        StringBuilder details = new StringBuilder();
        for (Data.Option o : it.options)
            for (Data.Choice ch : o.choices) {
                if (!l.optionsChoiceIds.contains(ch.choiceId)) continue;
                if (o.priceSetting == 2) base = ch.price;
                if (o.priceSetting == 3) extra += ch.price;
                details.append(detail(ch.name, o.priceSetting >= 2 ? ch.price : 0));
            }
        for (Data.Addon a : it.addon)
            if (l.addonIds.contains(a.addonId)) {
                extra += a.price;
                details.append(detail(a.name, a.price));
            }
        for (Data.Group g : it.addonGroup)
            for (Data.Addon a : g.addons)
                if (l.addonGroupChoiceIds.contains(a.addonId)) {
                    extra += a.price;
                    details.append(detail(a.name, a.price));
                }
        l.unitPrice = base + extra;
        l.details = details.toString();
        return true;
    }

    private static String detail(String name, double price) {
        return "   +" + name + (price > 0 ? " (" + Fmt.plain(price) + ")" : "") + "\n";
    }

    static boolean locked(Order o) {
        return o.isBillGenerated || !o.transactions.isEmpty();
    }

    static double subtotal(Order o) {
        return Fmt.round(o.lines.stream().mapToDouble(l -> l.unitPrice * l.quantity).sum());
    }

    static Totals totals(Data d, Order o) {
        return totals(d, o, o.anyDiscountType, o.anyDiscountValue);
    }

    /** The totals of api-spec.md §4, with the given custom discount in place of the order's own. */
    static Totals totals(Data d, Order o, int anyType, double anyValue) {
        Shop s = d.shop(o.shopId);
        double sub = subtotal(o), promotions = 0;
        Data.DiscountItem di = s.discounts.stream().filter(x -> x.discountId == o.discountId).findFirst().orElse(null);
        if (di != null) promotions += di.mode == 2 ? sub * di.amount / 100 : di.amount;
        Data.Promo p = promo(s, o.promoCode);
        if (p != null) promotions += p.mode == 2 ? sub * p.amount / 100 : p.amount;
        promotions = Fmt.round(Math.min(promotions, sub));
        double any = anyType == 2 ? (sub - promotions) * anyValue / 100 : anyType == 1 ? anyValue : 0;
        any = Fmt.round(Math.min(any, sub - promotions));
        double redemption = Fmt.round(Math.min(o.redemption, sub - promotions - any));
        double totalDiscount = Fmt.round(promotions + any + redemption);
        double net = Fmt.round(Math.max(0, sub - totalDiscount));
        double ratio = sub > 0 ? net / sub : 0, shopTax = Double.parseDouble(s.salesSettings.salesTax);
        double sc = 0, tax = 0;
        for (Line l : o.lines) {
            double lineNet = l.unitPrice * l.quantity * ratio;
            double lineSc = s.isServiceChargeEnabled && l.serviceChargeApplicable ? lineNet * s.serviceChargeRate / 100 : 0;
            sc += lineSc;
            if (!s.isVatIncluded && l.taxApplicable) tax += (lineNet + lineSc) * (l.dishId == 0 ? l.taxRate : shopTax) / 100;
        }
        sc = Fmt.round(sc);
        tax = Fmt.round(tax);
        double sd = Fmt.round(net * s.supplementaryDutyRate / 100);
        double delivery = o.service == 3 ? o.deliveryCharge : 0;
        double payable = Fmt.round(net + sc + tax + sd + delivery);
        double remaining = o.advancePayment > 0 ? Fmt.round(Math.max(0, payable - o.advancePayment)) : 0;
        double charge = Fmt.round(o.transactions.stream().filter(t -> !t.isPaymentChargeIncluded).mapToDouble(t -> t.paymentCharge).sum());
        return new Totals(sub, promotions, any, redemption, totalDiscount, net, sc, tax, sd, delivery, payable, remaining,
                charge, Fmt.round(payable + charge));
    }

    static Data.Promo promo(Shop s, String code) {
        return code == null ? null : s.promos.stream().filter(p -> p.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** After the lines change: drops free dishes, a list discount or a promo code whose minimum is no longer met. */
    static void settle(Data d, Order o) {
        Shop s = d.shop(o.shopId);
        double sub = subtotal(o);
        s.offers.stream().filter(of -> sub < of.offerPriceLimit).forEach(of -> o.freeDishes.remove(of.offerId));
        s.discounts.stream().filter(x -> x.discountId == o.discountId && sub < x.minimumOrder).forEach(x -> o.discountId = 0);
        Data.Promo p = promo(s, o.promoCode);
        if (p != null && sub < p.minimumOrder) o.promoCode = null;
    }

    static void put(Map<String, Object> m, Shop s, String key, double v) {
        m.put(key, v);
        m.put(key + "Formatted", Fmt.money(s, v));
    }

    static Map<String, Object> render(Data d, Order o) {
        Shop s = d.shop(o.shopId);
        Data.User op = d.user(o.operatorId);
        Totals t = totals(d, o);
        Map<String, Object> m = obj("temporaryOrderId", o.temporaryOrderId, "orderId", o.orderId, "orderNo", o.orderNo,
                "isBillGenerated", o.isBillGenerated, "orderStatus", o.orderStatus, "orderStatusText", o.orderStatusText,
                "isOrderAcceptedFromCounter", o.accepted, "isOnlineOrder", o.isOnlineOrder,
                "isOnlineOrderPaymentCompleted", o.isOnlineOrderPaymentCompleted, "kitchenStatus", o.kitchenStatus,
                "kitchenStatusText", o.kitchenStatus == 1 ? "Sent to kitchen" : "Not sent",
                "shopId", o.shopId, "operatorId", o.operatorId, "userId", o.operatorId, "operator", obj("id", op.id, "name", op.name),
                "service", o.service, "serviceType", Data.SERVICE_NAMES[o.service], "tableNo", o.tableNo, "tokenNo", o.tokenNo,
                "orderNote", o.orderNote, "temporaryOrderCreationDate", o.createdAt, "purchaseDate", o.purchaseDate,
                "shop", s, "orderItemList", lines(s, o.lines), "shopPromotion", promotions(d, o),
                "transactionList", o.transactions, "customer", d.customer(s, o.customerPhone), "deliveryDetails", o.deliveryDetails,
                "userShiftSession", shiftSession(d, o.shiftSessionId),
                "anyDiscountType", o.anyDiscountType, "anyDiscountAmountOrPercentage", o.anyDiscountValue,
                "allOrderItemsQuantity", o.lines.stream().mapToInt(l -> l.quantity).sum());
        put(m, s, "totalAmount", t.subtotal);
        put(m, s, "promotionsAmount", t.promotions);
        put(m, s, "discountAnyAmount", t.anyDiscount);
        put(m, s, "redeemptionAmount", t.redemption);
        put(m, s, "totalDiscount", t.totalDiscount);
        put(m, s, "userNetSales", t.netSales);
        put(m, s, "serviceChargeAmount", t.serviceCharge);
        put(m, s, "salesTax", t.salesTax);
        put(m, s, "supplementaryDuty", t.supplementaryDuty);
        put(m, s, "deliveryChargeAmount", t.delivery);
        put(m, s, "userNetPayable", t.payable);
        put(m, s, "customerPaymentCharge", t.paymentCharge);
        put(m, s, "totalCollection", t.collection);
        put(m, s, "advancePayment", o.advancePayment);
        if (o.advancePayment > 0) put(m, s, "remainingAmount", t.remaining);
        return m;
    }

    private static List<Map<String, Object>> lines(Shop s, List<Line> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Line l : lines) out.add(dish(s, l, out.size(), l.quantity, false, null));
        return out;
    }

    private static Map<String, Object> dish(Shop s, Line l, int index, int quantity, boolean free, Integer state) {
        double price = free ? 0 : Fmt.round(l.unitPrice * quantity);
        return obj("index_in_cart", index, "orderItemId", l.id, "dishId", l.dishId, "title", l.title, "details", l.details,
                "quantity", quantity, "price", price, "priceFormatted", Fmt.money(s, price),
                "unitPriceFormatted", Fmt.money(s, free ? 0 : l.unitPrice), "totalPrice", price, "totalPriceFormatted", price,
                "optionChoiceIds", l.optionsChoiceIds, "addonIds", l.addonIds, "addonGroupChoiceIds", l.addonGroupChoiceIds,
                "isFreeDish", free ? 1 : 0, "addonCount", l.addonIds.size() + l.addonGroupChoiceIds.size(), "customerNote", "",
                "state", state);
    }

    private static List<Map<String, Object>> promotions(Data d, Order o) {
        Shop s = d.shop(o.shopId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Data.Offer of : s.offers) {
            List<Line> free = o.freeDishes.get(of.offerId);
            if (free == null) continue;
            List<Map<String, Object>> dishes = new ArrayList<>();
            for (Line l : free)
                dishes.add(obj("dishId", l.dishId, "title", l.title, "quantity", l.quantity, "details", l.details, "isFreeDish", 1,
                        "addonCount", l.addonIds.size() + l.addonGroupChoiceIds.size(), "customerNote", ""));
            out.add(obj("offerId", of.offerId, "shopId", s.shopId, "offerName", of.offerName, "offerDescription", of.offerDescription,
                    "offerType", 1, "offerMode", 1, "offerPriceLimit", of.offerPriceLimit, "offerDiscount", 0, "offerAmount", 0,
                    "freeDish", dishes));
        }
        return out;
    }

    static Map<String, Object> shiftSession(Data d, int id) {
        Data.ShiftSession ss = d.shiftSessions.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (ss == null) return null;
        Shop s = d.shop(ss.shopId);
        return obj("shift", s.shifts.stream().filter(x -> x.id == ss.shiftId).findFirst().get(),
                "terminal", s.terminals.stream().filter(x -> x.id == ss.terminalId).findFirst().get(), "saleDate", ss.saleDate);
    }

    /** Offers the open order has earned (subtotal at or above the limit) and not yet claimed, as FreeItem objects. */
    static List<Map<String, Object>> freeItems(Data d, Order o) {
        Shop s = d.shop(o.shopId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (o.orderStatus != 0 || locked(o)) return out;
        double sub = subtotal(o);
        for (Data.Offer of : s.offers) {
            if (sub < of.offerPriceLimit || o.freeDishes.containsKey(of.offerId)) continue;
            Item it = item(s, of.freeDishId);
            Category c = categoryOfDish(s, it.dishId);
            out.add(obj("offerId", of.offerId, "dishId", it.dishId, "title", it.title, "price", it.price, "quantity", of.freeQuantity,
                    "category", obj("title", c.title, "menuCategoryId", c.menuCategoryId), "options", it.options, "addon", it.addon,
                    "addonGroup", it.addonGroup, "dishOptionCount", it.dishOptionCount, "dishAddonCount", it.dishAddonCount,
                    "dishAddonGroupCount", it.dishAddonGroupCount, "addonCount", it.addonCount, "preparationCost", 0, "status", 1));
        }
        return out;
    }

    /** The order's lines and free dishes by kitchen id, each keyed as in the kitchen snapshot. */
    private static Map<String, Map<String, Line>> byKitchen(Shop s, Order o) {
        Map<String, Map<String, Line>> out = new LinkedHashMap<>();
        List<Line> all = new ArrayList<>(o.lines);
        o.freeDishes.values().forEach(all::addAll);
        for (Line l : all) {
            String key = (o.lines.contains(l) ? "" : "free|") + l.key();
            out.computeIfAbsent(kitchenOf(s, l), k -> new LinkedHashMap<>()).merge(key, copy(l), (a, b) -> {
                a.quantity += b.quantity;
                return a;
            });
        }
        return out;
    }

    /** The kitchen of the line's category; custom lines without a menu category go to the shop's first kitchen. */
    private static String kitchenOf(Shop s, Line l) {
        Category c = category(s, l.categoryId);
        return String.valueOf(c != null ? c.kitchenId : s.kitchens.get(0).id);
    }

    static Line copy(Line l) {
        Line c = new Line();
        c.id = l.id;
        c.dishId = l.dishId;
        c.quantity = l.quantity;
        c.categoryId = l.categoryId;
        c.title = l.title;
        c.details = l.details;
        c.unitPrice = l.unitPrice;
        c.taxRate = l.taxRate;
        c.serviceChargeApplicable = l.serviceChargeApplicable;
        c.taxApplicable = l.taxApplicable;
        c.optionsChoiceIds = l.optionsChoiceIds;
        c.addonIds = l.addonIds;
        c.addonGroupChoiceIds = l.addonGroupChoiceIds;
        return c;
    }

    /**
     * The send-to-kitchen-log data: the order's lines per kitchen and the changes since the last
     * snapshot (1 added, 2 increased, 3 decreased, 0 removed; quantity = the change). Saves the snapshot.
     */
    static Map<String, Object> kitchenLog(Data d, Order o) {
        Shop s = d.shop(o.shopId);
        Map<String, Map<String, Line>> now = byKitchen(s, o);
        Map<String, Object> kitchenList = new LinkedHashMap<>();
        Map<String, List<Map<String, Object>>> changeList = new LinkedHashMap<>();
        now.forEach((kitchen, lines) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            lines.forEach((key, l) -> items.add(dish(s, l, items.size(), l.quantity, key.startsWith("free|"), null)));
            kitchenList.put(kitchen, obj("itemList", items));
        });
        Map<String, Line> before = o.kitchenSnapshot == null ? Map.of() : o.kitchenSnapshot, after = new LinkedHashMap<>();
        now.values().forEach(after::putAll);
        List<String> keys = new ArrayList<>(after.keySet());
        before.keySet().stream().filter(k -> !after.containsKey(k)).forEach(keys::add);
        for (String key : keys) {
            Line was = before.get(key), is = after.get(key);
            int change = (is == null ? 0 : is.quantity) - (was == null ? 0 : was.quantity);
            if (change == 0) continue;
            int state = was == null ? 1 : is == null ? 0 : change > 0 ? 2 : 3;
            Line l = is != null ? is : was;
            List<Map<String, Object>> list = changeList.computeIfAbsent(kitchenOf(s, l), k -> new ArrayList<>());
            list.add(dish(s, l, list.size(), Math.abs(change), key.startsWith("free|"), state));
        }
        o.kitchenSnapshot = after;
        Data.User op = d.user(o.operatorId);
        String reference = o.tableNo != null && !o.tableNo.isEmpty() ? o.tableNo
                : o.tokenNo != null && !o.tokenNo.isEmpty() ? o.tokenNo : "#" + o.temporaryOrderId;
        Map<String, Object> order = obj("temporaryOrderId", o.temporaryOrderId, "operator", obj("id", op.id, "name", op.name),
                "service", new Data.Service(o.service), "reference", reference,
                "isTable", s.tableOrTokenType == 1 && o.tableNo != null && !o.tableNo.isEmpty(), "sentAt", Fmt.now(),
                "kitchenList", kitchenList);
        return obj("order", order, "changeList", changeList);
    }
}
