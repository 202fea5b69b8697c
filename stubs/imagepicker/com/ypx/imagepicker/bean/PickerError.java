// Stand-in for the ypx image picker: why a pick gave no images.
package com.ypx.imagepicker.bean;

public enum PickerError { CANCEL }
