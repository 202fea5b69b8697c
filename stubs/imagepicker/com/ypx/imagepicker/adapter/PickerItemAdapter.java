// Stand-in for the ypx image picker: the picker grid's adapter type, used only as a parameter type by the app.
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {}
