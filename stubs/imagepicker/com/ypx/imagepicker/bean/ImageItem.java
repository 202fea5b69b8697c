// Stand-in for the ypx image picker: one picked image. Serializable (it travels in Intent extras), so the
// original Uri is kept as a String.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Path of the picked image's local copy. */
    public String path;
    private final String uri;
    private final String cropUrl;

    public ImageItem(String path, Uri uri, String cropUrl) {
        this.path = path;
        this.uri = uri == null ? null : uri.toString();
        this.cropUrl = cropUrl;
    }

    /** The Uri the user chose, or null. */
    public Uri getUri() { return uri == null ? null : Uri.parse(uri); }

    /** Path of the file to use (the copy in the app's cache). */
    public String getCropUrl() { return cropUrl; }
}
