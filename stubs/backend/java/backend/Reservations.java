package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Req;
import backend.Data.Reservation;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;

/** Reservations: new, update, list by date, get, cancel (E50-E54); an order from one is E46 with reservationId. */
final class Reservations {

    private static final DateTimeFormatter NOTIFY_IN = DateTimeFormatter.ofPattern("dd-MM-yyyy H:m[:s]");
    private static final DateTimeFormatter NOTIFY_OUT = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", java.util.Locale.US);

    private Reservations() {
    }

    static void register(BackendServer b) {
        b.route("POST", "new-reservation", true, r -> save(r, null));
        b.route("POST", "update-reservation", true, r -> {
            Reservation old = find(r, r.i("reservationId") > 0 ? r.i("reservationId") : r.i("id"));
            if (old == null || old.status != 0) return obj("status", 0, "message", "Only a pending reservation can be changed");
            return save(r, old);
        });
        b.route("POST", "get-reservation-list", true, r -> obj("status", 1, "reservationList", r.d.reservations.stream()
                .filter(x -> x.shopId == r.shop.shopId && x.reservationDate.equals(r.s("reservationDate")))
                .sorted(Comparator.comparing(x -> x.reservationStartTime == null ? LocalTime.MIN : LocalTime.parse(x.reservationStartTime, Fmt.TIME_IN))).toList()));
        b.route("GET", "get-reservation/", true, r -> {
            Reservation x = r.param.matches("\\d+") ? find(r, Integer.parseInt(r.param)) : null;
            return x == null ? obj("status", 0, "message", "Reservation not found") : obj("status", 1, "reservation", x);
        });
        b.route("POST", "cancel-reservation", true, r -> {
            Reservation x = find(r, r.i("reservationId"));
            if (x == null || x.status != 0) return obj("status", 0, "message", "Only a pending reservation can be cancelled");
            x.status = 3;
            return obj("status", 1, "message", "Reservation cancelled");
        });
    }

    static Reservation find(Req r, int id) {
        return r.d.reservations.stream().filter(x -> x.id == id && x.shopId == r.shop.shopId).findFirst().orElse(null);
    }

    /** Adds a reservation, or replaces the editable fields of a pending one. */
    private static Object save(Req r, Reservation old) {
        Reservation x = BackendServer.OUT.fromJson(r.body, Reservation.class);
        if (x.customerName == null || x.customerName.isBlank() || x.reservationDate == null)
            return obj("status", 0, "message", "A name and a date are needed");
        try {
            LocalDate.parse(x.reservationDate, Fmt.DATE);
            LocalTime start = x.reservationStartTime == null ? null : LocalTime.parse(x.reservationStartTime, Fmt.TIME_IN);
            if (start != null && x.reservationEndTime != null && LocalTime.parse(x.reservationEndTime, Fmt.TIME_IN).isBefore(start))
                return obj("status", 0, "message", "The end time is before the start time");
        } catch (DateTimeParseException e) {
            return obj("status", 0, "message", "Invalid date or time");
        }
        if (old == null) {
            x.id = ++r.d.lastReservationId;
            x.shopId = r.shop.shopId;
            x.createdAt = Fmt.now();
            x.createdBy = r.user.id;
            x.status = 0;
            r.d.reservations.add(x);
        } else {
            x.id = old.id;
            x.shopId = old.shopId;
            x.createdAt = old.createdAt;
            x.createdBy = old.createdBy;
            x.status = old.status;
            r.d.reservations.set(r.d.reservations.indexOf(old), x);
        }
        x.reservationId = x.id;
        x.isCompleted = 0;
        format(r.d, x);
        return obj("status", 1, "message", old == null ? "Reservation added" : "Reservation updated", "reservation", x);
    }

    /** Fills the payment mode key and the formatted amount and times. */
    static void format(Data d, Reservation x) {
        Data.Shop s = d.shop(x.shopId);
        Data.ModeKey k = d.modeKey(s, x.paymentModeId);
        x.paymentModeKey = k == null ? null : k.modeKey;
        x.advancePaymentFormatted = Fmt.money(s, x.advancePayment);
        x.reservationStartTimeFormatted = x.reservationStartTime == null ? null
                : Fmt.time12(LocalTime.parse(x.reservationStartTime, Fmt.TIME_IN));
        x.reservationEndTimeFormatted = x.reservationEndTime == null ? null
                : Fmt.time12(LocalTime.parse(x.reservationEndTime, Fmt.TIME_IN));
        try {
            x.notificationTimeFormatted = x.notificationTime == null ? null
                    : NOTIFY_OUT.format(LocalDateTime.parse(x.notificationTime, NOTIFY_IN));
        } catch (DateTimeParseException e) {
            x.notificationTimeFormatted = x.notificationTime;
        }
    }
}
