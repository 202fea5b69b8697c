/*
 * Part of the backend stand-in (see Backend): alarms, push settings, the site, memo and pay pages.
 * An alarm row of the store has worker_idx, type, comp_idx, the order_idx (or for pay alarms the bach_idx) it is
 * about, title, content, date and read; other actions of the worker add such rows too. A site memo belongs to one
 * dispatch: its memo_idx is the dispatch's bach_idx.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Store.str;

class AlarmApi {
    static final int PAGE_SIZE = 10;
    static final int MEMO_IMAGES = 5;
    /** The papers that the pay page asks for, by file code (13 takes up to 3 images). */
    static final String[][] PAY_PAPERS = {{"11", "건강진단서"}, {"12", "마약검사 결과서"},
            {"13", "범죄경력 회보서 (최대 3장)"}, {"17", "안전교육 이수증"}};

    static void register(Backend backend) {
        Store store = backend.store;

        // The worker's alarms, newest first, one page of PAGE_SIZE; reading them clears the unread count.
        backend.on("/newapp/alarm_list.php", request -> {
            String workerIdx = request.field("worker_idx");
            if (store.worker(workerIdx) == null)
                return Backend.result("fail");
            List<JsonObject> alarms = store.where("alarms", "worker_idx", workerIdx);
            alarms.sort(Comparator.comparing((JsonObject a) -> str(a, "date"))
                    .thenComparing(a -> Integer.parseInt(str(a, "alarm_idx"))).reversed());
            int page = request.field("page").matches("[1-9][0-9]*") ? Integer.parseInt(request.field("page")) : 1;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(alarms.size(), page * PAGE_SIZE); i++)
                list.add(alarmRow(store, alarms.get(i)));
            for (JsonObject alarm : alarms)
                alarm.addProperty("read", "Y");
            JsonObject answer = Backend.result("success");
            answer.addProperty("total_count", String.valueOf(alarms.size()));
            answer.add("alarm_list", list);
            return answer;
        });

        // "Y" or "N" in result.
        backend.on("/newapp/get_push_state.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            return Backend.result(worker == null ? "fail" : str(worker, "push_state"));
        });

        backend.on("/newapp/update_push_state.php", request -> {
            JsonObject worker = store.worker(request.field("worker_idx"));
            String state = request.field("push_state");
            if (worker == null || !(state.equals("Y") || state.equals("N")))
                return Backend.result("fail");
            worker.addProperty("push_state", state);
            return Backend.result("success");
        });

        // Images that a page's file field takes before its form is sent: kept, and their addresses given back
        // (comma-separated, in result) for the page to show.
        backend.on("/newapp/upload_temp_file.php", request -> {
            List<Backend.Upload> files = request.files("file_image[]");
            if (files.isEmpty())
                return Backend.result("fail");
            List<String> urls = new ArrayList<>();
            for (Backend.Upload upload : files) {
                JsonObject temp = new JsonObject();
                temp.addProperty("url", backend.keep(upload));
                store.insert("temp_files", "temp_idx", temp);
                urls.add(str(temp, "url"));
            }
            return Backend.result(String.join(",", urls));
        });

        // The memo's text and its images (paths on the server, "" for an empty slot).
        backend.on("/newapp/get_memo_image.php", request -> {
            JsonObject dispatch = store.find("dispatches", "bach_idx", request.field("memo_idx"));
            if (dispatch == null)
                return Backend.result("fail");
            JsonObject memo = store.find("memos", "memo_idx", request.field("memo_idx"));
            JsonObject answer = Backend.result("success");
            answer.addProperty("memo_content", str(memo, "memo_content"));
            List<String> images = memo == null ? new ArrayList<>() : Store.strings(memo, "images");
            for (int i = 0; i < MEMO_IMAGES; i++)
                answer.addProperty("memo_image" + (i + 1), i < images.size() ? images.get(i) : "");
            return answer;
        });

        // Saves the memo: delete_key holds the positions (among the memo's images) of the ones removed, the
        // file_image[] parts are added after the rest; at most MEMO_IMAGES in all, and the text may not be empty.
        backend.on("/newapp/memo_ref.php", request -> {
            JsonObject dispatch = store.find("dispatches", "bach_idx", request.field("memo_idx"));
            if (dispatch == null || request.field("memo_content").isEmpty())
                return Backend.result("fail");
            JsonObject memo = store.find("memos", "memo_idx", request.field("memo_idx"));
            List<String> images = memo == null ? new ArrayList<>() : Store.strings(memo, "images");
            List<String> deleted = Arrays.asList(request.field("delete_key").split(","));
            List<String> kept = new ArrayList<>();
            for (int i = 0; i < images.size(); i++)
                if (!deleted.contains(String.valueOf(i)))
                    kept.add(images.get(i));
            if (kept.size() + request.files("file_image[]").size() > MEMO_IMAGES)
                return Backend.result("fail");
            for (Backend.Upload upload : request.files("file_image[]"))
                kept.add(backend.keep(upload).substring(backend.url().length()));
            if (memo == null) {
                memo = new JsonObject();
                memo.addProperty("memo_idx", request.field("memo_idx"));
                store.table("memos").add(memo);
            }
            memo.addProperty("account_idx", request.field("account_idx"));
            memo.addProperty("worker_idx", str(dispatch, "worker_idx"));
            memo.addProperty("memo_content", request.field("memo_content"));
            JsonArray list = new JsonArray();
            kept.forEach(list::add);
            memo.add("images", list);
            return Backend.result("success");
        });

        backend.on("/msub/popup/site_view.php", request -> sitePage(store, request));
        backend.on("/msub/popup/pay_result_new.php", request -> payPage(store, request));
        backend.on("/msub/popup/pay_table.php", request -> feePage(store, request));
        backend.on("/msub/popup/agree_view.php", request -> agreePage(store, request));
    }

    /** An alarm as the app reads it (AlarmData): its target is "order or dispatch,agency". */
    private static JsonObject alarmRow(Store store, JsonObject alarm) {
        JsonObject comp = store.comp(str(alarm, "comp_idx"));
        String type = str(alarm, "type");
        String first = type.equals("pay") ? str(alarm, "bach_idx") : str(alarm, "order_idx");
        String link = "";
        if (type.equals("pay_table"))
            link = "/msub/popup/pay_table.php?comp_idx=" + str(alarm, "comp_idx");
        else if (type.equals("agree"))
            link = "/msub/popup/agree_view.php?comp_idx=" + str(alarm, "comp_idx") + "&worker_idx=" + str(alarm, "worker_idx");
        JsonObject row = new JsonObject();
        row.addProperty("alarm_idx", str(alarm, "alarm_idx"));
        row.addProperty("alarm_title", str(alarm, "title"));
        row.addProperty("alarm_type", type);
        row.addProperty("alarm_target_idx", comp == null ? "" : first + "," + str(comp, "comp_idx"));
        row.addProperty("alarm_link_type", link.isEmpty() ? "" : "web");
        row.addProperty("alarm_link", link);
        row.addProperty("alarm_content", str(alarm, "content"));
        row.addProperty("alarm_regdate", str(alarm, "date"));
        row.addProperty("comp_name", str(comp, "comp_name"));
        row.addProperty("comp_addr", str(comp, "comp_addr"));
        row.addProperty("comp_chuchun", str(comp, "comp_all_chchun").equals("Y") ? "Y" : "N");
        return row;
    }

    /**
     * The site of an order and the worker's dispatches there, newest first: the statement of each finished one, the
     * memo of each one under way or finished; the interview request at an agency the worker is not a member of.
     */
    private static Backend.Page sitePage(Store store, Backend.Request request) {
        JsonObject site = store.find("sites", "order_idx", request.field("order_idx"));
        if (site == null)
            return new Backend.Page("현장정보", "<p>현장 정보를 찾을 수 없습니다.</p>");
        JsonObject comp = store.comp(str(site, "comp_idx"));
        String account = request.field("order_account_idx").isEmpty() ? str(comp, "comp_idx") : request.field("order_account_idx");
        String workerIdx = request.field("worker_idx");
        StringBuilder body = new StringBuilder();
        body.append("<h2>").append(Backend.escape(str(site, "site_name"))).append("</h2>")
                .append("<p>").append(Backend.escape(str(comp, "comp_name"))).append("</p>")
                .append("<p>주소: ").append(Backend.escape(str(site, "site_addr")))
                .append(" <button onclick=\"app.place_popup('").append(js(str(site, "site_lat"))).append("','")
                .append(js(str(site, "site_lon"))).append("','").append(js(str(site, "site_name")))
                .append("')\">위치보기</button></p>")
                .append("<p>일당: ").append(won(str(site, "pay"))).append("</p>");
        List<JsonObject> dispatches = store.where("dispatches", "order_idx", str(site, "order_idx"), "worker_idx", workerIdx);
        dispatches.sort(Comparator.comparing((JsonObject d) -> str(d, "date")).reversed());
        for (JsonObject dispatch : dispatches) {
            String bach = str(dispatch, "bach_idx");
            JsonObject memo = store.find("memos", "memo_idx", bach);
            String state = str(dispatch, "state");
            body.append("<div class=\"bach\"><h3>").append(Backend.escape(str(dispatch, "date"))).append(" ")
                    .append(Backend.escape(state)).append("</h3>");
            if (state.equals("종료"))
                body.append("<button onclick=\"app.pay_result_popup('/msub/popup/pay_result_new.php?bach_idx=")
                        .append(js(bach)).append("&account_idx=").append(js(account)).append("')\">임금공제내역</button>");
            if (state.equals("진행") || state.equals("종료")) {
                body.append("<p>메모: ").append(Backend.escape(str(memo, "memo_content"))).append("</p>");
                if (memo != null)
                    for (String image : Store.strings(memo, "images"))
                        body.append("<img src=\"").append(Backend.escape(image)).append("\" width=\"80\">");
                body.append("<button onclick=\"app.memo_ref('").append(js(bach)).append("','").append(js(account))
                        .append("')\">메모 작성</button>");
            }
            body.append("</div>");
        }
        if (store.find("sosok", "worker_idx", workerIdx, "comp_idx", str(comp, "comp_idx"), "state", "member") == null)
            body.append("<p><button onclick=\"app.apply_interview('").append(js(str(comp, "comp_idx")))
                    .append("')\">면접 신청</button></p>");
        body.append("<h3>현장 사진</h3><input type=\"file\" accept=\"image/*\" multiple><div id=\"preview\"></div>")
                .append("<script>function app_image_preview(urls){var p=document.getElementById('preview');")
                .append("urls.split(',').forEach(function(u){if(u.indexOf('http')!=0)return;")
                .append("var i=document.createElement('img');i.src=u;i.width=80;p.appendChild(i);});}</script>");
        return new Backend.Page("현장정보", body.toString());
    }

    /**
     * The statement of one dispatch (bach_idx may come as "bach,agency"): the day's pay less the agency's fee of
     * 10%, and the papers still to hand in, each uploaded through app.docu_upload; fnc_a_result marks one done.
     */
    private static Backend.Page payPage(Store store, Backend.Request request) {
        String bach = request.field("bach_idx").split(",")[0];
        JsonObject dispatch = store.find("dispatches", "bach_idx", bach);
        JsonObject site = dispatch == null ? null : store.find("sites", "order_idx", str(dispatch, "order_idx"));
        if (site == null)
            return new Backend.Page("임금공제내역", "<p>내역을 찾을 수 없습니다.</p>");
        String account = request.field("account_idx");
        String workerIdx = str(dispatch, "worker_idx");
        int pay = Integer.parseInt(str(site, "pay"));
        int fee = pay / 10;
        StringBuilder body = new StringBuilder();
        body.append("<h2>임금공제내역</h2>")
                .append("<p>").append(Backend.escape(str(site, "site_name"))).append(" / ").append(Backend.escape(str(dispatch, "date"))).append("</p>")
                .append("<table><tr><td>일당</td><td>").append(Backend.won(pay)).append("</td></tr>")
                .append("<tr><td>소개수수료 (10%)</td><td>-").append(Backend.won(fee)).append("</td></tr>")
                .append("<tr><td>실지급액</td><td>").append(Backend.won(pay - fee)).append("</td></tr></table>")
                .append("<p>").append(str(dispatch, "calc").equals("Y") ? "정산완료" : "미정산").append("</p>")
                .append("<h3>제출 서류</h3>");
        for (String[] paper : PAY_PAPERS) {
            boolean done = store.find("papers", "worker_idx", workerIdx, "account_idx", account, "file_code", paper[0]) != null;
            body.append("<p id=\"paper").append(paper[0]).append("\">").append(paper[1]).append(" ")
                    .append(done ? "<span>제출완료</span>" : "<button onclick=\"app.docu_upload('" + paper[0] + "','"
                            + js(account) + "','" + js(workerIdx) + "')\">올리기</button>")
                    .append("</p>");
        }
        body.append("<p><button onclick=\"app.popup_close()\">닫기</button></p>")
                .append("<script>function fnc_a_result(type){var p=document.getElementById('paper'+type);")
                .append("if(p){p.lastChild.outerHTML='<span>제출완료</span>';}}</script>");
        return new Backend.Page("임금공제내역", body.toString());
    }

    /** An agency's fee table (the link of a pay_table alarm): its specialties and the fee it takes. */
    private static Backend.Page feePage(Store store, Backend.Request request) {
        JsonObject comp = store.comp(request.field("comp_idx"));
        if (comp == null)
            return new Backend.Page("소개소요금표", "<p>소개소 정보를 찾을 수 없습니다.</p>");
        StringBuilder body = new StringBuilder("<h2>" + Backend.escape(str(comp, "comp_name")) + " 요금표</h2><table>");
        for (String idx : Store.strings(comp, "bunya"))
            body.append("<tr><td>").append(Backend.escape(store.bunyaName(idx)))
                    .append("</td><td>일당의 10%</td></tr>");
        body.append("</table><p>문의: ").append(Backend.escape(str(comp, "comp_phone"))).append("</p>");
        return new Backend.Page("소개소요금표", body.toString());
    }

    /** The personal-data terms of an agency (the link of an agree alarm), addressed to the worker. */
    private static Backend.Page agreePage(Store store, Backend.Request request) {
        JsonObject comp = store.comp(request.field("comp_idx"));
        JsonObject worker = store.worker(request.field("worker_idx"));
        if (comp == null || worker == null)
            return new Backend.Page("개인정보약관", "<p>약관을 찾을 수 없습니다.</p>");
        return new Backend.Page("개인정보약관", "<h2>개인정보 수집 및 이용 동의</h2><p>" + Backend.escape(str(worker, "user_name"))
                + " 님의 개인정보(성명, 연락처, 주소)는 " + Backend.escape(str(comp, "comp_name"))
                + "이(가) 인력 배치와 임금 지급을 위해 이용하며, 소속이 끝나면 파기합니다.</p>");
    }

    static String won(String amount) {
        return amount.isEmpty() ? "" : Backend.won(Long.parseLong(amount));
    }

    /** A value inside a single-quoted JS string of an HTML attribute. */
    static String js(String text) {
        return Backend.escape(text.replace("\\", "\\\\").replace("'", "\\'"));
    }
}
