/*
 * Part of the backend stand-in (see Backend): my page: specialties, licences, customer centre, inquiries, notices.
 * The worker's specialties are its "bunya" list of lower specialty numbers; its licences, career and awards are its
 * "license_list" list of {type, content}, with "car_license" and "user_car" beside them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.str;

class BoardApi {
    /** Rows per page of the notice and inquiry lists. */
    static final int PAGE_SIZE = 10;

    static void register(Backend backend) {
        Store store = backend.store;

        // The upper and lower specialties, the worker's own as (upper, lower) pairs, and every lower one
        // marked checked Y/N for the worker (high_list2, the my-page list).
        backend.on("/newapp/bunya_list.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            List<String> own = Store.strings(worker, "bunya");
            JsonArray high = new JsonArray();
            for (JsonElement row : store.table("high_bunya")) {
                JsonObject bunya = row.getAsJsonObject();
                JsonObject item = StartApi.named("bunya_idx", str(bunya, "bunya_idx"));
                item.addProperty("bunya_name", str(bunya, "bunya_name"));
                high.add(item);
            }
            JsonArray low = new JsonArray();
            JsonArray checked = new JsonArray();
            for (JsonElement row : store.table("bunya")) {
                JsonObject bunya = row.getAsJsonObject();
                JsonObject item = StartApi.named("bunya_idx", str(bunya, "bunya_idx"));
                item.addProperty("bunya_high_idx", str(bunya, "bunya_high_idx"));
                item.addProperty("bunya_name", str(bunya, "bunya_name"));
                low.add(item);
                JsonObject mark = StartApi.named("bunya_idx", str(bunya, "bunya_idx"));
                mark.addProperty("bunya_name", str(bunya, "bunya_name"));
                mark.addProperty("checked", own.contains(str(bunya, "bunya_idx")) ? "Y" : "N");
                checked.add(mark);
            }
            JsonArray user = new JsonArray();
            for (String idx : own) {
                JsonObject pair = StartApi.named("bunya_high_idx", str(store.find("bunya", "bunya_idx", idx), "bunya_high_idx"));
                pair.addProperty("bunya_low_idx", idx);
                user.add(pair);
            }
            JsonObject answer = Backend.result("success");
            answer.add("high_list", high);
            answer.add("high_list2", checked);
            answer.add("low_list", low);
            answer.add("user_list", user);
            return answer;
        });

        // The worker's lower specialties, as a comma list; every number must be a known one.
        backend.on("/newapp/bunya_update.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            JsonArray chosen = new JsonArray();
            for (String idx : request.field("bunya_idx").split(",")) {
                if (idx.isEmpty() || chosen.contains(new JsonPrimitive(idx)))
                    continue;
                if (store.find("bunya", "bunya_idx", idx) == null)
                    return Backend.result("fail");
                chosen.add(idx);
            }
            worker.add("bunya", chosen);
            return Backend.result("success");
        });

        backend.on("/newapp/user_license_career.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            answer.add("license_list", Store.list(worker, "license_list").deepCopy());
            JsonArray career = new JsonArray();
            for (JsonElement licence : Store.list(worker, "license_list"))
                if (str(licence.getAsJsonObject(), "type").equals("경력"))
                    career.add(StartApi.named("content", str(licence.getAsJsonObject(), "content")));
            answer.add("career_list", career);
            answer.addProperty("user_car_license", str(worker, "car_license"));
            answer.addProperty("user_car", str(worker, "user_car"));
            return answer;
        });

        // user_license: entries "type@@content" joined by "@||@"; the whole list takes the old one's place.
        backend.on("/newapp/user_license_update.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            JsonArray licences = new JsonArray();
            for (String entry : request.field("user_license").split("@\\|\\|@")) {
                int at = entry.indexOf("@@");
                if (at < 0)
                    continue;
                JsonObject licence = StartApi.named("type", entry.substring(0, at));
                licence.addProperty("content", entry.substring(at + 2));
                licences.add(licence);
            }
            worker.add("license_list", licences);
            worker.addProperty("car_license", request.field("car_license"));
            worker.addProperty("user_car", request.field("user_car"));
            return Backend.result("success");
        });

        // A customer-centre request (type bug or info) with its text.
        backend.on("/newapp/user_inquiry.php", request -> {
            if (store.worker(request.field("user_idx")) == null || request.field("content").trim().isEmpty())
                return Backend.result("fail");
            JsonObject row = StartApi.named("worker_idx", request.field("user_idx"));
            row.addProperty("type", request.field("type"));
            row.addProperty("content", request.field("content"));
            row.addProperty("date", LocalDate.now().toString());
            store.insert("customer_requests", "request_idx", row);
            return Backend.result("success");
        });

        // The worker's 1:1 inquiries, newest first, a page at a time.
        backend.on("/newapp/inquiry_list.php", request -> {
            if (store.worker(request.field("worker_idx")) == null)
                return Backend.result("fail");
            List<JsonObject> rows = store.where("inquiries", "worker_idx", request.field("worker_idx"));
            return page(rows, "inquiry_idx", request.field("page"), true);
        });

        backend.on("/newapp/inquiry_write.php", request -> {
            if (store.worker(request.field("worker_idx")) == null || request.field("title").trim().isEmpty()
                    || request.field("content").trim().isEmpty())
                return Backend.result("fail");
            JsonObject row = StartApi.named("worker_idx", request.field("worker_idx"));
            row.addProperty("title", request.field("title"));
            row.addProperty("content", request.field("content"));
            row.addProperty("answer", "");
            row.addProperty("date", LocalDate.now().toString());
            store.insert("inquiries", "inquiry_idx", row);
            return Backend.result("success");
        });

        backend.on("/newapp/notice_list.php", request ->
                page(store.where("notices"), "notice_idx", request.field("page"), false));

        backend.on("/msub/notice_view.php", request -> {
            JsonObject notice = store.find("notices", "notice_idx", request.field("board_idx"));
            if (notice == null)
                return new Backend.Page("공지사항", "<p>없는 글입니다.</p>");
            return new Backend.Page(str(notice, "title"), "<h3>" + html(str(notice, "title")) + "</h3><p>"
                    + str(notice, "date") + "</p><p>" + html(str(notice, "content")) + "</p>");
        });

        backend.on("/msub/inquiry_view.php", request -> {
            JsonObject inquiry = store.find("inquiries", "inquiry_idx", request.field("board_idx"));
            if (inquiry == null)
                return new Backend.Page("1:1문의", "<p>없는 글입니다.</p>");
            String answer = str(inquiry, "answer").isEmpty() ? "답변 대기중입니다." : html(str(inquiry, "answer"));
            return new Backend.Page(str(inquiry, "title"), "<h3>" + html(str(inquiry, "title")) + "</h3><p>"
                    + str(inquiry, "date") + "</p><p>" + html(str(inquiry, "content")) + "</p><h4>답변</h4><p>"
                    + answer + "</p>");
        });
    }

    /** One page of board rows, newest first, as notice_list with total_count. */
    private static JsonObject page(List<JsonObject> rows, String key, String page, boolean withAnswer) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Integer.parseInt(str(b, key)) - Integer.parseInt(str(a, key)));
        int number = page.matches("[1-9][0-9]*") ? Integer.parseInt(page) : 1;
        JsonArray list = new JsonArray();
        for (JsonObject row : sorted.subList(Math.min((number - 1) * PAGE_SIZE, sorted.size()),
                Math.min(number * PAGE_SIZE, sorted.size()))) {
            JsonObject item = StartApi.named("board_idx", str(row, key));
            item.addProperty("board_title", str(row, "title"));
            item.addProperty("board_answer", withAnswer ? str(row, "answer") : "");
            item.addProperty("board_regdate", str(row, "date"));
            list.add(item);
        }
        JsonObject answer = Backend.result("success");
        answer.addProperty("total_count", String.valueOf(rows.size()));
        answer.add("notice_list", list);
        return answer;
    }

    private static String html(String text) {
        return Backend.escape(text).replace("\n", "<br>");
    }
}
