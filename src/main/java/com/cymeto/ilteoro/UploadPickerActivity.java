/*
 * Lets the user pick and crop one photo and uploads it as a document for the company and paper
 * named by four intent extras. onCreate sets no layout: it reads the extras and opens the picker
 * at once. A failed pick finishes the activity, while picked items go to upload_docu. upload_docu
 * sends the cropped files and the four fields as one multipart request behind a progress dialog,
 * and finishes the activity only when the server replies "success".
 */
package com.cymeto.ilteoro;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPickerActivity extends AppCompatActivity {

    private String user_idx = "";
    private String comp_idx = "";
    private String paper_no = "";
    private String paper_target = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user_idx = getIntent().getStringExtra("user_idx");
        comp_idx = getIntent().getStringExtra("comp_idx");
        paper_no = getIntent().getStringExtra("paper_no");
        paper_target = getIntent().getStringExtra("paper_target");

        // Cropping uses RedBookPresenter: at most one item, no camera entry, and images only with
        // GIFs filtered out, in a four-column grid.
        ImagePicker.withCrop(new RedBookPresenter())
                .setMaxCount(1)
                .showCamera(false)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .assignGapState(false)
                .setFirstImageItem(null)
                .setFirstImageItemSize(1, 1)
                .setVideoSinglePick(false)
                .setMaxVideoDuration(20 * 60 * 1000L)
                .setMinVideoDuration(60 * 1000L)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onPickFailed(PickerError error) {
                        // Finishing here ends the screen without any upload.
                        finish();
                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        upload_docu(items);
                    }
                });
    }

    private void upload_docu(ArrayList<ImageItem> items)
    {
        ProgressDialog dialog = new ProgressDialog(this);
        // Shown before the request is built; each callback path below closes it.
        dialog.showDialog();

        if (RetrofitClient.getInstance() != null)
        {
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> image_list = new ArrayList<>();

            for(int i = 0; i < items.size(); i++)
            {
                File file;

                // The cropped file's path is uploaded, not the original picture's.
                String path = items.get(i).getCropUrl();

                file = new File(path);

                RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), file);

                // Every file uses the same part name, docu_image[], together with its own file
                // name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("docu_image[]", file.getName(),fbody);

                image_list.add(body);
            }

            Map<String, RequestBody> map = new HashMap<>();

            // Each extra becomes a text/plain part keyed by its field name; the map and the image
            // list go into one docu_update call.
            map.put("comp_idx", RequestBody.create(MediaType.parse("text/plain"), comp_idx));
            map.put("user_idx", RequestBody.create(MediaType.parse("text/plain"), user_idx));
            map.put("paper_no", RequestBody.create(MediaType.parse("text/plain"), paper_no));
            map.put("paper_target", RequestBody.create(MediaType.parse("text/plain"), paper_target));

            Call<DocuCompleteData> call = retrofitAPI.docu_update(map, image_list);
            call.enqueue(new Callback<DocuCompleteData>() {
                @Override
                public void onResponse(Call<DocuCompleteData> call, Response<DocuCompleteData> response) {
                    DocuCompleteData data = response.body();

                    // A null body, such as from a non-2xx reply, closes the dialog and leaves the
                    // activity open.
                    if (data == null)
                    {
                        dialog.closeDialog();
                        return;
                    }

                    String result = data.getResult();

                    dialog.closeDialog();

                    // Any result other than success closes the dialog but keeps the activity open.
                    if(result.equals("success"))
                    {
                        finish();
                    }

                }

                @Override
                public void onFailure(Call<DocuCompleteData> call, Throwable t) {
                    // Network or parsing failures are only logged; the activity stays open.
                    Log.d("d_log", "업로드실패 : " + t.toString());

                    dialog.closeDialog();
                }
            });

        }
    }
}
