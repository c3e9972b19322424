package com.velrivex.restaurant.utilis;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GlobalMethods {

    /** The message dialog shown last. */
    public static Dialog dialog;
    /** Called once by the next OK of a message dialog, then dropped. */
    public static DialogListner listner;

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void Dialog(Context context, String message, String okLabel) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(okLabel) ? context.getString(android.R.string.ok) : okLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        DialogListner okListner = listner;
                        listner = null;
                        if (okListner != null) {
                            okListner.setOkClick();
                        }
                    }
                })
                .show();
    }

    /** Shows the "message" of a JSON error body; throws when the body is not such JSON. */
    public static void errorResponseMsg(Context context, String errorBody, String okLabel) throws JSONException {
        Dialog(context, new JSONObject(errorBody).getString("message"), okLabel);
    }

    /**
     * Shows the message of a non-200 answer; a body that can't be read as such JSON shows
     * MSG_OOPS_SERVER_PROBLEM.
     */
    public static void errorResponse(Context context, Response<?> response, AppPrefrence appPrefrence) {
        try {
            if (response.errorBody() != null) {
                errorResponseMsg(context, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Dialog(context, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
        }
    }

    public interface DialogListner {
        void setOkClick();
    }
}
