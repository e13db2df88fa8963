package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Req;
import backend.Data.Order;
import backend.Data.Shop;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The shop's menu, info, tables, tokens, services, payment modes, discounts and print setup (E2, E11, E14, E23, E27, E44, E45, E47). */
final class ShopData {

    private ShopData() {
    }

    static void register(BackendServer b) {
        b.route("GET", "get-shop-info", true, r -> obj("status", 1, "flag", true, "data", obj("shop", r.shop)));
        b.route("POST", "get-menu", true, ShopData::menu);
        b.route("GET", "get-table-list/", true, ShopData::tables);
        b.route("GET", "get-token-list", true, r -> obj("status", 1, "availableTokenList",
                r.shop.tokens.stream().filter(t -> held(r.d, r.shop, 0).stream().noneMatch(o -> t.equals(o.tokenNo))).toList()));
        b.route("GET", "get-service-list", true,
                r -> obj("status", 1, "services", r.shop.services, "deliveryCharge", r.shop.deliveryCharge));
        b.route("POST", "get-payment-mode-list", true, r -> obj("status", 1, "paymentModeList", r.shop.paymentModes));
        b.route("POST", "get-discount-list", true, r -> obj("status", 1, "discountList",
                r.shop.discounts.stream().filter(ShopData::valid).toList()));
        b.route("GET", "get-printing-setup", true, ShopData::printSetup);
    }

    /** The full menu of active items, or null when the caller already holds this version. */
    private static Object menu(Req r) {
        Shop s = r.shop;
        if (s.menuVersion.equals(r.s("lastUpdatedTimeStamp"))) return obj("status", 1, "menu", null);
        List<Map<String, Object>> categories = s.menu.stream()
                .map(c -> obj("menuCategoryId", c.menuCategoryId, "title", c.title,
                        "menuListItems", c.menuListItems.stream().filter(it -> it.status == 1).toList()))
                .filter(c -> !((List<?>) c.get("menuListItems")).isEmpty()).toList();
        return obj("status", 1, "menu", obj("lastUpdatedTimeStamp", s.menuVersion, "menuList", categories));
    }

    /** Open orders of the shop other than the given one. */
    static List<Order> held(Data d, Shop s, int exceptTemporaryOrderId) {
        return d.orders.stream()
                .filter(o -> o.shopId == s.shopId && o.orderStatus == 0 && o.temporaryOrderId != exceptTemporaryOrderId).toList();
    }

    static List<String> tableNos(String tableNo) {
        return tableNo == null ? List.of() : Arrays.stream(tableNo.split(",")).map(String::trim).filter(t -> !t.isEmpty()).toList();
    }

    private static Object tables(Req r) {
        int id = Integer.parseInt(r.param);
        Order order = r.d.order(r.shop, id);
        List<Order> others = held(r.d, r.shop, id);
        return obj("status", 1, "tableList", r.shop.tables.stream().map(t -> obj("tableNo", t,
                "isOccupied", others.stream().anyMatch(o -> tableNos(o.tableNo).contains(t)),
                "isAssigned", order != null && tableNos(order.tableNo).contains(t))).toList());
    }

    static boolean valid(Data.DiscountItem x) {
        LocalDate today = LocalDate.now();
        LocalTime now = LocalTime.now();
        return !today.isBefore(LocalDate.parse(x.startDate)) && !today.isAfter(LocalDate.parse(x.endDate))
                && !now.isBefore(LocalTime.parse(x.startTime)) && !now.isAfter(LocalTime.parse(x.endTime));
    }

    private static Object printSetup(Req r) {
        Shop s = r.shop;
        Map<String, Object> m = obj("status", 1, "title", s.title, "logoUrl", s.receiptLogoUrl, "logo", s.logo, "addressText", s.address,
                "taxRegistrationNumber", s.taxRegistrationNumber, "salesTaxTitle", s.salesTaxTitle, "contactEmail", s.contactEmail,
                "phoneNo", s.phoneNo, "facebook", s.facebook, "instagram", s.instagram, "linkedin", s.linkedin,
                "isVatIncluded", s.isVatIncluded);
        s.printSetup.entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
        return m;
    }
}
