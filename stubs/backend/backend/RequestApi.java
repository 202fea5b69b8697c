/*
 * Part of the backend stand-in (see Backend): interview and manpower requests.
 * An interview request is a "sosok" row in state "interview" (as AgencyApi reads it) that also keeps the name,
 * memo, specialties ("bunya", lower numbers) and name card images ("namecard", URLs) sent with it; a manpower
 * request is a "worker_applies" row. A worker may make INTERVIEWS_PER_DAY interview requests in 24 hours.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static backend.Store.str;

class RequestApi {
    static final int INTERVIEWS_PER_DAY = 3;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend backend) {
        Store store = backend.store;

        // "error" once the worker has made its requests for the last 24 hours.
        backend.on("/newapp/get_interview_count.php", request -> {
            String worker = request.field("worker_idx");
            if (store.worker(worker) == null)
                return Backend.result("fail");
            return Backend.result(interviewsToday(store, worker) >= INTERVIEWS_PER_DAY ? "error" : "success");
        });

        // The agency's name and CEO, and what the worker has on file for the form: name, id number and birth,
        // phone, name card (a path under the server), its specialties (all checked).
        backend.on("/newapp/comp_apply_info.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            JsonObject comp = store.comp(request.field("comp_idx"));
            if (worker == null || comp == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            answer.addProperty("comp_name", str(comp, "comp_name"));
            answer.addProperty("comp_ceo", str(comp, "ceo_name"));
            answer.addProperty("comp_gubun", "");
            answer.addProperty("user_name", str(worker, "user_name"));
            answer.addProperty("user_country_type", str(worker, "country_type"));
            answer.addProperty("user_id_num", str(worker, "country_type").equals("1")
                    ? str(worker, "jumin1") + "-" + str(worker, "jumin2")
                    : str(worker, "foreigner_number").replaceFirst("^(\\d{6})(\\d{7})$", "$1-$2"));
            answer.addProperty("user_birth", str(worker, "birth").replace("-", ""));
            answer.addProperty("user_gender", str(worker, "gender").replace("M", "1").replace("F", "2"));
            answer.addProperty("user_phone", str(worker, "user_phone"));
            answer.addProperty("user_namecard", str(worker, "namecard").replace(backend.url(), ""));
            JsonArray own = new JsonArray();
            for (String idx : Store.strings(worker, "bunya")) {
                JsonObject item = StartApi.named("bunya_idx", idx);
                item.addProperty("bunya_name", store.bunyaName(idx));
                item.addProperty("checked", "Y");
                own.add(item);
            }
            answer.add("high_list", own);
            return answer;
        });

        // The interview request: multipart (worker_idx, comp_idx, user_name, worker_apply_memo, bunya_idx,
        // user_namecard[] images) from the form, or the older form post (user_idx, comp_idx) that gives back
        // the agency and the new state.
        backend.on("/newapp/comp_apply.php", request -> {
            boolean multipart = request.has("worker_idx");
            String worker = request.field(multipart ? "worker_idx" : "user_idx");
            JsonObject comp = store.comp(request.field("comp_idx"));
            if (store.worker(worker) == null || comp == null || AgencyApi.accountIdx(comp).equals("0")
                    || multipart && request.field("user_name").trim().isEmpty())
                return Backend.result("fail");
            if (AgencyApi.openInterview(store, worker, str(comp, "comp_idx")) != null
                    || interviewsToday(store, worker) >= INTERVIEWS_PER_DAY)
                return Backend.result("error");
            JsonObject sosok = StartApi.named("worker_idx", worker);
            sosok.addProperty("comp_idx", str(comp, "comp_idx"));
            sosok.addProperty("state", "interview");
            sosok.addProperty("date", LocalDateTime.now().format(STAMP));
            sosok.addProperty("user_name", request.field("user_name"));
            sosok.addProperty("memo", request.field("worker_apply_memo"));
            JsonArray bunya = new JsonArray();
            for (String idx : request.field("bunya_idx").split(","))
                if (store.find("bunya", "bunya_idx", idx) != null)
                    bunya.add(idx);
            sosok.add("bunya", bunya);
            JsonArray namecard = new JsonArray();
            for (Backend.Upload upload : request.files("user_namecard[]"))
                namecard.add(backend.keep(upload));
            sosok.add("namecard", namecard);
            store.insert("sosok", "sosok_idx", sosok);
            JsonObject answer = Backend.result("success");
            if (!multipart) {
                answer.addProperty("comp_idx", str(comp, "comp_idx"));
                answer.addProperty("comp_name", str(comp, "comp_name"));
                answer.addProperty("sosok_state", "N98");
            }
            return answer;
        });

        // user_id_num "front-back", user_birth yyyyMMdd, user_gender 1 or 2.
        backend.on("/newapp/update_user_birth.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            String birth = request.field("user_birth");
            if (worker == null || !birth.matches("[0-9]{8}") || !request.field("user_gender").matches("[12]"))
                return Backend.result("fail");
            LocalDate day;
            try {
                day = LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE);
            } catch (java.time.format.DateTimeParseException e) {
                return Backend.result("fail");
            }
            String[] number = request.field("user_id_num").split("-");
            if (str(worker, "country_type").equals("1")) {
                if (number.length != 2)
                    return Backend.result("fail");
                worker.addProperty("jumin1", number[0]);
                worker.addProperty("jumin2", number[1]);
            }
            worker.addProperty("birth", day.toString());
            worker.addProperty("gender", request.field("user_gender"));
            JsonObject answer = Backend.result("success");
            answer.addProperty("user_birth", birth);
            answer.addProperty("user_gender", request.field("user_gender"));
            return answer;
        });

        // The manpower request (인력요청): one open request per worker and agency.
        backend.on("/newapp/worker_apply.php", request -> {
            String worker = request.field("worker_idx");
            JsonObject comp = store.comp(request.field("comp_idx"));
            if (store.worker(worker) == null || comp == null || request.field("user_name").trim().isEmpty())
                return Backend.result("fail");
            if (store.find("worker_applies", "worker_idx", worker, "comp_idx", str(comp, "comp_idx")) != null)
                return Backend.result("error");
            JsonObject apply = StartApi.named("worker_idx", worker);
            apply.addProperty("comp_idx", str(comp, "comp_idx"));
            apply.addProperty("date", LocalDate.now().toString());
            apply.addProperty("apply_date", request.field("apply_date"));
            apply.addProperty("apply_inwon", request.field("apply_inwon"));
            apply.addProperty("user_name", request.field("user_name"));
            apply.addProperty("memo", request.field("memo"));
            JsonArray bunya = new JsonArray();
            for (String idx : request.field("bunya_idx").split(","))
                if (store.find("bunya", "bunya_idx", idx) != null)
                    bunya.add(idx);
            apply.add("bunya", bunya);
            store.table("worker_applies").add(apply);
            return Backend.result("success");
        });
    }

    /** The worker's interview requests made within the last 24 hours. */
    static int interviewsToday(Store store, String worker) {
        int count = 0;
        for (JsonObject sosok : store.where("sosok", "worker_idx", worker, "state", "interview")) {
            String date = str(sosok, "date");
            LocalDateTime at = date.length() > 10 ? LocalDateTime.parse(date.replace(' ', 'T')) : LocalDate.parse(date).atStartOfDay();
            if (Duration.between(at, LocalDateTime.now()).toHours() < 24)
                count++;
        }
        return count;
    }
}
