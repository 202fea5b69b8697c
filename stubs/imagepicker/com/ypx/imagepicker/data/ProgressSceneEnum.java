// Stand-in for the ypx image picker: what a progress dialog is shown for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum { crop, loadMediaItem }
