/*
 * Part of the backend stand-in (see Backend): sign-up and phone verification (J2), the terms pages (J37).
 * The SMS code is made at random, kept for check_serial and written to the log, as a gateway would send it.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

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
