// Stand-in for the ypx image picker: the media types a pick may offer (image types only in this stand-in).
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp"), HEIC("image/heic");

    private final String mimeType;

    MimeType(String mimeType) { this.mimeType = mimeType; }

    public String getMimeType() { return mimeType; }

    /** All image types (a new, modifiable set). */
    public static Set<MimeType> ofImage() { return EnumSet.allOf(MimeType.class); }
}
