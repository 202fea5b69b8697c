/*
 * Part of the backend stand-in (see Backend): my page: profile, photo, info, phone, bank account.
 * The worker's own data lives on its row in "workers"; uploaded images are kept by the backend and the row holds
 * the path that serves them (the app puts ServerUrl.domain in front of it). The phone change (send_serial_edit,
 * check_serial, update_user_phone) is JoinApi's, the empty push id of the sign-out StartApi's worker_set_token.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.str;

class MyPageApi {
    static void register(Backend backend) {
        Store store = backend.store;

        // The profile summary: photo, name, age and gender, phone, specialties, licences, account, papers.
        backend.on("/newapp/myzone.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            answer.addProperty("user_image", str(worker, "image"));
            answer.addProperty("user_name", str(worker, "user_name"));
            answer.addProperty("user_age_gender", ageGender(worker));
            answer.addProperty("user_phone", str(worker, "user_phone"));
            List<String> bunya = new ArrayList<>();
            for (String idx : Store.strings(worker, "bunya"))
                bunya.add(store.bunyaName(idx));
            answer.addProperty("user_bunya", String.join(", ", bunya));
            List<String> licenses = new ArrayList<>();
            if (worker.has("license_list"))
                for (JsonElement license : worker.getAsJsonArray("license_list"))
                    licenses.add(str(license.getAsJsonObject(), "content"));
            answer.addProperty("user_license", String.join(", ", licenses));
            answer.addProperty("user_account", str(worker, "account_num").isEmpty() ? ""
                    : str(worker, "account_bank") + " " + str(worker, "account_num"));
            answer.addProperty("sosok_count", String.valueOf(
                    store.where("sosok", "worker_idx", str(worker, "worker_idx"), "state", "member").size()));
            int papers = store.where("papers", "worker_idx", str(worker, "worker_idx"), "state", "Y").size();
            answer.addProperty("user_paper", papers + "건");
            return answer;
        });

        // A new profile photo (the first of user_image[]).
        backend.on("/newapp/user_image_update.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            Backend.Upload image = request.file("user_image[]");
            if (worker == null || image == null)
                return Backend.result("fail");
            worker.addProperty("image", path(backend.keep(image)));
            return Backend.result("success");
        });

        // The personal info form: the id number as "front-back", a resident's or a foreigner's (6 and 7 digits).
        backend.on("/newapp/user_data.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            boolean foreigner = str(worker, "country_type").equals("2");
            JsonObject answer = new JsonObject();
            answer.addProperty("user_name", str(worker, "user_name"));
            answer.addProperty("user_gender", male(worker) ? "M" : "F");
            answer.addProperty("user_id_num", foreigner ? str(worker, "foreigner_number").replaceFirst("^(\\d{6})(\\d{7})$", "$1-$2")
                    : str(worker, "jumin1").isEmpty() ? "" : str(worker, "jumin1") + "-" + str(worker, "jumin2"));
            answer.addProperty("user_country_type", foreigner ? "2" : "1");
            answer.addProperty("user_addr", str(worker, "addr"));
            answer.addProperty("user_addr_detail", str(worker, "addr_detail"));
            answer.addProperty("user_addr_post", str(worker, "post"));
            answer.addProperty("user_namecard", str(worker, "namecard"));
            return answer;
        });

        // The edited info. The app always sends user_country_type 0: a resident's id number has the
        // "front-back" form, whose birth date and gender it carries; a foreigner sends them apart.
        backend.on("/newapp/user_update.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            String idNum = request.field("user_id_num");
            if (worker == null || request.field("user_name").isEmpty() || idNum.isEmpty())
                return Backend.result("fail");
            worker.addProperty("user_name", request.field("user_name"));
            worker.addProperty("gender", request.field("user_gender"));
            if (idNum.matches("\\d{6}-\\d{7}")) {
                worker.addProperty("country_type", "1");
                worker.addProperty("jumin1", idNum.substring(0, 6));
                worker.addProperty("jumin2", idNum.substring(7));
                String century = "1256".indexOf(idNum.charAt(7)) >= 0 ? "19" : "20";
                worker.addProperty("birth", century + idNum.substring(0, 2) + "-" + idNum.substring(2, 4) + "-" + idNum.substring(4, 6));
            } else {
                worker.addProperty("country_type", "2");
                worker.addProperty("foreigner_number", idNum);
                String birth = request.field("user_birth");
                worker.addProperty("birth", birth.matches("\\d{8}")
                        ? birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6) : birth);
            }
            worker.addProperty("post", request.field("user_post"));
            worker.addProperty("addr", request.field("user_addr"));
            worker.addProperty("addr_detail", request.field("user_addr_detail"));
            Backend.Upload namecard = request.file("user_namecard[]");
            if (namecard != null)
                worker.addProperty("namecard", path(backend.keep(namecard)));
            return Backend.result("success");
        });

        backend.on("/newapp/get_account_info.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            answer.addProperty("user_account_name", str(worker, "account_name"));
            answer.addProperty("user_account_num", str(worker, "account_num"));
            answer.addProperty("user_account_bank", str(worker, "account_bank"));
            answer.addProperty("user_account_file", str(worker, "account_file"));
            return answer;
        });

        // The pay account; a new bankbook photo (user_account_file[]) takes the place of the old one.
        backend.on("/newapp/update_account.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null || request.field("user_account_name").isEmpty()
                    || request.field("user_account_bank").isEmpty() || request.field("user_account_num").isEmpty())
                return Backend.result("fail");
            worker.addProperty("account_name", request.field("user_account_name"));
            worker.addProperty("account_bank", request.field("user_account_bank"));
            worker.addProperty("account_num", request.field("user_account_num"));
            Backend.Upload file = request.file("user_account_file[]");
            if (file != null)
                worker.addProperty("account_file", path(backend.keep(file)));
            return Backend.result("success");
        });
    }

    /** The path part of a kept upload's URL: the app puts ServerUrl.domain in front of it. */
    private static String path(String url) {
        return URI.create(url).getRawPath();
    }

    /** Gender as sign-up stores it ("M"/"F") or as the resident number's digit (1, 3 male; 2, 4 female). */
    private static boolean male(JsonObject worker) {
        String gender = str(worker, "gender");
        return gender.equals("M") || gender.equals("1") || gender.equals("3");
    }

    /** "41세 · 남성": the full years since the birth date and the gender. */
    private static String ageGender(JsonObject worker) {
        String gender = male(worker) ? "남성" : "여성";
        String birth = str(worker, "birth");
        if (!birth.matches("\\d{4}-\\d{2}-\\d{2}"))
            return gender;
        return Period.between(LocalDate.parse(birth), LocalDate.now()).getYears() + "세 · " + gender;
    }
}
