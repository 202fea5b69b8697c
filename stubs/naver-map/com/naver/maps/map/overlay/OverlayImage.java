// Stand-in for the Naver Map SDK: a marker image; fromView snapshots the view as it is now into a bitmap.
package com.naver.maps.map.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class OverlayImage {
    private final Bitmap bitmap;

    private OverlayImage(Bitmap bitmap) { this.bitmap = bitmap; }

    public static OverlayImage fromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) return new OverlayImage(null);
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new OverlayImage(b);
    }
}
