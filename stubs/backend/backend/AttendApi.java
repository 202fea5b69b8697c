/*
 * Part of the backend stand-in (see Backend): the attendance tab.
 * Tables: "dispatches" (the worker's dispatches by day, with their state, attendance check and
 * settlement), "sites" and "comps" for their names and pay, "sosok" (the agencies the worker is a
 * member of), "recruits" (an agency's openings on a day: count of orders and people wanted) and
 * "attends" (the worker's 출근 신청: at most one agency a day).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static backend.Store.str;

class AttendApi {
    static void register(Backend backend) {
        Store store = backend.store;

        // For a worker and a day: the holidays, that day's dispatches, one attend row per member
        // agency (its openings that day and whether the worker asked to work there) and the
        // number of agencies the worker may know.
        backend.on("/newapp/attend_data.php", request -> {
            String workerIdx = request.field("worker_idx");
            String date = request.field("select_date");
            if (store.worker(workerIdx) == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            List<JsonObject> members = store.where("sosok", "worker_idx", workerIdx, "state", "member");
            answer.addProperty("may_sosok_cnt", String.valueOf(store.where("sosok", "worker_idx", workerIdx, "state", "may").size()));
            answer.addProperty("app_inwon_state", str(store.settings(), "app_inwon_state"));
            answer.add("holidays", store.table("holidays"));

            JsonArray bachList = new JsonArray();
            for (JsonObject dispatch : store.where("dispatches", "worker_idx", workerIdx, "date", date)) {
                JsonObject site = store.find("sites", "order_idx", str(dispatch, "order_idx"));
                double rate = Double.parseDouble(or(str(dispatch, "work_rate"), "1.0"));
                long pay = Long.parseLong(or(str(site, "pay"), "0"));
                JsonObject bach = new JsonObject();
                bach.addProperty("account_idx", str(site, "comp_idx"));
                bach.addProperty("order_idx", str(dispatch, "order_idx"));
                bach.addProperty("order_site_name", str(site, "site_name"));
                bach.addProperty("order_state", str(dispatch, "state"));
                bach.addProperty("bach_price", Backend.won(pay));
                bach.addProperty("bach_work_rate", rate + "공수");
                bach.addProperty("date", date);
                bach.addProperty("bach_attend_check", str(dispatch, "attend_check"));
                bach.addProperty("order_start_time", or(str(dispatch, "start_time"), "07:00"));
                bach.addProperty("pay_price", Backend.won(Math.round(pay * rate)));
                bach.addProperty("bach_pay_date", str(dispatch, "calc").equals("Y") ? or(str(dispatch, "pay_date"), date) : "");
                bach.addProperty("bach_site_pay", or(str(dispatch, "site_pay"), "N"));
                bachList.add(bach);
            }
            answer.add("bach_list", bachList);

            JsonArray attendList = new JsonArray();
            for (JsonObject sosok : members) {
                JsonObject comp = store.comp(str(sosok, "comp_idx"));
                String compIdx = str(comp, "comp_idx");
                int inwon = 0;
                List<JsonObject> recruits = store.where("recruits", "comp_idx", compIdx, "date", date);
                for (JsonObject recruit : recruits)
                    inwon += Integer.parseInt(or(str(recruit, "inwon"), "0"));
                JsonObject attend = new JsonObject();
                attend.addProperty("comp_idx", compIdx);
                attend.addProperty("account_idx", compIdx);
                attend.addProperty("comp_name", str(comp, "comp_name"));
                attend.addProperty("comp_sido", str(comp, "comp_sido"));
                attend.addProperty("comp_gugun", str(comp, "comp_gugun"));
                attend.addProperty("attend_state",
                        store.find("attends", "worker_idx", workerIdx, "comp_idx", compIdx, "date", date) == null ? "N" : "Y");
                attend.addProperty("order_count", String.valueOf(recruits.size()));
                attend.addProperty("order_inwon", String.valueOf(inwon));
                attendList.add(attend);
            }
            answer.add("attend_list", attendList);
            return answer;
        });

        // Sets the worker's request to work at the agency on the day, or clears it when it was
        // already set there; a request elsewhere on that day is moved, so at most one stays.
        backend.on("/newapp/worker_attend_change.php", request -> {
            String workerIdx = request.field("worker_idx");
            String compIdx = request.field("account_idx");
            String date = request.field("select_date");
            if (store.find("sosok", "worker_idx", workerIdx, "comp_idx", compIdx, "state", "member") == null
                    || !date.matches("\\d{4}-\\d{2}-\\d{2}") || LocalDate.parse(date).isBefore(LocalDate.now()))
                return Backend.result("fail");
            JsonObject same = store.find("attends", "worker_idx", workerIdx, "comp_idx", compIdx, "date", date);
            for (JsonObject attend : store.where("attends", "worker_idx", workerIdx, "date", date))
                store.remove("attends", attend);
            if (same == null) {
                JsonObject attend = new JsonObject();
                attend.addProperty("worker_idx", workerIdx);
                attend.addProperty("comp_idx", compIdx);
                attend.addProperty("date", date);
                store.insert("attends", "attend_idx", attend);
            }
            return Backend.result("success");
        });
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }
}
