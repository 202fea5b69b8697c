// Stand-in for the Naver Map SDK: base of map overlays (visibility and click listener).
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;

public abstract class Overlay {
    public interface OnClickListener { boolean onClick(@NonNull Overlay overlay); }

    private boolean visible = true;
    private OnClickListener onClickListener;

    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public void setOnClickListener(OnClickListener listener) { onClickListener = listener; }

    /** Calls the click listener; false when there is none. */
    public boolean performClick() { return onClickListener != null && onClickListener.onClick(this); }
}
