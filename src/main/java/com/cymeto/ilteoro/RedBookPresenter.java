/*
 * Supplies the image picker library with the callbacks it calls: image loading through Glide, the
 * picker's colours and UI provider, toast and dialog messages, and hooks that can take over
 * cancel, camera, item and complete clicks. Among the hooks, only interceptPickerCancel takes
 * over, asking for confirmation before leaving while the activity is alive. The other hooks return
 * false and let the library proceed.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.redbook.RedBookUiProvider;

import java.util.ArrayList;

public class RedBookPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int mMaxSize, boolean isAdapterImage) {
        // Uses the item's Uri and falls back to its file path when the Uri is null; Glide accepts
        // either as a load source.
        Object imageUrl = item.getUri() == null ? item.path : item.getUri();
        // Grid thumbnails (isAdapterImage) decode as RGB_565 and are sized to mMaxSize to use less
        // memory, while full previews keep ARGB_8888 at their original size.
        RequestBuilder request = Glide.with(view.getContext())
                .load(imageUrl).apply(new RequestOptions().format(isAdapterImage ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(isAdapterImage ? mMaxSize : Target.SIZE_ORIGINAL);
        request.into((ImageView) view);
    }

    @Override
    public PickerUiConfig getUiConfig(Context mContext) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.RED);
        uiConfig.setShowStatusBar(false);
        uiConfig.setStatusBarColor(Color.BLACK);
        uiConfig.setPickerBackgroundColor(Color.WHITE);
        uiConfig.setFolderListOpenDirection(1);
        // The folder list's maximum margin is given as 200 dp, converted to pixels for this
        // context.
        uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(mContext,200));
        uiConfig.setPickerUiProvider(new RedBookUiProvider());

        return uiConfig;
    }

    @Override
    public void tip(Context context, String tip) {
        if (context==null){
            return;
        }
        // Uses the application context so the toast does not hold on to the calling activity; a
        // null context makes the tip do nothing.
        Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        if (context==null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // maxCount is passed in by the picker, so the message always shows the limit the selection
        // config set.
        builder.setMessage("사진등록은 " + maxCount + "개까지 등록가능합니다");
        builder.setPositiveButton(
                "확인",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene) {
        // Crop scenes get an editing message and all other scenes a loading message; the returned
        // handle lets the library dismiss the dialog later.
        return ProgressDialog.show(activity, null, scene == ProgressSceneEnum.crop ? "사진편집 " : "로딩중...");
    }

    @Override
    public boolean interceptPickerCancel(final Activity activity, ArrayList<ImageItem> selectList) {
        // The dialog is shown only for a live activity. For a null, finishing or destroyed
        // activity the method returns false, so the library handles the cancel itself.
        if (activity!=null&&!activity.isFinishing()&&!activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("등록을 취소하시겠습니까?");
            builder.setPositiveButton(
                    "확인",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.dismiss();
                            // Only the confirm button finishes the picker activity; the cancel
                            // button just closes the dialog and keeps the current selection.
                            activity.finish();
                        }
                    });
            builder.setNegativeButton(
                    "취소",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            // Returning true tells the library the cancel has been taken over, so it does not
            // close the picker itself.
            return true;
        }
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraExecutor) {
        // Returning false leaves camera clicks to the library's default handling.
        return false;
    }


    @Override
    public boolean interceptItemClick(Activity activity, final ImageItem item,
                                      ArrayList<ImageItem> selectList,
                                      ArrayList<ImageItem> pathList,
                                      BaseSelectConfig mSelectConfig,
                                      PickerItemAdapter adapter,
                                      boolean isCameraItem,
                                      IReloadExecutor reloadExecutor) {
        //不拦截
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectList, BaseSelectConfig mConfig) {
        //不需要拦截
        return false;
    }

}
