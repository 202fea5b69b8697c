/*
 * Opens an image picker with cropping as soon as it is created. It has no layout of its own and
 * returns at most one image, chosen from non-GIF images with no camera tile. A completed pick is
 * placed under "namecard" in the result intent with RESULT_OK, and the activity then finishes.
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

public class NameCardPickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImagePicker
                .withCrop(new RedBookPresenter())
                .setMaxCount(1)
                .showCamera(false)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .assignGapState(false)
                .setFirstImageItem(null)
                .setFirstImageItemSize(1, 1)
                .setVideoSinglePick(false)
                .setMaxVideoDuration(20 * 60 * 1000)
                .setMinVideoDuration(60 * 1000)
                .pick(this, new OnImagePickCompleteListener2() {
                    // Finishing without setResult gives the caller RESULT_CANCELED, so a failed
                    // pick looks like a cancel.
                    @Override public void onPickFailed(PickerError e) {
                        finish();
                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        Intent intent = new Intent(NameCardPickerActivity.this, MyinfoRefActivity.class);
                        intent.putExtra("namecard", items);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
