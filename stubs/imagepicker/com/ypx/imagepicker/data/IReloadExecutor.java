// Stand-in for the ypx image picker: the reload callback type, used only as a parameter type by the app.
package com.ypx.imagepicker.data;

public interface IReloadExecutor {}
