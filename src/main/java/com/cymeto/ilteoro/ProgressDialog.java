/*
 * Wraps a single untitled Dialog that is built once in the constructor and shown or hidden on
 * demand.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The app's own loading dialog (not android.app.ProgressDialog): layout progress_dialog on a
 * transparent window, not cancelable, shown while an upload runs.
 */
public class ProgressDialog {
    private final Context context;
    private final Dialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog() {
        // Showing a dialog on an Activity that is finishing can fail because its window is going
        // away, so showDialog does nothing in that case.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // The isShowing checks make repeated show or close calls no-ops.
        if (!dialog.isShowing()) dialog.show();
    }

    public void closeDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
