package com.velrivex.restaurant.wedgit;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time. getDialog() can be dismissed before anything was shown.
 */
public class CustomProgressBar {
    private static final CustomProgressBar INSTANCE = new CustomProgressBar();
    private static ProgressDialog dialog;

    public static void show(Context context, CharSequence title) {
        getDialog().dismiss();
        dialog = ProgressDialog.show(context, title, "", true, false);
    }

    public static CustomProgressBar getDialog() {
        return INSTANCE;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
