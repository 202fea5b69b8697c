// Stand-in for the ypx image picker: the entry point. The picking itself is done by Android's own
// image picker (see CropPickerBuilder.pick).
package com.ypx.imagepicker;

import com.ypx.imagepicker.presenter.IPickerPresenter;

public final class ImagePicker {
    private ImagePicker() {}

    /** Starts a pick configuration; the presenter is kept with it. */
    public static CropPickerBuilder withCrop(IPickerPresenter presenter) {
        return new CropPickerBuilder(presenter);
    }
}
