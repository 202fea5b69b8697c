/*
 * Part of the backend stand-in (see Backend): the map tab, the free listing and the address search.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Store.str;

class MapApi {
    static void register(Backend backend) {
        Store store = backend.store;

        // The places inside the bounds (swlat/swlng to nelat/nelng) having one of the given specialties
        // (names, comma-joined; none given: all). place_list, for the markers: the agencies ("comp2" when
        // recommended, account idx the agency's for a member agency, else "0") and the sites with a
        // dispatch on the date ("site", account idx its agency). place_list2, for the list panel: the
        // agencies inside the bounds that the worker may know, whatever their specialties (account idx
        // the sosok row), as customers ("Y"). match_state: whether the worker has a dispatch that day.
        backend.on("/newapp/place_data_new.php", request -> {
            String worker = request.field("worker_idx");
            double swlat = number(request.field("swlat")), swlng = number(request.field("swlng"));
            double nelat = number(request.field("nelat")), nelng = number(request.field("nelng"));
            List<String> bunya = new ArrayList<>();
            for (String name : request.field("bunya").split(","))
                if (!name.trim().isEmpty())
                    bunya.add(str(store.find("bunya", "bunya_name", name.trim()), "bunya_idx"));

            JsonArray places = new JsonArray();
            for (JsonObject comp : store.where("comps")) {
                if (!inside(comp, "comp_lat", "comp_lon", swlat, swlng, nelat, nelng) || !matches(Store.strings(comp, "bunya"), bunya))
                    continue;
                boolean member = store.find("sosok", "worker_idx", worker, "comp_idx", str(comp, "comp_idx"), "state", "member") != null;
                places.add(place(store, comp, str(comp, "chuchun").equals("Y") ? "comp2" : "comp",
                        member ? str(comp, "comp_idx") : "0"));
            }
            for (JsonObject site : store.where("sites")) {
                if (!inside(site, "site_lat", "site_lon", swlat, swlng, nelat, nelng)
                        || !matches(Collections.singletonList(str(site, "bunya_idx")), bunya)
                        || store.find("dispatches", "order_idx", str(site, "order_idx"), "date", request.field("date")) == null)
                    continue;
                JsonObject place = new JsonObject();
                place.addProperty("place_type", "site");
                place.addProperty("place_idx", str(site, "order_idx"));
                place.addProperty("place_name", str(site, "site_name"));
                place.addProperty("place_lat", str(site, "site_lat"));
                place.addProperty("place_lon", str(site, "site_lon"));
                place.addProperty("place_addr", str(site, "site_addr"));
                place.addProperty("place_bunya", names(store, Collections.singletonList(str(site, "bunya_idx"))));
                place.addProperty("place_apply", "Y");
                place.addProperty("place_account_idx", str(site, "comp_idx"));
                places.add(place);
            }

            JsonArray mayKnow = new JsonArray();
            for (JsonObject sosok : store.where("sosok", "worker_idx", worker, "state", "may")) {
                JsonObject comp = store.comp(str(sosok, "comp_idx"));
                if (comp != null && inside(comp, "comp_lat", "comp_lon", swlat, swlng, nelat, nelng))
                    mayKnow.add(place(store, comp, "comp", str(sosok, "sosok_idx")));
            }

            JsonObject answer = Backend.result("success");
            answer.addProperty("match_state", store.find("dispatches", "worker_idx", worker, "date", request.field("date")) != null ? "Y" : "N");
            answer.add("place_list", places);
            answer.add("place_list2", mayKnow);
            return answer;
        });

        // A request to list an agency for free: name, CEO and phone needed; error01 when a request for
        // the same agency (same name and phone) is already kept.
        backend.on("/newapp/comp_free_apply.php", request -> {
            if (store.worker(request.field("apply_worker_idx")) == null || request.field("apply_comp_name").isEmpty()
                    || request.field("apply_ceo_name").isEmpty() || request.field("apply_comp_tel").isEmpty())
                return Backend.result("fail");
            String tel = request.field("apply_comp_tel").replaceAll("[^0-9]", "");
            for (JsonObject earlier : store.where("comp_applies"))
                if (str(earlier, "apply_comp_name").trim().equals(request.field("apply_comp_name").trim())
                        && str(earlier, "apply_comp_tel").replaceAll("[^0-9]", "").equals(tel))
                    return Backend.result("error01");
            JsonObject apply = new JsonObject();
            for (String field : new String[]{"apply_worker_idx", "apply_comp_name", "apply_ceo_name", "apply_comp_tel",
                    "apply_place_num", "apply_post", "apply_addr", "apply_addr_detail"})
                apply.addProperty(field, request.field(field));
            apply.addProperty("date", java.time.LocalDate.now().toString());
            store.insert("comp_applies", "apply_idx", apply);
            return Backend.result("success");
        });

        // The address search page that SearchAddrActivity2 loads: a postcode and an address handed to
        // the app's bridge as app.setAddress(postcode, address, extra); the kept addresses of the store
        // (agencies, sites) are offered as they are typed.
        backend.on("/bsub/search_post.php", request -> {
            StringBuilder options = new StringBuilder();
            for (String table : new String[]{"comps", "sites"})
                for (JsonObject row : store.where(table))
                    options.append("<option value=\"").append(Backend.escape(str(row, table.equals("comps") ? "comp_addr" : "site_addr")))
                            .append("\">");
            return new Backend.Page("주소 검색",
                    "<h3>주소 검색</h3>"
                            + "<p><input id=\"post\" placeholder=\"우편번호\" inputmode=\"numeric\"></p>"
                            + "<p><input id=\"addr\" placeholder=\"주소\" list=\"addrs\" size=\"40\"></p>"
                            + "<datalist id=\"addrs\">" + options + "</datalist>"
                            + "<p><button onclick=\"app.setAddress(document.getElementById('post').value,"
                            + " document.getElementById('addr').value, '')\">선택</button></p>");
        });
    }

    private static JsonObject place(Store store, JsonObject comp, String type, String accountIdx) {
        JsonObject place = new JsonObject();
        place.addProperty("place_type", type);
        place.addProperty("place_idx", str(comp, "comp_idx"));
        place.addProperty("place_name", str(comp, "comp_name"));
        place.addProperty("place_lat", str(comp, "comp_lat"));
        place.addProperty("place_lon", str(comp, "comp_lon"));
        place.addProperty("place_addr", str(comp, "comp_addr"));
        place.addProperty("place_bunya", names(store, Store.strings(comp, "bunya")));
        place.addProperty("place_apply", "Y");
        place.addProperty("place_account_idx", accountIdx);
        return place;
    }

    private static String names(Store store, List<String> bunyaIdx) {
        List<String> names = new ArrayList<>();
        for (String idx : bunyaIdx)
            names.add(store.bunyaName(idx));
        return String.join(",", names);
    }

    /** True when no specialty is asked for, or the place has one of them. */
    private static boolean matches(List<String> own, List<String> asked) {
        if (asked.isEmpty())
            return true;
        for (String idx : own)
            if (asked.contains(idx))
                return true;
        return false;
    }

    private static boolean inside(JsonObject row, String latKey, String lonKey, double swlat, double swlng, double nelat, double nelng) {
        double lat = number(str(row, latKey)), lon = number(str(row, lonKey));
        return lat >= swlat && lat <= nelat && lon >= swlng && lon <= nelng;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
