/*
 * Edits an existing memo: it loads the memo's text and up to five images from the server, then
 * lets the user remove images or pick new ones. State is shared with MemoImageAdapter through the
 * static arr_image and delete_key. onCreate resets both before any view or request uses them.
 * Server images enter the list as type "1" and picked local files as type "2". On save, memo_ref
 * uploads only the type "2" files, together with the text and delete_key, which names the removed
 * server images. When the server replies "success", it sets SiteWebViewActivity.fresh_flag and
 * closes.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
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

public class MemoRefActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private RecyclerView image_list;
    private TextView add_image;
    private EditText memo_content;
    private TextView save_button;

    private MemoImageAdapter adapter;

    /**
     * Both ids come from the starting Intent and are sent with each of the two requests.
     */
    private String memo_idx = "";
    private String account_idx = "";

    /**
     * Static so the adapter can read and change it directly; each entry is an image in display
     * order.
     */
    public static ArrayList<MemoImageData> arr_image = new ArrayList<MemoImageData>();
    /**
     * Comma-separated nums of the server images the user deleted; an empty string means none.
     */
    public static String delete_key = "";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo_ref);

        // Clears anything left from an earlier instance, because the static fields outlive the
        // activity.
        arr_image.clear();
        delete_key = "";

        Intent intent = getIntent();
        memo_idx = intent.getStringExtra("memo_idx");
        account_idx = intent.getStringExtra("account_idx");

        // Must run before the listeners and the adapter below, which use the bound views.
        onCreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state set matches every state, so the app bar's elevation is always animated to
        // 0.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar,"elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        image_list.setLayoutManager(layoutManager);

        // The adapter is attached before get_memo runs, so that request's notifyDataSetChanged
        // reaches it.
        adapter = new MemoImageAdapter(this, R.layout.image_item);
        image_list.setAdapter(adapter);

        add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps the total at five images, server and local together.
                if (arr_image.size() < 5) {
                    imagePicker();
                } else {
                    Toast.makeText(MemoRefActivity.this, "이미지는 5장까지 등록가능합니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty text blocks saving; text made only of spaces is still
                // sent.
                if (memo_content.getText().toString().equals("")) {
                    Toast.makeText(MemoRefActivity.this, "메모 내용을 입력해주세요", Toast.LENGTH_SHORT).show();
                } else {
                    memo_ref();
                }
            }
        });

        get_memo();

    }

    /**
     * Fills arr_image with one type "1" entry for each non-empty image slot, then redraws the
     * list.
     */
    private void get_memo() {

        arr_image.clear();

        if (RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().get_memo_image(account_idx, memo_idx).enqueue(new Callback<ResultData>() {
                @Override
                public void onResponse(Call<ResultData> call, Response<ResultData> response) {

                    // Returns when the body is missing, otherwise assumes five non-null image
                    // fields; an empty string marks an unused slot.
                    ResultData memoData = response.body();
                    if (memoData == null) {
                        Log.d("d_log", "get_memo_image 실패 : " + response.code());
                        return;
                    }
                    memoData.getResult();
                    String memo_content = memoData.getMemo_content();
                    String memo_image1 = memoData.getMemo_image1();
                    String memo_image2 = memoData.getMemo_image2();
                    String memo_image3 = memoData.getMemo_image3();
                    String memo_image4 = memoData.getMemo_image4();
                    String memo_image5 = memoData.getMemo_image5();

                    MemoRefActivity.this.memo_content.setText(memo_content);

                    // count numbers the filled slots in order, so the nums are positions among the
                    // images kept, not slot numbers; with only slots 2 and 4 filled, the nums are
                    // "0" and "1".
                    int count = 0;

                    if (!memo_image1.equals("")) {
                        arr_image.add(new MemoImageData("1", memo_image1, String.valueOf(count)));
                        count++;
                    }

                    if (!memo_image2.equals("")) {
                        arr_image.add(new MemoImageData("1", memo_image2, String.valueOf(count)));
                        count++;
                    }

                    if (!memo_image3.equals("")) {
                        arr_image.add(new MemoImageData("1", memo_image3, String.valueOf(count)));
                        count++;
                    }

                    if (!memo_image4.equals("")) {
                        arr_image.add(new MemoImageData("1", memo_image4, String.valueOf(count)));
                        count++;
                    }

                    if (!memo_image5.equals("")) {
                        // The last slot does not increment count because nothing follows it.
                        arr_image.add(new MemoImageData("1", memo_image5, String.valueOf(count)));
                    }

                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onFailure(Call<ResultData> call, Throwable t) {
                    Log.d("d_log", "get_memo_image 실패 : " + t.toString());
                }
            });
        }
    }


    /**
     * Builds one multipart request holding the picked image files and four text fields.
     */
    private void memo_ref() {
        if (RetrofitClient.getInstance() != null) {
            RetrofitAPI api = RetrofitClient.getRetrofitAPI();

            //Retrofit에 파일 보내기
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            // Uploads the picked local files (type "2") still in arr_image; one removed from the
            // list is not sent.
            for (int i = 0; i < arr_image.size(); i++) {
                if (!arr_image.get(i).getImage_type().equals("2")) {
                    continue;
                }
                // For type "2" entries the image field holds the local path of the cropped file.
                String cropUrl = arr_image.get(i).getImage();

                File file = new File(cropUrl);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

                // Each file uses the same field name, "file_image[]", so the server receives them
                // as a single array.
                MultipartBody.Part image = MultipartBody.Part.createFormData("file_image[]", file.getName(), requestFile);
                parts.add(image);
            }

            Map<String, RequestBody> map = new HashMap<>();
            map.put("account_idx", RequestBody.create(MediaType.parse("text/plain"), account_idx));
            map.put("memo_idx", RequestBody.create(MediaType.parse("text/plain"), memo_idx));
            map.put("memo_content", RequestBody.create(MediaType.parse("text/plain"), memo_content.getText().toString()));
            // Sent even when empty, in which case no server image is deleted.
            map.put("delete_key", RequestBody.create(MediaType.parse("text/plain"), delete_key));

            api.memo_ref(map, parts).enqueue(new Callback<ResultData>() {
                @Override
                public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                    ResultData resultData = response.body();
                    if (resultData == null) {
                        Log.d("d_log", "memo_ref 오류 : " + response.code());
                        return;
                    }
                    String result = resultData.getResult();

                    // Any other result leaves the activity open with the user's edits in place.
                    if (result.equals("success")) {
                        SiteWebViewActivity.fresh_flag = true;
                        finish();
                    }

                }

                @Override
                public void onFailure(Call<ResultData> call, Throwable t) {
                    Log.d("d_log", "memo_ref 오류 : " + t.toString());
                }
            });
        }
    }

    /**
     * Opens the cropping picker configured by RedBookPresenter and appends the chosen images to
     * the shared list.
     */
    private void imagePicker() {
        // The picker may add at most 5 - arr_image.size() more images; with 2 already shown, the
        // user can pick 3.
        ImagePicker.withCrop(new RedBookPresenter())
                .setMaxCount(5 - arr_image.size())
                .showCamera(false)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .assignGapState(false)
                .setFirstImageItem(null)		//默认的第一项显示的Item
                .setFirstImageItemSize(1, 1)	//默认显示Item的大小
                .setVideoSinglePick(false)		//视频是否作为单独的选项
                .setMaxVideoDuration(20 * 1000 * 60)
                .setMinVideoDuration(60 * 1000)
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        for (int i = 0; i < items.size(); i++) {
                            // Picked images get type "2", the crop output path, and an empty num,
                            // since they do not exist on the server yet.
                            arr_image.add(new MemoImageData("2",items.get(i).getCropUrl(),""));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                    }
                });
    }


    private void onCreateResource () {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        image_list = (RecyclerView) findViewById(R.id.image_list);
        add_image = (TextView) findViewById(R.id.add_image);
        memo_content = (EditText) findViewById(R.id.memo_content);
        save_button = (TextView) findViewById(R.id.save_button);
    }




}
