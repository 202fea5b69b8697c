/*
 * Part of the backend stand-in (see Backend): the site details, dispatch cancel and affiliation check.
 * Tables: "sites" (an order: its agency, place and pay), "site_details" (its work conditions), "dispatches"
 * (a cancelled one gets state 취소 and the reason), "comp_worker_papers" (the papers uploaded for an agency),
 * "comp_workers" (the agencies' rolls, see JoinApi) and "sosok" (a confirmed agency becomes a member row).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.List;

import static backend.Store.str;

class SiteApi {
    static void register(Backend backend) {
        Store store = backend.store;

        // One order as the worker sees it: place, conditions, pay, whether the worker is a member of
        // its agency (sosok_state Y) and has a dispatch there that isn't cancelled (bach_state Y);
        // order_date is that dispatch's date (the next one from today when there is one), else the order's.
        backend.on("/newapp/site_data.php", request -> {
            JsonObject site = store.find("sites", "order_idx", request.field("order_idx"));
            if (site == null || store.worker(request.field("user_idx")) == null)
                return Backend.result("fail");
            JsonObject detail = store.find("site_details", "order_idx", str(site, "order_idx"));
            JsonObject comp = store.comp(str(site, "comp_idx"));
            JsonObject dispatch = dispatch(store, request.field("user_idx"), str(site, "order_idx"), false);
            JsonObject answer = Backend.result("success");
            answer.addProperty("comp_idx", str(site, "comp_idx"));
            answer.addProperty("client_idx", str(site, "comp_idx"));
            answer.addProperty("site_idx", str(site, "order_idx"));
            answer.addProperty("client_name", str(site, "site_name"));
            answer.addProperty("comp_name", str(comp, "comp_name"));
            answer.addProperty("order_lat", str(site, "site_lat"));
            answer.addProperty("order_lon", str(site, "site_lon"));
            answer.addProperty("order_addr", str(site, "site_addr"));
            answer.addProperty("order_traffic", str(detail, "traffic"));
            String date = dispatch != null ? str(dispatch, "date") : str(detail, "order_date");
            answer.addProperty("order_date", date.isEmpty() ? LocalDate.now().toString() : date);
            answer.addProperty("bunya", store.bunyaName(str(site, "bunya_idx")));
            String[] conditions = {"work_age", "work_time", "attend_how", "attend_edu", "attend_check", "pay_when", "etc", "content"};
            for (int i = 0; i < conditions.length; i++)
                answer.addProperty("condition" + (i + 1), str(detail, conditions[i]));
            answer.addProperty("order_inwon", str(detail, "inwon"));
            answer.addProperty("order_price", str(site, "pay").isEmpty() ? ""
                    : new DecimalFormat("#,###").format(Long.parseLong(str(site, "pay"))) + "원");
            answer.addProperty("bach_state", dispatch != null ? "Y" : "N");
            answer.addProperty("sosok_state", store.find("sosok", "worker_idx", request.field("user_idx"),
                    "comp_idx", str(site, "comp_idx"), "state", "member") != null ? "Y" : "N");
            return answer;
        });

        // The dispatch that the cancel screen offers: the worker's next one at that order from today.
        backend.on("/newapp/bach_cancel_data.php", request -> {
            JsonObject worker = store.worker(request.field("user_idx"));
            JsonObject dispatch = dispatch(store, request.field("user_idx"), request.field("order_idx"), true);
            if (worker == null || dispatch == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            answer.addProperty("order_date", str(dispatch, "date"));
            answer.addProperty("client_name", str(store.find("sites", "order_idx", request.field("order_idx")), "site_name"));
            answer.addProperty("user_name", str(worker, "user_name"));
            answer.addProperty("user_phone", str(worker, "user_phone"));
            answer.addProperty("worker_idx", str(worker, "worker_idx"));
            answer.addProperty("bach_idx", str(dispatch, "bach_idx"));
            return answer;
        });

        // Cancels that dispatch with the reason, when the order is the agency's.
        backend.on("/newapp/bach_cancel.php", request -> {
            JsonObject site = store.find("sites", "order_idx", request.field("order_idx"));
            JsonObject dispatch = dispatch(store, request.field("worker_idx"), request.field("order_idx"), true);
            if (site == null || dispatch == null || !str(site, "comp_idx").equals(request.field("comp_idx"))
                    || request.field("reason").isEmpty())
                return Backend.result("fail");
            dispatch.addProperty("state", "취소");
            dispatch.addProperty("cancel_reason", request.field("reason"));
            dispatch.addProperty("cancel_date", LocalDate.now().toString());
            return Backend.result("success");
        });

        // A paper for an agency (paper_no, paper_target), kept with its images; a new upload of the same
        // paper takes the place of the old one.
        backend.on("/newapp2/comp_worker_paper_upload.php", request -> {
            if (store.worker(request.field("user_idx")) == null || store.comp(request.field("comp_idx")) == null
                    || request.files("docu_image[]").isEmpty())
                return Backend.result("fail");
            JsonObject paper = store.findOrInsert("comp_worker_papers", "paper_idx", "worker_idx", request.field("user_idx"),
                    "comp_idx", request.field("comp_idx"), "paper_no", request.field("paper_no"),
                    "paper_target", request.field("paper_target"));
            JsonArray images = new JsonArray();
            for (Backend.Upload upload : request.files("docu_image[]"))
                images.add(backend.keep(upload));
            paper.add("images", images);
            paper.addProperty("date", LocalDate.now().toString());
            return Backend.result("success");
        });

        // The agencies the new worker confirms (comma-separated; none is fine) become member rows; each
        // must have the worker's phone on its roll.
        backend.on("/newapp/user_sosok_check.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            String[] comps = request.field("account_idxs").isEmpty() ? new String[0] : request.field("account_idxs").split(",");
            for (String comp : comps)
                if (store.find("comp_workers", "comp_idx", comp, "user_phone", str(worker, "user_phone")) == null)
                    return Backend.result("fail");
            for (String comp : comps) {
                if (store.find("sosok", "worker_idx", str(worker, "worker_idx"), "comp_idx", comp, "state", "member") != null)
                    continue;
                JsonObject sosok = new JsonObject();
                sosok.addProperty("worker_idx", str(worker, "worker_idx"));
                sosok.addProperty("comp_idx", comp);
                sosok.addProperty("state", "member");
                sosok.addProperty("date", LocalDate.now().toString());
                store.insert("sosok", "sosok_idx", sosok);
            }
            return Backend.result("success");
        });
    }

    /**
     * The worker's dispatch at the order that isn't cancelled: the first from today on, or (unless
     * upcoming only) the latest before.
     */
    private static JsonObject dispatch(Store store, String workerIdx, String orderIdx, boolean upcomingOnly) {
        String today = LocalDate.now().toString();
        JsonObject next = null, last = null;
        List<JsonObject> dispatches = store.where("dispatches", "worker_idx", workerIdx, "order_idx", orderIdx);
        for (JsonObject dispatch : dispatches) {
            if (str(dispatch, "state").equals("취소"))
                continue;
            String date = str(dispatch, "date");
            if (date.compareTo(today) >= 0) {
                if (next == null || date.compareTo(str(next, "date")) < 0)
                    next = dispatch;
            } else if (last == null || date.compareTo(str(last, "date")) > 0) {
                last = dispatch;
            }
        }
        return next != null || upcomingOnly ? next : last;
    }
}
