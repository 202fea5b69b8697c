/*
 * Opens an image picker with cropping for a document upload and returns the chosen images to the
 * caller as an activity result. The caller must supply a "file_code" extra, which sets the
 * selection limit and is echoed back in the result. On success the result is RESULT_OK with the
 * images under "namecard". On failure the activity finishes without setting a result.
 */
package com.cymeto.ilteoro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;

public class DocuUploadPicker extends AppCompatActivity {

    String file_code = "";
    int max_cnt = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        file_code = intent.getStringExtra("file_code");

        // Code "13" allows three images, and every other code keeps the limit of one. A missing
        // extra leaves file_code null, and this call then throws.
        if(file_code.equals("13")){
            max_cnt = 3;
        }

        // The picker shows images only, with GIF removed, the camera tile hidden and four columns.
        // The video limits work out to 20 × 60 × 1000 = 1,200,000 ms and 60 × 1000 = 60,000 ms.
        ImagePicker.withCrop(new RedBookPresenter())
                .setMaxCount(max_cnt)
                .showCamera(false)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .assignGapState(false)
                .setFirstImageItem(null)
                .setFirstImageItemSize(1,1)
                .setVideoSinglePick(false)
                .setMaxVideoDuration(20 * 60 * 1000L)
                .setMinVideoDuration(60 * 1000L)
                .pick(this,new OnImagePickCompleteListener2() {
                    @Override
                    public void onPickFailed(PickerError error) {
                        finish();
                    }
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items){

                        Intent intent = new Intent(DocuUploadPicker.this, UserDocuActivity.class);
                        intent.putExtra("namecard", items);
                        intent.putExtra("file_code", file_code);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
    }
}
