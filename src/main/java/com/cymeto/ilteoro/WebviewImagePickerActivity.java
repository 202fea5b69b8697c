/*
 * Lets the user pick document images, uploads them with account and file-code fields, and returns
 * the code to the caller. onCreate derives file_code and the pick limit from the "type" extra.
 * onResume opens the picker while the static resume_state flag is true, and a non-empty pick
 * triggers upload_docu, whose callback sets RESULT_OK and finishes. resume_state is shared across
 * instances and reset to true on each onCreate.
 */
package com.cymeto.ilteoro;

import android.content.Intent;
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

public class WebviewImagePickerActivity extends AppCompatActivity {

    /**
     * Guards against reopening the picker on every resume. It is cleared after a failed or
     * non-empty pick, so an empty pick leaves it true and the next onResume opens the picker
     * again.
     */
    public static boolean resume_state = true;

    private String account_idx = "";
    private String worker_idx = ""; //근로자 Idx
    private String type = "";
    private String file_code = ""; // 11, 12, 13, 17
    private int max_image_count = 1;

    private ArrayList<ImageItem> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resume_state = true;

        Intent intent = getIntent();

        account_idx = intent.getStringExtra("account_idx");
        worker_idx = intent.getStringExtra("worker_idx");// 근로자 Idx
        type = intent.getStringExtra("type");// 파라미터 타입 값

        // Only the four listed types set file_code; any other type leaves it as the empty string
        // it started with.
        if (type.equals("11")) {

            file_code = "11";

        } else if (type.equals("12")) {

            file_code = "12";

        } else if (type.equals("13")) {

            file_code = "13";

        } else if (type.equals("17")) {

            file_code = "17";
        }

        // Type "13" allows up to three images; every other type allows one.
        if (type.equals("13")) {

            max_image_count = 3;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (resume_state) { //한번만 실행함

            // Because this runs in onResume, it reopens the picker each time the activity comes
            // back to the foreground with the flag still set.
            ImagePicker.withCrop(new RedBookPresenter()) // this is crop presenter
                    .setMaxCount(max_image_count) // 보낼 사진개수 선택
                    .showCamera(false) // show camera or not
                    .setColumnCount(4) // 한줄에 표시할 이미지 개수
                    .mimeTypes(MimeType.ofImage()) // concern which type files
                    .filterMimeTypes(MimeType.GIF) // filter some mime types files to show
                    .assignGapState(false)
                    .setFirstImageItem(null)
                    .setFirstImageItemSize(1, 1)
                    .setVideoSinglePick(false)
                    .setMaxVideoDuration(1000 * 60 * 20)
                    .setMinVideoDuration(1000 * 60 * 1)
                    .pick(this, new OnImagePickCompleteListener2() {
                        @Override
                        public void onPickFailed(PickerError pickerError) {

                            // A failed pick closes the activity with no result set.
                            finish();

                            resume_state = false;
                        }

                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> arrayList) {

                            picList = arrayList;

                            // With an empty list nothing is uploaded and the activity stays open.
                            if (picList.size() > 0) {

                                upload_docu();

                                resume_state = false;
                            }
                        }
                    });
        }
    }

    /**
     * Builds one multipart part per picked image and posts them with three text fields through
     * image_upload. The call runs asynchronously and its callback ends the activity. Nothing is
     * sent if RetrofitClient.getInstance() returns null.
     */
    private void upload_docu() { // 선택한 서류 이미지 업로드

        if (RetrofitClient.getInstance() != null) {

            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> arrList = new ArrayList<>();

            for (int i = 0; i < picList.size(); i++) {

                // The cropped file's path is what gets uploaded, not the original image.
                String imageUrl = picList.get(i).getCropUrl();

                File file = new File(imageUrl);
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/*"), file);
                // Every part shares the field name "image_upload[]", so three picks arrive as
                // three values of one array field, each named after its file.
                MultipartBody.Part uploadFile =
                        MultipartBody.Part.createFormData("image_upload[]", file.getName(), requestBody);

                arrList.add(uploadFile);
            }

            // The parts already hold the File objects, so the picked list can be emptied before
            // sending.
            picList.clear();

            Map<String, RequestBody> data = new HashMap<>();
            // worker_idx is taken from UserData.user_idx, not from the Intent extras.
            data.put("worker_idx", RequestBody.create(MediaType.parse("text/plain"), UserData.user_idx));
            data.put("account_idx", RequestBody.create(MediaType.parse("text/plain"), account_idx));
            data.put("file_code", RequestBody.create(MediaType.parse("text/plain"), file_code));

            Call<DocuCompleteData> call_image = retrofitAPI.image_upload(data, arrList);
            call_image.enqueue(new Callback<DocuCompleteData>() {
                @Override
                public void onResponse(Call<DocuCompleteData> call, Response<DocuCompleteData> response) {

                    // An empty body closes the activity without setting a result.
                    if (response.body() == null) {
                        finish();
                        return;
                    }

                    String result = response.body().getResult();

                    picList.clear();

                    Log.d("d_log","result : " + result);

                    // The target class is never started; the intent only carries file_code back to
                    // the caller. On failure the call logs and closes the activity without a result.
                    Intent intent = new Intent(WebviewImagePickerActivity.this, PayResultWebView.class);
                    intent.putExtra("type",file_code);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public void onFailure(Call<DocuCompleteData> call, Throwable t) {
                    Log.d("d_log","worker_docu_upload 오류 : " + t.toString());
                    finish();
                }
            });
        }
    }
}
