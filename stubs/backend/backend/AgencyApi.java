/*
 * Part of the backend stand-in (see Backend): the sosok tab and agency profiles.
 *
 * A worker's tie to an agency is a row of "sosok" (sosok_idx, worker_idx, comp_idx, state, date):
 *   member     belongs to the agency (profile state Y, 소속 tab, worker_account_list)
 *   may        the agency registered the worker; "agencies I may know" (profile state N97, join button)
 *   interview  an interview request (면접요청, profile state N98); date is "yyyy-MM-dd[ HH:mm:ss]", it
 *              lapses INTERVIEW_HOURS after it (the tab shows the hours left)
 *   resigned   the worker left (sosok_cancel); 삭제 tab, where it is unblocked (back to member) or deleted
 *   deleted    gone from every list
 * No row (or a lapsed request) gives profile state N99; an agency with regist "N" has no account ("0").
 * Manpower requests (인력요청) are rows of "worker_applies" (worker_idx, comp_idx, date); leaving reviews go
 * to "reviews", info registration requests to "comp_info_requests".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Store.str;

class AgencyApi {
    static final int INTERVIEW_HOURS = 72;
    static final List<String> SCORES = Arrays.asList("매우불만족", "불만족", "보통", "만족", "매우만족");

    static void register(Backend backend) {
        Store store = backend.store;

        // The worker's agencies for a tab (0 소속, 1 면접요청, 2 삭제), nearest first when a position is given,
        // and the number of agencies the worker may know.
        backend.on("/newapp/sosok_list.php", request -> {
            String worker = request.field("worker_idx");
            if (store.worker(worker) == null)
                return Backend.result("fail");
            double lat = number(request.field("user_lat")), lon = number(request.field("user_lon"));
            boolean located = lat != 0 || lon != 0;
            List<JsonObject> rows = new ArrayList<>();
            String tab = request.field("tab");
            if (tab.equals("0") || tab.equals("2")) {
                for (JsonObject sosok : store.where("sosok", "worker_idx", worker, "state", tab.equals("0") ? "member" : "resigned"))
                    rows.add(row(store.comp(str(sosok, "comp_idx")), tab.equals("0") ? "0" : "3"));
            } else if (tab.equals("1")) {
                for (JsonObject sosok : store.where("sosok", "worker_idx", worker, "state", "interview")) {
                    long left = hoursLeft(sosok);
                    if (left <= 0)
                        continue;
                    JsonObject row = row(store.comp(str(sosok, "comp_idx")), "2");
                    row.addProperty("comp_bunya", str(sosok, "date").substring(0, 10) + " 요청");
                    row.addProperty("remain_hour", left + "시간 남음");
                    rows.add(row);
                }
                for (JsonObject apply : store.where("worker_applies", "worker_idx", worker)) {
                    JsonObject comp = store.comp(str(apply, "comp_idx"));
                    JsonObject row = row(comp, "1");
                    row.addProperty("comp_bunya", bunyaNames(store, comp));
                    rows.add(row);
                }
            } else {
                return Backend.result("fail");
            }
            if (located) {
                rows.sort(Comparator.comparingDouble(row -> km(lat, lon, str(row, "comp_lat"), str(row, "comp_lon"))));
                for (JsonObject row : rows)
                    if (!str(row, "comp_lat").isEmpty())
                        row.addProperty("comp_summary_addr", str(row, "comp_summary_addr")
                                + String.format(" · %.1fkm", km(lat, lon, str(row, "comp_lat"), str(row, "comp_lon"))));
            }
            JsonObject answer = Backend.result("success");
            answer.addProperty("may_sosok_cnt", String.valueOf(store.where("sosok", "worker_idx", worker, "state", "may").size()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            answer.add("comp_list", list);
            return answer;
        });

        backend.on("/newapp/may_sosok_list.php", request -> {
            if (store.worker(request.field("worker_idx")) == null)
                return Backend.result("fail");
            JsonArray list = new JsonArray();
            for (JsonObject sosok : store.where("sosok", "worker_idx", request.field("worker_idx"), "state", "may")) {
                JsonObject comp = store.comp(str(sosok, "comp_idx"));
                JsonObject row = new JsonObject();
                row.addProperty("sosok_idx", str(sosok, "sosok_idx"));
                row.addProperty("comp_idx", str(comp, "comp_idx"));
                row.addProperty("comp_name", str(comp, "comp_name"));
                row.addProperty("comp_ceo", str(comp, "ceo_name"));
                row.addProperty("comp_addr", str(comp, "comp_addr"));
                list.add(row);
            }
            JsonObject answer = Backend.result("success");
            answer.add("comp_list", list);
            return answer;
        });

        // "update" joins the agency (the worker becomes a member), "delete" drops it from the list.
        backend.on("/newapp/may_sosok_update.php", request -> {
            JsonObject sosok = store.find("sosok", "sosok_idx", request.field("sosok_idx"),
                    "worker_idx", request.field("worker_idx"), "state", "may");
            if (sosok == null)
                return Backend.result("fail");
            if (request.field("type").equals("update")) {
                sosok.addProperty("state", "member");
                sosok.addProperty("date", LocalDate.now().toString());
            } else if (request.field("type").equals("delete")) {
                store.remove("sosok", sosok);
            } else {
                return Backend.result("fail");
            }
            return Backend.result("success");
        });

        // Recommended agencies (chuchun "Y") of a region; no region gives all of them.
        backend.on("/newapp/chuchun_comp_list.php", request -> {
            String worker = request.field("worker_idx"), sido = request.field("select_sido"), gugun = request.field("select_gugun");
            JsonArray list = new JsonArray();
            for (JsonObject comp : store.where("comps", "chuchun", "Y")) {
                if (!sido.isEmpty() && !str(comp, "comp_sido").equals(sido) || !gugun.isEmpty() && !str(comp, "comp_gugun").equals(gugun))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("comp_idx", str(comp, "comp_idx"));
                row.addProperty("comp_account_idx", accountIdx(comp));
                row.addProperty("comp_addr", str(comp, "comp_addr"));
                row.addProperty("comp_name", str(comp, "comp_name"));
                row.addProperty("interview_state", openInterview(store, worker, str(comp, "comp_idx")) != null ? "Y" : "N");
                row.addProperty("worker_apply_state", workerApplyState(store, worker, str(comp, "comp_idx")));
                list.add(row);
            }
            JsonObject answer = Backend.result("success");
            answer.add("comp_list", list);
            return answer;
        });

        // An agency's profile, its specialties and recent dispatches, and where the worker stands with it.
        backend.on("/newapp/comp_data.php", request -> {
            String worker = request.field("worker_idx");
            JsonObject comp = store.comp(request.field("comp_idx"));
            if (comp == null)
                return Backend.result("fail");
            String compIdx = str(comp, "comp_idx");
            JsonObject answer = Backend.result("success");
            JsonObject sosok = null;
            String state = "N99";
            for (JsonObject row : store.where("sosok", "worker_idx", worker, "comp_idx", compIdx)) {
                String rowState = str(row, "state");
                if (rowState.equals("member")) {
                    sosok = row;
                    state = "Y";
                    break;
                } else if (rowState.equals("may")) {
                    sosok = row;
                    state = "N97";
                } else if (rowState.equals("interview") && hoursLeft(row) > 0 && !state.equals("N97")) {
                    sosok = row;
                    state = "N98";
                } else if (rowState.equals("resigned") && state.equals("N99")) {
                    sosok = row;
                    state = "N";
                }
            }
            answer.addProperty("sosok_state", state);
            answer.addProperty("sosok_idx", str(sosok, "sosok_idx"));
            answer.addProperty("account_idx", accountIdx(comp));
            answer.addProperty("worker_apply_state", workerApplyState(store, worker, compIdx));
            answer.addProperty("comp_name", str(comp, "comp_name"));
            answer.addProperty("comp_ceo", str(comp, "ceo_name"));
            answer.addProperty("comp_tel", str(comp, "comp_phone"));
            answer.addProperty("comp_addr", str(comp, "comp_addr"));
            answer.addProperty("comp_homepage", str(comp, "homepage").isEmpty() ? "미등록" : str(comp, "homepage"));
            answer.addProperty("comp_lat", str(comp, "comp_lat"));
            answer.addProperty("comp_lon", str(comp, "comp_lon"));
            answer.addProperty("comp_intro", str(comp, "intro"));
            answer.addProperty("comp_all_chchun", str(comp, "chuchun").equals("Y") ? "Y" : "N");
            answer.addProperty("comp_all_score", score(store, compIdx));
            List<String> images = Store.strings(comp, "images");
            for (int i = 1; i <= 5; i++)
                answer.addProperty("comp_image" + i, i <= images.size() ? images.get(i - 1) : "");
            answer.addProperty("regist_state", store.find("comp_info_requests", "worker_idx", worker, "comp_idx", compIdx) != null ? "Y" : "N");
            JsonArray bunya = new JsonArray();
            for (String idx : Store.strings(comp, "bunya"))
                bunya.add(StartApi.named("bunya_name", store.bunyaName(idx)));
            answer.add("bunya_list", bunya);
            answer.add("order_list", orders(store, compIdx));
            return answer;
        });

        backend.on("/newapp/interview_apply_cancel.php", request -> {
            JsonObject sosok = openInterview(store, request.field("worker_idx"), request.field("comp_idx"));
            if (sosok == null)
                return Backend.result("error99");
            store.remove("sosok", sosok);
            return Backend.result("success");
        });

        backend.on("/newapp/worker_apply_cancel.php", request -> {
            List<JsonObject> applies = store.where("worker_applies", "worker_idx", request.field("worker_idx"), "comp_idx", request.field("comp_idx"));
            if (applies.isEmpty())
                return Backend.result("error99");
            for (JsonObject apply : applies)
                store.remove("worker_applies", apply);
            return Backend.result("success");
        });

        // A request to register an agency that has no account yet: its CEO's name and mobile number.
        backend.on("/newapp/comp_info_regist.php", request -> {
            JsonObject comp = store.comp(request.field("comp_idx"));
            if (store.worker(request.field("worker_idx")) == null || comp == null || request.field("name").isEmpty()
                    || !request.field("phone").matches("01[016-9][0-9]{7,8}"))
                return Backend.result("fail");
            JsonObject row = new JsonObject();
            row.addProperty("worker_idx", request.field("worker_idx"));
            row.addProperty("comp_idx", request.field("comp_idx"));
            row.addProperty("name", request.field("name"));
            row.addProperty("phone", request.field("phone"));
            row.addProperty("date", LocalDate.now().toString());
            store.insert("comp_info_requests", "request_idx", row);
            return Backend.result("success");
        });

        // The worker leaves an agency (state = reason, score = rating label, content = comment); the review is kept.
        backend.on("/newapp/sosok_cancel.php", request -> {
            JsonObject sosok = store.find("sosok", "worker_idx", request.field("worker_idx"),
                    "comp_idx", request.field("comp_idx"), "state", "member");
            if (sosok == null)
                return Backend.result("fail");
            sosok.addProperty("state", "resigned");
            sosok.addProperty("date", LocalDate.now().toString());
            JsonObject review = new JsonObject();
            review.addProperty("worker_idx", request.field("worker_idx"));
            review.addProperty("comp_idx", request.field("comp_idx"));
            review.addProperty("reason", request.field("state"));
            review.addProperty("score", request.field("score"));
            review.addProperty("content", request.field("content"));
            review.addProperty("date", LocalDate.now().toString());
            store.insert("reviews", "review_idx", review);
            return Backend.result("success");
        });

        backend.on("/newapp/comp_resign_clear.php", request -> resigned(store, request, "member"));
        backend.on("/newapp/comp_resign_delete.php", request -> resigned(store, request, "deleted"));

        // The agency's photos, one under the other.
        backend.on("/view_image.php", request -> {
            JsonObject comp = store.comp(request.field("comp_idx"));
            if (comp == null)
                return new Backend.Page("사진", "<p>없는 소개소입니다.</p>");
            StringBuilder body = new StringBuilder("<h3>" + str(comp, "comp_name") + "</h3>");
            for (String image : Store.strings(comp, "images"))
                body.append("<p><img src=\"").append(image).append("\" alt=\"").append(str(comp, "comp_name"))
                        .append("\" style=\"width:100%\"></p>");
            return new Backend.Page(str(comp, "comp_name") + " 사진", body.toString());
        });

        // An agency's photo: a plain PNG in one colour for each agency and number.
        backend.on("/comp_image.php", request -> {
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            float hue = (float) ((request.field("comp_idx") + "/" + request.field("no")).hashCode() * 0.618034 % 1);
            graphics.setColor(Color.getHSBColor(hue, 0.5f, 0.9f));
            graphics.fillRect(0, 0, 320, 240);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Backend.Upload("comp_image.png", "image/png", png.toByteArray());
        });
    }

    private static Object resigned(Store store, Backend.Request request, String state) {
        JsonObject sosok = store.find("sosok", "worker_idx", request.field("worker_idx"),
                "comp_idx", request.field("comp_idx"), "state", "resigned");
        if (sosok == null)
            return Backend.result("fail");
        sosok.addProperty("state", state);
        sosok.addProperty("date", LocalDate.now().toString());
        return Backend.result("success");
    }

    private static JsonObject row(JsonObject comp, String itemType) {
        JsonObject row = new JsonObject();
        row.addProperty("comp_idx", str(comp, "comp_idx"));
        row.addProperty("comp_name", str(comp, "comp_name"));
        row.addProperty("comp_summary_addr", (str(comp, "comp_sido") + " " + str(comp, "comp_gugun")).trim());
        row.addProperty("comp_addr", str(comp, "comp_addr"));
        row.addProperty("comp_ceo", str(comp, "ceo_name"));
        row.addProperty("comp_bunya", "");
        row.addProperty("comp_lat", str(comp, "comp_lat"));
        row.addProperty("comp_lon", str(comp, "comp_lon"));
        row.addProperty("comp_tel", str(comp, "comp_phone"));
        row.addProperty("item_type", itemType);
        row.addProperty("remain_hour", "");
        return row;
    }

    static String accountIdx(JsonObject comp) {
        return str(comp, "regist").equals("Y") ? str(comp, "comp_idx") : "0";
    }

    /** The worker's interview request at the agency that has not lapsed, or null. */
    static JsonObject openInterview(Store store, String worker, String comp) {
        for (JsonObject sosok : store.where("sosok", "worker_idx", worker, "comp_idx", comp, "state", "interview"))
            if (hoursLeft(sosok) > 0)
                return sosok;
        return null;
    }

    static long hoursLeft(JsonObject sosok) {
        String date = str(sosok, "date");
        LocalDateTime at = date.length() > 10 ? LocalDateTime.parse(date.replace(' ', 'T')) : LocalDate.parse(date).atStartOfDay();
        return INTERVIEW_HOURS - Duration.between(at, LocalDateTime.now()).toHours();
    }

    private static String workerApplyState(Store store, String worker, String comp) {
        return store.find("worker_applies", "worker_idx", worker, "comp_idx", comp) != null ? "Y" : "N";
    }

    private static String bunyaNames(Store store, JsonObject comp) {
        List<String> names = new ArrayList<>();
        for (String idx : Store.strings(comp, "bunya"))
            names.add(store.bunyaName(idx));
        return String.join(", ", names);
    }

    /** The average rating of the agency's reviews (1 to 5), "" when there is none. */
    private static String score(Store store, String comp) {
        int sum = 0, count = 0;
        for (JsonObject review : store.where("reviews", "comp_idx", comp)) {
            int at = SCORES.indexOf(str(review, "score"));
            if (at >= 0) {
                sum += at + 1;
                count++;
            }
        }
        return count == 0 ? "" : String.format("%.1f", (double) sum / count);
    }

    /** The agency's dispatches up to today, newest first: the day and the site. */
    private static JsonArray orders(Store store, String comp) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject site : store.where("sites", "comp_idx", comp))
            for (JsonObject bach : store.where("dispatches", "order_idx", str(site, "order_idx"))) {
                if (str(bach, "date").compareTo(LocalDate.now().toString()) > 0)
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("order_date", str(bach, "date"));
                row.addProperty("client_name", str(site, "site_name"));
                rows.add(row);
            }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "order_date")).reversed());
        JsonArray list = new JsonArray();
        rows.stream().limit(9).forEach(list::add);
        return list;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km; agencies without a position come last. */
    private static double km(double lat, double lon, String toLat, String toLon) {
        if (toLat.isEmpty() || toLon.isEmpty())
            return Double.MAX_VALUE;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(number(toLat));
        double dp = p2 - p1, dl = Math.toRadians(number(toLon) - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
