/*
 * Part of the backend stand-in (see Backend): the calls of the app's start.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Store.str;

/**
 * Registers four handlers on the Backend, all answering from the in-memory Store: start-up data
 * with specialties, regions and the unread alarm count, the version settings, the worker's member
 * agencies, and saving the push token. An unknown worker gets an empty own-specialty list from the
 * first, but fail from the last two.
 */
class StartApi {
    static void register(Backend backend) {
        Store store = backend.store;

        // All specialties, all regions with their districts, the worker's unread alarms and own specialties.
        backend.on("/newapp/app_data.php", request -> {
            JsonObject answer = Backend.result("success");
            JsonArray all = new JsonArray();
            for (JsonElement bunya : store.table("bunya"))
                all.add(named("bunya_name", str(bunya.getAsJsonObject(), "bunya_name")));
            answer.add("bunya_list", all);
            JsonObject worker = store.worker(request.field("worker_idx"));
            JsonArray own = new JsonArray();
            if (worker != null)
                for (String idx : Store.strings(worker, "bunya"))
                    own.add(named("bunya_name", store.bunyaName(idx)));
            answer.add("worker_bunya_list", own);
            answer.add("sido_list", store.table("sido"));
            answer.addProperty("alarm_count", String.valueOf(
                    store.where("alarms", "worker_idx", request.field("worker_idx"), "read", "N").size()));
            return answer;
        });

        backend.on("/newapp/market_version.php", request -> {
            JsonObject answer = Backend.result("success");
            answer.addProperty("android", str(store.settings(), "android_version"));
            answer.addProperty("update_required", str(store.settings(), "update_required"));
            return answer;
        });

        // The worker's agencies: the ones it is a member of.
        backend.on("/newapp/worker_account_list.php", request -> {
            if (store.worker(request.field("worker_idx")) == null)
                return Backend.result("fail");
            JsonObject answer = Backend.result("success");
            JsonArray accounts = new JsonArray();
            for (JsonObject sosok : store.where("sosok", "worker_idx", request.field("worker_idx"), "state", "member")) {
                JsonObject comp = store.comp(str(sosok, "comp_idx"));
                JsonObject account = named("account_idx", str(comp, "comp_idx"));
                account.addProperty("comp_sido_gugun", str(comp, "comp_sido") + " " + str(comp, "comp_gugun"));
                account.addProperty("comp_name", str(comp, "comp_name"));
                accounts.add(account);
            }
            answer.add("account_list", accounts);
            return answer;
        });

        // Stores the worker's push id; an empty one signs the device out.
        backend.on("/newapp/worker_set_token.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            if (worker == null)
                return Backend.result("fail");
            worker.addProperty("token", request.field("token"));
            return Backend.result("success");
        });
    }

    static JsonObject named(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }
}
