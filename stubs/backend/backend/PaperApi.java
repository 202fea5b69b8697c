/*
 * Part of the backend stand-in (see Backend): documents and e-signing, and the papers that
 * the pay page's picker uploads. What each agency asks of its workers is in the table
 * "paper_settings" (the e-signed papers 1-5 in "docu", the uploaded papers 1-7, file codes 11-17, in
 * "worker_docu"); signed papers are rows of "paper_signs", uploaded ones rows of "papers" (or of
 * "comp_worker_papers", as the site's papers screen uploads them by paper_no).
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

        // The worker's papers of one agency, in the list the site's papers screen shows: the
        // e-signed ones (paper_no 1-5, write_type Y) and the uploaded ones (paper_no = file code 11-17),
        // worker_paper being the sign's date or the upload's first image, "" where not done. sign_list
        // has one "sign all" entry (paper_no "all") for each agency that asks for e-signed papers, done
        // when all are signed. ERROR01 when the worker is a member of no agency.
        backend.on("/newapp/user_boyu_paper_list.php", request -> {
            String worker = request.field("user_idx");
            if (store.worker(worker) == null)
                return Backend.result("fail");
            List<JsonObject> sosoks = store.where("sosok", "worker_idx", worker, "state", "member");
            if (sosoks.isEmpty())
                return Backend.result("ERROR01");
            JsonArray comps = new JsonArray(), signList = new JsonArray();
            for (JsonObject sosok : sosoks) {
                String account = str(sosok, "comp_idx");
                JsonObject setting = store.find("paper_settings", "account_idx", account);
                List<String> docu = setting == null ? List.of() : Store.strings(setting, "docu");
                List<String> workerDocu = setting == null ? List.of() : Store.strings(setting, "worker_docu");
                JsonArray papers = new JsonArray();
                String allSigned = ""; // the latest sign's date; null once a paper is unsigned
                for (String n : docu) {
                    JsonObject sign = store.find("paper_signs", "worker_idx", worker, "account_idx", account, "docu", n);
                    if (sign == null)
                        allSigned = null;
                    else if (allSigned != null && str(sign, "date").compareTo(allSigned) > 0)
                        allSigned = str(sign, "date");
                    papers.add(paper(n, "S", "Y", SIGNED[Integer.parseInt(n) - 1],
                            sign != null ? str(sign, "date") : firstImage(uploaded(store, worker, account, n)), account));
                }
                for (String n : workerDocu) {
                    String code = "" + (10 + Integer.parseInt(n));
                    papers.add(paper(code, "W", "N", UPLOADED[Integer.parseInt(n) - 1], firstImage(uploaded(store, worker, account, code)), account));
                }
                JsonObject comp = new JsonObject();
                comp.addProperty("comp_idx", account);
                comp.addProperty("comp_name", str(store.comp(account), "comp_name"));
                comp.add("paper_list", papers);
                comps.add(comp);
                if (!docu.isEmpty())
                    signList.add(paper("all", "S", "Y", "전자서명 서류 " + docu.size() + "건", allSigned == null ? "" : allSigned, account));
            }
            JsonObject answer = Backend.result("success");
            answer.add("user_paper_list", comps);
            answer.add("sign_list", signList);
            return answer;
        });

        // One paper: its signs (file_code 1-5, or "all" for every sign of the agency) and its upload,
        // the images one under the other.
        backend.on("/msub/popup/paper_view.php", request -> {
            String worker = request.field("worker_idx"), account = request.field("account_idx"), code = request.field("file_code");
            String title = code.matches("1[1-7]") ? UPLOADED[Integer.parseInt(code) - 11]
                    : code.matches("[1-5]") ? SIGNED[Integer.parseInt(code) - 1] : code.equals("all") ? "전자서명" : "서류 보기";
            StringBuilder body = new StringBuilder();
            for (JsonObject sign : store.where("paper_signs", "worker_idx", worker, "account_idx", account))
                if (code.equals("all") || str(sign, "docu").equals(code))
                    body.append("<p>").append(SIGNED[Integer.parseInt(str(sign, "docu")) - 1]).append(" : 서명완료 ")
                            .append(str(sign, "date")).append("</p>");
            JsonObject paper = uploaded(store, worker, account, code);
            if (paper != null) {
                body.append("<p>").append(str(paper, "date")).append(" 업로드</p>");
                for (JsonElement image : Store.list(paper, "images"))
                    body.append("<img style=\"width:100%\" src=\"").append(image.getAsString()).append("\">");
            }
            return new Backend.Page(title, "<h3>" + title + "</h3>" + (body.length() == 0 ? "<p>업로드된 서류가 없습니다.</p>" : body));
        });

        // Signing the e-signed papers the agency asks for: all at once (worker_all_sign.php), or the
        // one of "type" (worker_sign.php). The page lists them with their states and posts back to
        // itself with sign=Y; the reply records the signs and tells the app through its bridge
        // (labor.sendMessage('success')), which closes the screen.
        for (String page : new String[]{"worker_all_sign.php", "worker_sign.php"}) {
            backend.on("/msub/popup/" + page, request -> {
                String worker = request.field("worker_idx"), account = request.field("account_idx"), type = request.field("type");
                JsonObject comp = store.comp(account);
                if (store.worker(worker) == null || comp == null
                        || store.find("sosok", "worker_idx", worker, "comp_idx", account, "state", "member") == null)
                    return new Backend.Page("전자서명", "<p>소속된 소개소가 없습니다.</p>");
                JsonObject setting = store.find("paper_settings", "account_idx", account);
                List<String> docu = setting == null ? List.of() : Store.strings(setting, "docu");
                if (page.equals("worker_sign.php"))
                    docu = docu.contains(type) ? List.of(type) : List.of();
                if (docu.isEmpty())
                    return new Backend.Page("전자서명", "<p>서명할 서류가 없습니다.</p>");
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
                body.append("</ul><form method=\"post\" action=\"").append(page).append("\">")
                        .append("<input type=\"hidden\" name=\"worker_idx\" value=\"").append(worker).append("\">")
                        .append("<input type=\"hidden\" name=\"account_idx\" value=\"").append(account).append("\">")
                        .append("<input type=\"hidden\" name=\"type\" value=\"").append(Backend.escape(type)).append("\">")
                        .append("<input type=\"hidden\" name=\"sign\" value=\"Y\">")
                        .append("<p>서명(이름) <input name=\"sign_name\" required></p>")
                        .append("<button type=\"submit\">").append(docu.size() > 1 ? "모두 서명하기" : "서명하기").append("</button></form>");
                return new Backend.Page("전자서명", body.toString());
            });
        }
    }

    /** The worker's uploaded paper of that file code (or paper_no) for the agency, or null. */
    private static JsonObject uploaded(Store store, String worker, String account, String fileCode) {
        JsonObject paper = store.find("papers", "worker_idx", worker, "account_idx", account, "file_code", fileCode, "state", "Y");
        return paper != null ? paper : store.find("comp_worker_papers", "worker_idx", worker, "comp_idx", account, "paper_no", fileCode);
    }

    /** One row of the site's papers screen. */
    private static JsonObject paper(String no, String target, String writeType, String title, String workerPaper, String account) {
        JsonObject paper = new JsonObject();
        paper.addProperty("paper_no", no);
        paper.addProperty("paper_target", target);
        paper.addProperty("write_type", writeType);
        paper.addProperty("paper_title", title);
        paper.addProperty("worker_paper", workerPaper);
        paper.addProperty("paper_comp_idx", account);
        return paper;
    }

    private static String firstImage(JsonObject paper) {
        return paper == null || Store.list(paper, "images").size() == 0 ? "" : Store.list(paper, "images").get(0).getAsString();
    }
}
