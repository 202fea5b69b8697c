// Stand-in for the ypx image picker: the builder that ImagePicker.withCrop returns. Its setters store the values;
// pick() opens Android's image picker through a headless PickerFragment.
package com.ypx.imagepicker;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.Set;

/**
 * Only maxCount and the mime types reach the picker; the camera, column count, gap, first-item and
 * video settings are stored but never read, unlike the library, which applies them to its own
 * picker and crop screens.
 */
public class CropPickerBuilder {
    private final IPickerPresenter presenter;
    private int maxCount = 1;
    private boolean showCamera;
    private int columnCount = 4;
    private final Set<MimeType> mimeTypes = MimeType.ofImage();
    private boolean assignGapState;
    private ImageItem firstImageItem;
    private int firstItemWidth, firstItemHeight;
    private boolean videoSinglePick;
    private long maxVideoDuration, minVideoDuration;

    CropPickerBuilder(IPickerPresenter presenter) { this.presenter = presenter; }

    public CropPickerBuilder setMaxCount(int count) { maxCount = Math.max(1, count); return this; }
    public CropPickerBuilder showCamera(boolean show) { showCamera = show; return this; }
    public CropPickerBuilder setColumnCount(int count) { columnCount = count; return this; }
    public CropPickerBuilder assignGapState(boolean gap) { assignGapState = gap; return this; }
    public CropPickerBuilder setFirstImageItem(ImageItem item) { firstImageItem = item; return this; }
    public CropPickerBuilder setFirstImageItemSize(int w, int h) { firstItemWidth = w; firstItemHeight = h; return this; }
    public CropPickerBuilder setVideoSinglePick(boolean single) { videoSinglePick = single; return this; }
    public CropPickerBuilder setMaxVideoDuration(long ms) { maxVideoDuration = ms; return this; }
    public CropPickerBuilder setMinVideoDuration(long ms) { minVideoDuration = ms; return this; }

    /** The types offered in the picker (the stand-in knows image types only). */
    public CropPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
        return this;
    }

    /** Types left out of the picker. */
    public CropPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    /** Opens Android's image picker; the copies of the chosen images (or a cancel) reach the listener. */
    public void pick(Activity activity, OnImagePickCompleteListener2 listener) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("the image picker needs a FragmentActivity");
        }
        String[] mimes = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) mimes[i++] = type.getMimeType();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        Fragment old = fm.findFragmentByTag(PickerFragment.TAG);
        if (old != null) tx.remove(old);
        tx.add(PickerFragment.newInstance(maxCount, mimes, listener), PickerFragment.TAG).commitAllowingStateLoss();
    }
}
