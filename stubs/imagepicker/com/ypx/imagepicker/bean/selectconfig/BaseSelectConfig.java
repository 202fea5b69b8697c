// Stand-in for the ypx image picker: the selection config type, used only as a parameter type by the app.
package com.ypx.imagepicker.bean.selectconfig;

public class BaseSelectConfig {}
