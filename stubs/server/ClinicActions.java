package server;

import static server.StandInServer.CLIENT;
import static server.StandInServer.error;
import static server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandInServer.Call;

/**
 * The clinics (clinic/index, clinic/show), their free times (clinic/appointmentTimes) and booking
 * one (myAppointment/store; the user's appointments are listed and cancelled by the generic verbs).
 * A clinic with online reservation gives the next DAYS days from tomorrow, each from the first to
 * the last hour of its activityTime ("۱۶ تا ۲۱") in steps of its durationVisit minutes; a time is
 * free while no appointment that is not rejected holds it. An appointment keeps its time as
 * givenTime, "1403/06/10 16:30", and its status as the app reads it: 0 in review, 1 confirmed,
 * 2 rejected, 3 visited.
 */
final class ClinicActions implements StandInServer.Actions {
    /** FavoriteType.clinic, the type a clinic's favourites are stored under. */
    private static final int FAVORITE_TYPE = 3;
    private static final int DAYS = 3;
    private static final int REJECTED = 2;
    private static final String[] WEEKDAYS = {"دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه"};
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final Pattern HOURS = Pattern.compile("(\\d+)\\D+(\\d+)");

    @Override
    public void register(StandInServer server) {
        server.on(CLIENT + "clinic/index", this::index);
        server.on(CLIENT + "clinic/show", this::show);
        server.on(CLIENT + "clinic/appointmentTimes", this::appointmentTimes);
        server.on(CLIENT + "myAppointment/store", this::book);
    }

    /** The active clinics that match the filter, each with its first free time. */
    private JsonObject index(Call call) {
        Store store = call.store();
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject clinic : store.records("clinic")) {
            if (Store.number(clinic, "status") == 2) active.add(clinic);
        }
        JsonObject reply = store.index(call, active);
        for (var item : reply.getAsJsonArray("data")) withFirstFreeTime(store, item.getAsJsonObject());
        return reply;
    }

    /** The clinic with its first free time and isFavorite for the signed-in user. */
    private JsonObject show(Call call) {
        JsonObject reply = call.store().show(call);
        if (!reply.has("data")) return reply;
        JsonObject clinic = reply.getAsJsonObject("data");
        withFirstFreeTime(call.store(), clinic);
        clinic.addProperty("isFavorite", call.user != null && FavoriteActions.find(call.store(), call.user.get("id").getAsLong(),
                FAVORITE_TYPE, Store.id(clinic)) != null);
        return reply;
    }

    /** The clinic's days with their free times: [{day, displayTitle, times}]. */
    private JsonObject appointmentTimes(Call call) {
        JsonObject clinic = call.store().find("clinic", Store.number(call.body, "id"));
        if (clinic == null) return error("موردی یافت نشد");
        if (Store.number(clinic, "onlineReservation") != 1) return error("این مطب نوبت اینترنتی ندارد");
        return ok(freeTimes(call.store(), clinic));
    }

    /**
     * A time of a clinic for the user: one of its free times (a taken one is refused), stored in
     * review with its turn that day.
     */
    private JsonObject book(Call call) {
        Store store = call.store();
        JsonObject clinic = store.find("clinic", Store.number(call.body, "clinic_id"));
        if (clinic == null) return error("مطب یافت نشد");
        if (Store.number(clinic, "onlineReservation") != 1) return error("این مطب نوبت اینترنتی ندارد");
        String time = Store.string(call.body, "givenTime");
        if (taken(store, clinic, time)) return error("این نوبت قبلاً رزرو شده است");
        if (!schedule(clinic).contains(time)) return error("این زمان در نوبت‌های مطب نیست");
        int order = 1;
        for (JsonObject appointment : store.records("appointment")) {
            if (Store.number(appointment, "clinicId") == Store.id(clinic)
                    && Store.string(appointment, "givenTime").startsWith(time.split(" ")[0])) order++;
        }
        JsonObject body = new JsonObject();
        body.addProperty("clinic_id", Store.id(clinic));
        body.addProperty("givenTime", time);
        body.addProperty("status", 0);
        body.addProperty("order", order);
        body.addProperty("registerDate", AdsActions.today());
        JsonObject reply = store.store(new Call(call.server, call.api, "appointment", "store", true, body, call.user));
        reply.addProperty("message", "نوبت شما ثبت شد");
        return reply;
    }

    private static void withFirstFreeTime(Store store, JsonObject clinic) {
        JsonObject record = store.find("clinic", Store.id(clinic));
        if (record == null || Store.number(record, "onlineReservation") != 1) return;
        for (var day : freeTimes(store, record)) {
            JsonArray times = day.getAsJsonObject().getAsJsonArray("times");
            if (!times.isEmpty()) {
                clinic.addProperty("availableAppointment", day.getAsJsonObject().get("displayTitle").getAsString()
                        + " " + times.get(0).getAsString());
                return;
            }
        }
    }

    private static JsonArray freeTimes(Store store, JsonObject clinic) {
        JsonArray days = new JsonArray();
        LocalDate date = LocalDate.now();
        for (int i = 1; i <= DAYS; i++) {
            LocalDate day = date.plusDays(i);
            String jalali = AdsActions.jalali(day);
            JsonObject item = new JsonObject();
            item.addProperty("day", jalali);
            item.addProperty("displayTitle", WEEKDAYS[day.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()] + " "
                    + Integer.parseInt(jalali.substring(8)) + " " + MONTHS[Integer.parseInt(jalali.substring(5, 7)) - 1]);
            JsonArray times = new JsonArray();
            for (String time : hours(clinic)) {
                if (!taken(store, clinic, jalali + " " + time)) times.add(time);
            }
            item.add("times", times);
            days.add(item);
        }
        return days;
    }

    /** Every time of the clinic's days, "1403/06/10 16:30". */
    private static List<String> schedule(JsonObject clinic) {
        List<String> times = new ArrayList<>();
        for (int i = 1; i <= DAYS; i++) {
            String day = AdsActions.jalali(LocalDate.now().plusDays(i));
            for (String time : hours(clinic)) times.add(day + " " + time);
        }
        return times;
    }

    /** The times of one day: from the first hour of activityTime to its last, durationVisit apart. */
    private static List<String> hours(JsonObject clinic) {
        StringBuilder latin = new StringBuilder();
        for (char c : Store.string(clinic, "activityTime").toCharArray()) latin.append(c >= '۰' && c <= '۹' ? (char) ('0' + c - '۰') : c);
        Matcher hours = HOURS.matcher(latin);
        List<String> times = new ArrayList<>();
        long step = Math.max(5, Store.number(clinic, "durationVisit"));
        if (!hours.find()) return times;
        for (long minute = Long.parseLong(hours.group(1)) * 60; minute < Long.parseLong(hours.group(2)) * 60; minute += step) {
            times.add(String.format("%02d:%02d", minute / 60, minute % 60));
        }
        return times;
    }

    /** Whether an appointment that is not rejected holds that time of the clinic. */
    private static boolean taken(Store store, JsonObject clinic, String time) {
        for (JsonObject appointment : store.records("appointment")) {
            if (Store.number(appointment, "clinicId") == Store.id(clinic) && Store.number(appointment, "status") != REJECTED
                    && Store.string(appointment, "givenTime").equals(time)) return true;
        }
        return false;
    }
}
