/*
 * Part of the backend stand-in (see Backend): sign-up and phone verification, the terms pages.
 * The SMS code is made at random, kept for check_serial and written to the log, as a gateway would send it.
 * Tables: "serials" (the code pending for a phone), "workers", "comp_workers" (the agencies' own rolls of
 * workers, by phone and resident number, from before the worker joined the app) and "terms" (the pages).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;

import static backend.Store.str;

class JoinApi {
    /** How long a code stays good, as the app's 3-minute timer says. */
    static final long SERIAL_MILLIS = 3 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        Store store = backend.store;

        backend.on("/newapp/send_serial.php", request -> {
            String phone = request.field("user_phone");
            if (store.find("workers", "user_phone", phone) != null)
                return Backend.result("error01");
            return sendSerial(backend, phone);
        });

        // A new phone for a worker: taken when another worker has it.
        backend.on("/newapp/send_serial_edit.php", request -> {
            String phone = request.field("user_phone");
            JsonObject owner = store.find("workers", "user_phone", phone);
            if (owner != null && !str(owner, "worker_idx").equals(request.field("worker_idx")))
                return Backend.result("error01");
            return sendSerial(backend, phone);
        });

        // success for the last code sent to that phone within its time, error01 for a wrong code,
        // error02 when none is pending or it has run out.
        backend.on("/newapp/check_serial.php", request -> {
            JsonObject serial = store.find("serials", "user_phone", request.field("user_phone"));
            if (serial == null || System.currentTimeMillis() - Long.parseLong(str(serial, "sent")) > SERIAL_MILLIS)
                return Backend.result("error02");
            if (!str(serial, "serial").equals(request.field("serial")))
                return Backend.result("error01");
            serial.addProperty("checked", "Y");
            return Backend.result("success");
        });

        // Only a number whose code was checked is taken.
        backend.on("/newapp/update_user_phone.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            JsonObject serial = store.find("serials", "user_phone", request.field("user_phone"), "checked", "Y");
            if (worker == null || serial == null)
                return Backend.result("fail");
            worker.addProperty("user_phone", request.field("user_phone"));
            store.remove("serials", serial);
            JsonObject answer = Backend.result("success");
            answer.addProperty("worker_idx", str(worker, "worker_idx"));
            return answer;
        });

        // Stores the worker whose phone was verified. error97: the resident number is no real birth
        // date and gender digit; error98: an agency has this phone on its roll under another resident
        // number; error99: a field is missing, the phone is unverified or taken, or the resident number
        // belongs to a member already. On success: the new index, the agencies whose rolls name it
        // (to confirm through user_sosok_check), its member agencies, specialties and unread alarms.
        backend.on("/newapp/user_join.php", request -> {
            String phone = request.field("user_phone");
            String jumin1 = request.field("jumin1");
            String jumin2 = request.field("jumin2");
            boolean inland = request.field("user_country_type").equals("1");
            JsonObject serial = store.find("serials", "user_phone", phone, "checked", "Y");
            if (request.field("user_name").isEmpty() || serial == null || store.find("workers", "user_phone", phone) != null
                    || (inland ? jumin1.isEmpty() || jumin2.isEmpty() : request.field("foreigner_number").isEmpty()))
                return Backend.result("error99");
            String birth = "";
            if (inland) {
                birth = birth(jumin1, jumin2);
                if (birth == null)
                    return Backend.result("error97");
                for (JsonObject roll : store.where("comp_workers", "user_phone", phone))
                    if (!(str(roll, "jumin1") + str(roll, "jumin2")).equals(jumin1 + jumin2))
                        return Backend.result("error98");
                if (store.find("workers", "jumin1", jumin1, "jumin2", jumin2) != null)
                    return Backend.result("error99");
            }
            JsonObject worker = new JsonObject();
            worker.addProperty("user_name", request.field("user_name"));
            worker.addProperty("user_phone", phone);
            worker.addProperty("jumin1", jumin1);
            worker.addProperty("jumin2", jumin2);
            worker.addProperty("foreigner_number", request.field("foreigner_number"));
            worker.addProperty("gender", request.field("user_gender"));
            worker.addProperty("birth", birth);
            worker.addProperty("country_type", request.field("user_country_type"));
            worker.addProperty("addr", "");
            worker.addProperty("token", request.field("user_token"));
            worker.addProperty("device", request.field("user_device"));
            worker.addProperty("device_code", request.field("user_device_code"));
            worker.addProperty("push_state", request.field("user_push_state"));
            worker.addProperty("image", "");
            worker.add("bunya", new JsonArray());
            store.insert("workers", "worker_idx", worker);
            store.remove("serials", serial);
            String workerIdx = str(worker, "worker_idx");

            JsonObject answer = Backend.result("success");
            answer.addProperty("worker_idx", workerIdx);
            answer.addProperty("user_first_state", "Y");
            JsonArray rolls = new JsonArray();
            for (JsonObject roll : store.where("comp_workers", "user_phone", phone)) {
                JsonObject comp = StartApi.named("account_idx", str(roll, "comp_idx"));
                comp.addProperty("account_name", str(store.comp(str(roll, "comp_idx")), "comp_name"));
                rolls.add(comp);
            }
            answer.add("sosok_list", rolls);
            JsonArray accounts = new JsonArray();
            for (JsonObject sosok : store.where("sosok", "worker_idx", workerIdx, "state", "member")) {
                JsonObject comp = store.comp(str(sosok, "comp_idx"));
                JsonObject account = StartApi.named("account_idx", str(comp, "comp_idx"));
                account.addProperty("comp_sido_gugun", str(comp, "comp_sido") + " " + str(comp, "comp_gugun"));
                account.addProperty("comp_name", str(comp, "comp_name"));
                accounts.add(account);
            }
            answer.add("account_list", accounts);
            JsonArray bunya = new JsonArray();
            for (String idx : Store.strings(worker, "bunya"))
                bunya.add(StartApi.named("bunya_name", store.bunyaName(idx)));
            answer.add("worker_bunya_list", bunya);
            answer.addProperty("alarm_count", String.valueOf(store.where("alarms", "worker_idx", workerIdx, "read", "N").size()));
            return answer;
        });

        // The terms pages that TermsWebViewActivity loads, from the "terms" table.
        for (String page : new String[]{"agreement", "privacy", "service_terms"})
            backend.on("/msub/terms/" + page + ".php", request -> {
                JsonObject terms = store.find("terms", "page", page);
                StringBuilder body = new StringBuilder("<h1>" + str(terms, "title") + "</h1>");
                for (JsonElement article : Store.list(terms, "articles"))
                    body.append("<h2>").append(str(article.getAsJsonObject(), "title")).append("</h2><p>")
                            .append(str(article.getAsJsonObject(), "text")).append("</p>");
                return new Backend.Page(str(terms, "title"), body.toString());
            });
    }

    /** yyyy-MM-dd from a resident number (century from the gender digit), or null when it is none. */
    private static String birth(String jumin1, String jumin2) {
        if (!jumin1.matches("[0-9]{6}") || !jumin2.matches("[1-4][0-9]{6}"))
            return null;
        int century = jumin2.charAt(0) <= '2' ? 1900 : 2000;
        try {
            LocalDate day = LocalDate.of(century + Integer.parseInt(jumin1.substring(0, 2)),
                    Integer.parseInt(jumin1.substring(2, 4)), Integer.parseInt(jumin1.substring(4, 6)));
            return day.isAfter(LocalDate.now()) ? null : day.toString();
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    private static JsonObject sendSerial(Backend backend, String phone) {
        if (!phone.matches("01[0-9]{8,9}"))
            return Backend.result("fail");
        JsonObject serial = backend.store.find("serials", "user_phone", phone);
        if (serial == null) {
            serial = new JsonObject();
            serial.addProperty("user_phone", phone);
            backend.store.table("serials").add(serial);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        serial.addProperty("serial", code);
        serial.addProperty("sent", String.valueOf(System.currentTimeMillis()));
        serial.addProperty("checked", "N");
        backend.log("SMS to " + phone + ": [일터로] 인증번호 " + code);
        return Backend.result("success");
    }
}
