/*
 * Part of the backend stand-in (see Backend): documents and e-signing (J21, J22), and the papers that
 * the pay page's picker uploads (J10). What each agency asks of its workers is in the table
 * "paper_settings" (the e-signed papers 1-5 in "docu", the uploaded papers 1-7, file codes 11-17, in
 * "worker_docu"); signed papers are rows of "paper_signs", uploaded ones rows of "papers".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static backend.Store.str;

class PaperApi {
    /** The e-signed papers 1-5 and the uploaded papers of file codes 11-17, by their names on the app's screens. */
    static final String[] SIGNED = {"근로계약서", "4대 보험 서류", "비밀 유지 서약서", "개인 정보 동의서", "위임장"};
    static final String[] UPLOADED = {"건강진단서", "마약 검사서", "범죄 경력서", "안전 교육 이수증", "건설공제조합 서류",
            "보수 교육서(연구실책임자)", "연구실 안전 교육서"};

    static void register(Backend backend) {
        Store store = backend.store;

        // The uploaded paper, kept for the worker, the agency and the file code; a new upload of
        // the same paper takes the place of the old one. State "Y" with its images makes it show
        // as uploaded in user_paper_list.
        backend.on("/newapp/worker_paper_upload.php", request -> {
            if (store.worker(request.field("worker_idx")) == null || request.files("image_upload[]").isEmpty())
                return Backend.result("fail");
            JsonObject paper = store.findOrInsert("papers", "paper_idx", "worker_idx", request.field("worker_idx"),
                    "account_idx", request.field("account_idx"), "file_code", request.field("file_code"));
            JsonArray images = new JsonArray();
            for (Backend.Upload upload : request.files("image_upload[]"))
                images.add(backend.keep(upload));
            paper.add("images", images);
            paper.addProperty("state", "Y");
            paper.addProperty("date", LocalDate.now().toString());
            return Backend.result("success");
        });

        // The papers an agency asks of the worker: which are asked (Y/N), the signed ones (their
        // date) and the uploaded ones (the first image's address); "" where not done. ERROR01 when
        // the worker is not a member of that agency.
        backend.on("/newapp/user_paper_list.php", request -> {
            String worker = request.field("worker_idx"), account = request.field("account_idx");
            if (store.worker(worker) == null)
                return Backend.result("fail");
            if (store.find("sosok", "worker_idx", worker, "comp_idx", account, "state", "member") == null)
                return Backend.result("ERROR01");
            JsonObject setting = store.find("paper_settings", "account_idx", account);
            List<String> docu = setting == null ? List.of() : Store.strings(setting, "docu");
            List<String> workerDocu = setting == null ? List.of() : Store.strings(setting, "worker_docu");
            JsonObject answer = Backend.result("success");
            for (int n = 1; n <= SIGNED.length; n++) {
                JsonObject sign = store.find("paper_signs", "worker_idx", worker, "account_idx", account, "docu", "" + n);
                answer.addProperty("setting_docu" + n, docu.contains("" + n) ? "Y" : "N");
                answer.addProperty("worker_docu_sign" + n, str(sign, "date"));
                answer.addProperty("worker_docu" + n, str(sign, "image"));
            }
            for (int n = 1; n <= UPLOADED.length; n++) {
                answer.addProperty("setting_worker_docu" + n, workerDocu.contains("" + n) ? "Y" : "N");
                answer.addProperty("worker_all_docu" + n, firstImage(uploaded(store, worker, account, "" + (10 + n))));
            }
            return answer;
        });

        // One uploaded paper, its images one under the other.
        backend.on("/msub/popup/paper_view.php", request -> {
            String code = request.field("file_code");
            int n = code.matches("1[1-7]") ? Integer.parseInt(code) - 10 : 0;
            String title = n == 0 ? "서류 보기" : UPLOADED[n - 1];
            JsonObject paper = uploaded(store, request.field("worker_idx"), request.field("account_idx"), code);
            if (paper == null)
                return new Backend.Page(title, "<h3>" + title + "</h3><p>업로드된 서류가 없습니다.</p>");
            StringBuilder body = new StringBuilder("<h3>" + title + "</h3><p>" + str(paper, "date") + " 업로드</p>");
            for (JsonElement image : Store.list(paper, "images"))
                body.append("<img style=\"width:100%\" src=\"").append(image.getAsString()).append("\">");
            return new Backend.Page(title, body.toString());
        });

        // Signing every e-signed paper the agency asks for at once. The page lists them with their
        // states and posts back to itself with sign=Y; the reply records the signs and tells the
        // app through its bridge (labor.sendMessage('success')), which closes the screen.
        backend.on("/msub/popup/worker_all_sign.php", request -> {
            String worker = request.field("worker_idx"), account = request.field("account_idx");
            JsonObject comp = store.comp(account);
            if (store.worker(worker) == null || comp == null
                    || store.find("sosok", "worker_idx", worker, "comp_idx", account, "state", "member") == null)
                return new Backend.Page("전자서명", "<p>소속된 소개소가 없습니다.</p>");
            JsonObject setting = store.find("paper_settings", "account_idx", account);
            List<String> docu = setting == null ? List.of() : Store.strings(setting, "docu");
            if (request.field("sign").equals("Y") && !request.field("sign_name").trim().isEmpty()) {
                for (String n : docu) {
                    if (store.find("paper_signs", "worker_idx", worker, "account_idx", account, "docu", n) != null)
                        continue;
                    JsonObject sign = new JsonObject();
                    sign.addProperty("worker_idx", worker);
                    sign.addProperty("account_idx", account);
                    sign.addProperty("docu", n);
                    sign.addProperty("sign_name", request.field("sign_name").trim());
                    sign.addProperty("date", LocalDate.now().toString());
                    store.insert("paper_signs", "sign_idx", sign);
                }
                return new Backend.Page("전자서명", "<p>서명이 완료되었습니다.</p>"
                        + "<script>if (window.labor) labor.sendMessage('success');</script>");
            }
            StringBuilder body = new StringBuilder("<h3>" + str(comp, "comp_name") + " 전자서명</h3><ul>");
            for (String n : docu) {
                JsonObject sign = store.find("paper_signs", "worker_idx", worker, "account_idx", account, "docu", n);
                body.append("<li>").append(SIGNED[Integer.parseInt(n) - 1]).append(" : ")
                        .append(sign == null ? "미서명" : "서명완료 " + str(sign, "date")).append("</li>");
            }
            body.append("</ul><form method=\"post\" action=\"worker_all_sign.php\">")
                    .append("<input type=\"hidden\" name=\"worker_idx\" value=\"").append(worker).append("\">")
                    .append("<input type=\"hidden\" name=\"account_idx\" value=\"").append(account).append("\">")
                    .append("<input type=\"hidden\" name=\"sign\" value=\"Y\">")
                    .append("<p>서명(이름) <input name=\"sign_name\" required></p>")
                    .append("<button type=\"submit\">모두 서명하기</button></form>");
            return new Backend.Page("전자서명", body.toString());
        });
    }

    /** The worker's uploaded paper of that file code for the agency, or null. */
    private static JsonObject uploaded(Store store, String worker, String account, String fileCode) {
        return store.find("papers", "worker_idx", worker, "account_idx", account, "file_code", fileCode, "state", "Y");
    }

    private static String firstImage(JsonObject paper) {
        return paper == null || Store.list(paper, "images").size() == 0 ? "" : Store.list(paper, "images").get(0).getAsString();
    }
}
