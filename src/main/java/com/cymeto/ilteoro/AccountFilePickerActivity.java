/*
 * Opens an image picker as soon as the activity is created and hands the chosen image back to the
 * activity that started it for a result. The picker allows a single non-GIF image, shows no camera
 * button and uses four columns. On success the activity finishes with RESULT_OK and the picked
 * items under the "account" extra. On failure it finishes without calling setResult, so the caller
 * receives RESULT_CANCELED.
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

public class AccountFilePickerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImagePicker.withCrop(new RedBookPresenter())//设置选择器，使用小红书主题
                .setMaxCount(1)//设置最大选择数量，为1时是单选
                .showCamera(false)//不显示相机按钮
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())//设置选择类型为图片
                .filterMimeTypes(MimeType.GIF)//过滤类型，设置后将不会显示GIF图片
                .assignGapState(false)//不应用边距
                .setFirstImageItem(null)//不设置列表最前面的自定义item
                .setFirstImageItemSize(1, 1)//为这个ImageItem设置一个尺寸
                .setVideoSinglePick(false)//视频不单选
                .setMaxVideoDuration(20 * 60 * 1000)//设置最大视频选取时间（20分钟）
                .setMinVideoDuration(60 * 1000)//设置最小视频选取时间（1分钟）
                .pick(this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onPickFailed(PickerError error) {
                        finish();
                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        //在这里处理选择完成后的事件，items为选择的图片
                        Intent intent = new Intent(AccountFilePickerActivity.this, MyAccountActivity.class);
                        // Intent has no putExtra overload for ArrayList, so the list goes in
                        // through the Serializable overload. The receiver has to read it back with
                        // getSerializableExtra.
                        intent.putExtra("account", items);
                        // The explicit target class on this Intent does not decide where the
                        // result goes. setResult delivers it to whichever activity started this
                        // one for a result.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
