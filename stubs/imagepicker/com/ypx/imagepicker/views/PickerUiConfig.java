// Stand-in for the ypx image picker: the picker screen's look, as the presenter sets it. The stand-in uses
// Android's own picker, so the values are only kept.
package com.ypx.imagepicker.views;

import com.ypx.imagepicker.views.redbook.RedBookUiProvider;

public class PickerUiConfig {
    private int themeColor, statusBarColor, pickerBackgroundColor, folderListOpenDirection, folderListOpenMaxMargin;
    private boolean showStatusBar = true;
    private RedBookUiProvider uiProvider;

    public void setThemeColor(int color) { themeColor = color; }
    public void setShowStatusBar(boolean show) { showStatusBar = show; }
    public void setStatusBarColor(int color) { statusBarColor = color; }
    public void setPickerBackgroundColor(int color) { pickerBackgroundColor = color; }
    public void setFolderListOpenDirection(int direction) { folderListOpenDirection = direction; }
    public void setFolderListOpenMaxMargin(int margin) { folderListOpenMaxMargin = margin; }
    public void setPickerUiProvider(RedBookUiProvider provider) { uiProvider = provider; }
}
