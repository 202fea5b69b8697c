/*
 * Part of the backend stand-in (see Backend): documents and e-signing (J21, J22), and the papers that
 * the pay page's picker uploads (J10).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class PaperApi {
    static void register(Backend backend) {
        Store store = backend.store;

        // The uploaded paper, kept for the worker, the agency and the file code; a new upload of
        // the same paper takes the place of the old one.
        backend.on("/newapp/worker_paper_upload.php", request -> {
            if (store.worker(request.field("worker_idx")) == null || request.files("image_upload[]").isEmpty())
                return Backend.result("fail");
            JsonObject paper = store.find("papers", "worker_idx", request.field("worker_idx"),
                    "account_idx", request.field("account_idx"), "file_code", request.field("file_code"));
            if (paper == null) {
                paper = new JsonObject();
                paper.addProperty("worker_idx", request.field("worker_idx"));
                paper.addProperty("account_idx", request.field("account_idx"));
                paper.addProperty("file_code", request.field("file_code"));
                store.insert("papers", "paper_idx", paper);
            }
            JsonArray images = new JsonArray();
            for (Backend.Upload upload : request.files("image_upload[]"))
                images.add(backend.keep(upload));
            paper.add("images", images);
            paper.addProperty("state", "Y");
            return Backend.result("success");
        });
    }
}
