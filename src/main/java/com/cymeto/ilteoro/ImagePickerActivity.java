/*
 * Opens an image picker as soon as the activity starts and uploads the single picked image to the
 * server. The picker is set to one image, no camera and no GIFs, and it crops through
 * RedBookPresenter. A completed pick passes the items to user_image_update, which shows a progress
 * dialog, sends the files with the user index as a multipart request, and closes the dialog in
 * both callbacks. The activity finishes when the pick fails or when the server reports success.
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

public class ImagePickerActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity sets no layout of its own, so it exists only to host the picker and the
        // upload that follows.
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
                .setMinVideoDuration(1 * 60 * 1000L)
                .pick(ImagePickerActivity.this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onPickFailed(PickerError error) {
                        // A failed pick closes the activity without uploading anything.
                        finish();

                    }


                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        user_image_update(items);
                    }
                });


    }


    /**
     * Builds one multipart part per picked item, adds the user index as the worker_idx text field,
     * and posts both in a single request.
     */
    private void user_image_update(ArrayList<ImageItem> items) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.showDialog();

        if(RetrofitClient.getInstance() != null){
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();

            ArrayList<MultipartBody.Part> files  = new ArrayList<>();

            for(int i=0; i<items.size(); i++){
                File file  = null;
                ImageItem item = items.get(i);
                // The file sent is the one at the item's crop path, because the picker was opened
                // with crop.
                String path = item.getCropUrl();
                file = new File(path);
                Log.d("d_log", "path : " + path);
                RequestBody request_body = RequestBody.create(MediaType.parse("image/*"), file);
                // Every part uses the field name user_image[], so the files arrive as one array;
                // with a maximum count of 1 the list normally holds one part.
                files.add(MultipartBody.Part.createFormData("user_image[]", file.getName(), request_body));
            }
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody str_user_idx = RequestBody.create(MediaType.parse("text/plain"), UserData.user_idx);
            map.put("worker_idx", str_user_idx);
            Log.d("d_log", "str_user_idx : " + str_user_idx);

            retrofitAPI.user_image_update(map, files).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    AlarmListData listData = response.body();
                    dialog.closeDialog();
                    if(listData == null){
                        return;
                    }
                    String result = listData.getResult();
                    // Only a success result closes the activity; any other result, or a null body
                    // above, leaves it open with the dialog already closed.
                    if(result.equals("success")){
                        finish();
                    }


                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    // A network failure only closes the dialog, so the user stays on this
                    // activity.
                    dialog.closeDialog();
                }
            });

        }
    }
}
