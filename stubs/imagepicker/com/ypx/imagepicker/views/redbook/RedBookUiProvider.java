// Stand-in for the ypx image picker: the "red book" picker theme, passed to PickerUiConfig.
package com.ypx.imagepicker.views.redbook;

public class RedBookUiProvider {}
