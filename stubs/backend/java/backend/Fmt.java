package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The date, time and money formats of api-spec.md §0. */
final class Fmt {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ss a", Locale.US);
    static final DateTimeFormatter TIME_IN = DateTimeFormatter.ofPattern("H:m[:s]");
    static final DateTimeFormatter TIME_12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private Fmt() {
    }

    static String now() {
        return DATE_TIME.format(LocalDateTime.now());
    }

    static String saleDate() {
        return LocalDate.now().toString();
    }

    static String time12(LocalTime t) {
        return TIME_12.format(t);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(Data.Shop shop, double v) {
        return shop.currencySymbol + String.format(Locale.US, "%.2f", v);
    }

    /** A price as the app writes it in line details: 80 rather than 80.0. */
    static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
