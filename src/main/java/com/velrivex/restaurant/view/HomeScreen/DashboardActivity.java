/*
 * Hosts the restaurant's main screen, where bottom-bar rows swap the orders, inventory and more
 * fragments and the chosen tab's icon and label are highlighted. On creation it marks the session
 * as logged in and opens orders. Each resume starts the location monitoring service at most once
 * per instance, and each start re-registers a local receiver for that service's broadcasts. A
 * broadcast reporting another device id, or a not_approved or delete status, runs the logout
 * request, which clears preferences and restarts at sign-in. callSetAvailabilityStatusAPI first
 * sets the user offline and then chains into that same logout.
 */
package com.velrivex.restaurant.view.HomeScreen;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivex.restaurant.BaseActivity;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.locationService.LocationMonitoringService;
import com.velrivex.restaurant.model.availabiltystatus.AvailabilityStatus;
import com.velrivex.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.velrivex.restaurant.utilis.AppPrefrence;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.view.Inventory.InventoryFragment;
import com.velrivex.restaurant.view.Login.SignInActivity;
import com.velrivex.restaurant.view.More.MoreFragment;
import com.velrivex.restaurant.view.OrderScreen.OrderFragment;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Response;

public class DashboardActivity extends BaseActivity {
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    @BindView(R.id.imgvInventory)
    ImageView imgvInventory;
    @BindView(R.id.imgvMore)
    ImageView imgvMore;
    @BindView(R.id.imgvOrder)
    ImageView imgvOrder;
    @BindView(R.id.imgvReports)
    ImageView imgvReports;
    @BindView(R.id.llInventory)
    LinearLayout llInventory;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.tv_Orders)
    TextView tv_Orders;
    @BindView(R.id.tv_Inventory)
    TextView tv_Inventory;
    @BindView(R.id.tv_Reports)
    TextView tv_Reports;
    @BindView(R.id.tv_More)
    TextView tv_More;
    /**
     * Tab currently shown: 1 orders, 2 inventory, 4 more. It starts at 1 because initiliase opens
     * orders, and OnClick compares against it so tapping the visible tab does not rebuild its
     * fragment.
     */
    int clickedStatus = 1;
    /**
     * oldTextView and oldImageView hold the highlighted tab's label and icon, and oldimage holds
     * the unselected drawable to put back on that icon when another tab is chosen.
     */
    TextView oldTextView;
    ImageView oldImageView;
    int oldimage;
    /**
     * One progress dialog shared by both API calls; each observer shows it on subscribe and
     * dismisses it through getDialog().
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Sent with the logout request; it stays the empty string when no token is stored.
     */
    String device_token = "";
    /**
     * Keeps onResume from starting the location service more than once for this activity instance.
     */
    private boolean mAlreadyStartedService = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        // Lets content draw behind the status bar, which is made transparent below, and asks for
        // dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        if (!TextUtils.isEmpty(AppPrefrence.getDeviceToken(this))) {
            device_token = AppPrefrence.getDeviceToken(this);
        }

        initiliase();

    }


    private void initiliase() {

        // Written on every dashboard start; SplashScreen reads this value to skip language
        // selection on later launches.
        appPrefrence.putString("IS_LOGIN", "true");
        // Orders is the starting tab, matching clickedStatus's initial 1; this first
        // setViewSelection call takes its else branch because no tab has been highlighted yet.
        setFragment(new OrderFragment(), false);
        setLabel();
        setViewSelection(imgvOrder, tv_Orders, R.drawable.ic_orders_black, R.drawable.ic_orders_blue);

    }

    public void setLabel() {
        // Prefixing "" turns a null label lookup into the text "null" instead of passing null to
        // setText.
        tv_Orders.setText("" + appPrefrence.getLanguageString("LBL_ORDERS"));
        tv_Inventory.setText("" + appPrefrence.getLanguageString("LBL_INVENTORY"));
        tv_More.setText("" + appPrefrence.getLanguageString("LBL_MORE"));
    }

    @OnClick({R.id.llOrder, R.id.llInventory, R.id.llMore, R.id.llReports})
    public void OnClick(View view) {
        int id = view.getId();

        if (id == R.id.llInventory) {
            // Each branch does nothing when its tab is already shown, so only a real tab change
            // creates a new fragment and moves the highlight.
            if (clickedStatus != 2) {
                clickedStatus = 2;
                setFragment(new InventoryFragment(), false);
                setViewSelection(imgvInventory, tv_Inventory, R.drawable.ic_inventory_black, R.drawable.ic_inventory_blue);
            }
        } else if (id == R.id.llMore) {
            if (clickedStatus != 4) {
                clickedStatus = 4;
                setFragment(new MoreFragment(), false);
                setViewSelection(imgvMore, tv_More, R.drawable.ic_more_black, R.drawable.ic_more_blue);
            }
        } else if (id == R.id.llOrder) {
            if (clickedStatus != 1) {
                clickedStatus = 1;
                setFragment(new OrderFragment(), false);
                setViewSelection(imgvOrder, tv_Orders, R.drawable.ic_orders_black, R.drawable.ic_orders_blue);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the screen starts it again; the receiver is taken off first so that it
        // stays registered once and one broadcast logs out once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDevicetrackerBroadcast);
        LocalBroadcastManager.getInstance(this).registerReceiver(mDevicetrackerBroadcast,
                new IntentFilter(LocationMonitoringService.ACTION_USER_BROADCAST));
    }


    /**
     * unselectedImage is the tab's unselected drawable and selectedImage its selected one.
     * Example: moving from orders to inventory gives inventory ic_inventory_blue and colorPrimary,
     * and puts orders back to black404852 with ic_orders_black. oldimage then becomes
     * ic_inventory_black.
     */
    public void setViewSelection(ImageView imageViewResource, TextView textViewResource, int unselectedImage, int selectedImage) {
        // Both old references are set together, so this branch is taken on every call after the
        // first.
        if (oldTextView != null && oldImageView != null) {


            textViewResource.setTextColor(getResources().getColor(R.color.colorPrimary));
            imageViewResource.setImageResource(selectedImage);

            // When the same tab is passed again the restore is skipped, because restoring would
            // overwrite the selected icon just set with its unselected drawable.
            if (oldTextView != textViewResource) {
                oldTextView.setTextColor(getResources().getColor(R.color.black404852));
                // oldimage is read for the previous tab before being replaced with the new tab's
                // unselected drawable; swapping these two lines would give the old icon the wrong
                // image.
                oldImageView.setImageResource(oldimage);
                oldimage = unselectedImage;
            }

            oldTextView = textViewResource;
            oldImageView = imageViewResource;

        } else {

            textViewResource.setTextColor(getResources().getColor(R.color.colorPrimary));
            imageViewResource.setImageResource(selectedImage);
            oldimage = unselectedImage;
            oldTextView = textViewResource;
            oldImageView = imageViewResource;
        }
    }

    /**
     * Sends an offline logout for this device and login log id. On a body status of "200" it shows
     * a message chosen by fromWhere, clears preferences and opens sign-in in a fresh task. Without
     * internet it only shows a dialog and the user stays logged in.
     */
    private void callLogOutUser(final String fromWhere) {
        if (!GlobalMethods.isInternetAvailable(DashboardActivity.this)) {
            GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService taskService = NetworkManager.createRetrofit().create(ApiService.class);
            // The request runs on an io thread while every callback runs on the main thread, so
            // the callbacks can touch views and dialogs directly.
            taskService.callLogOutApi("restaurant", appPrefrence.getUserId(), device_token, appPrefrence.getString("USER_LOGINLOGID"), "offline", "", appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(DashboardActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> logOutApiResponse) {
                            progressBar.getDialog().dismiss();
                            if (logOutApiResponse.code() == 200) {
                                // An HTTP 200 whose body status is not "200" only hides the
                                // progress dialog: no message is shown and the user is not logged
                                // out.
                                if (logOutApiResponse.body() != null && logOutApiResponse.body().getStatus().equalsIgnoreCase("200")) {
                                    // "not_approved" and "delete" get their own messages; any
                                    // other value, such as the receiver's "logout", gets the plain
                                    // logout message.
                                    if (fromWhere.equals("not_approved")) {
                                        Toast.makeText(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_YOUR_ACCOUNT_NOT_APPROVED"), Toast.LENGTH_SHORT).show();
                                    } else if (fromWhere.equals("delete")) {
                                        Toast.makeText(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_YOUR_ACCOUNT_DELETED"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_LOGOUT_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
                                    }

                                    appPrefrence.clear();
                                    Intent intent = new Intent(DashboardActivity.this, SignInActivity.class);
                                    // NEW_TASK combined with CLEAR_TASK removes every activity
                                    // from the task before sign-in starts, so back from sign-in
                                    // cannot return to the dashboard.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    DashboardActivity.this.startActivity(intent);
                                    DashboardActivity.this.finish();
                                }
                            } else {
                                // For a non-200 code the server's error body is shown through
                                // errorResponseMsg; if reading the body throws, a generic
                                // server-problem dialog is shown instead.
                                try {
                                    if (logOutApiResponse.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(DashboardActivity.this, logOutApiResponse.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }

                    });

        }

    }


    /**
     * Sets the user offline and, only when the body status is "200", calls callLogOutUser with the
     * same fromwhere, so a logout takes two requests in sequence. On that success path this
     * observer never dismisses the progress dialog, and closing it is left to callLogOutUser's
     * callbacks.
     */
    public void callSetAvailabilityStatusAPI(final String fromwhere) {
        if (!GlobalMethods.isInternetAvailable(DashboardActivity.this)) {
            GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService taskService = NetworkManager.createRetrofit().create(ApiService.class);
            taskService.callSetAvailabilityStatusAPI(appPrefrence.getUserId(), "offline", appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabilityStatus>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(DashboardActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<AvailabilityStatus> callSetAvailabilityStatusAPIResp) {
                            // For example, code 200 with status "200" goes on to logout, while
                            // code 500 hides the progress and shows the error body.
                            if (callSetAvailabilityStatusAPIResp.code() == 200) {
                                if (callSetAvailabilityStatusAPIResp.body() != null && callSetAvailabilityStatusAPIResp.body().getStatus().equalsIgnoreCase("200")) {
                                    callLogOutUser(fromwhere);
                                }
                            } else {
                                progressBar.getDialog().dismiss();
                                try {
                                    if (callSetAvailabilityStatusAPIResp.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(DashboardActivity.this, callSetAvailabilityStatusAPIResp.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(DashboardActivity.this, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        // Empty, so on success the progress dialog stays up until the chained
                        // logout request closes it.
                        @Override
                        public void onComplete() {

                        }

                    });

        }

    }


    @Override
    public void onBackPressed() {
        // A popped fragment takes priority; the exit prompt appears only when the back stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {

            DialogExit(DashboardActivity.this, "" + appPrefrence.getLanguageString("LBL_ARE_YOU_SURE_WANT_TO_EXIT_APP"),
                    true);
        }
    }

    /**
     * Shows a centred yes/no dialog from dialog_exit with localized labels. Yes dismisses it and,
     * when exit is true, finishes every activity in the task stack and then ends the process with
     * System.exit(0). No, back or a tap outside only dismisses, because the dialog is cancelable.
     * With exit false, Yes also only dismisses.
     */
    public void DialogExit(Context context, String Message, final boolean exit) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        TextView txt_dialog_msg_ = dialog.findViewById(R.id.txt_dialog_msg_);
        TextView txtOK = dialog.findViewById(R.id.btnOk);
        TextView btncanccel = dialog.findViewById(R.id.txt_dialog_cancel);
        txt_dialog_msg_.setText(Message);
        txtOK.setText("" + appPrefrence.getLanguageString("LBL_YES"));
        btncanccel.setText("" + appPrefrence.getLanguageString("LBL_NO"));

        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (exit) {
                    finishAffinity();
                    System.exit(0);
                }
            }
        });
        btncanccel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Set after setContentView so the dialog spans the screen width, wraps its height and sits
        // in the centre.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Runs ForegroundCheckTask and waits on get() for its answer, which is only logged and
        // changes nothing else in teardown; if the wait fails, false is logged.
        boolean isForeground = false;

        try {
            isForeground = new ForegroundCheckTask().execute(this).get();
        } catch (ExecutionException e) {
            Log.e("AppStatus", "onDestroy - Exception=> " + e.getLocalizedMessage());
            e.printStackTrace();
        } catch (InterruptedException e) {
            Log.e("AppStatus", "onDestroy - Exception=> " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        Log.e("AppStatus", "onDestroy - foregroud=> " + isForeground);

        // Releases the receiver that onStart registered, so it does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDevicetrackerBroadcast);


        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, but the mAlreadyStartedService flag lets only the first call
        // start the service.
        startLocationMonitoringService();


    }

    private void startLocationMonitoringService() {
        if (!mAlreadyStartedService) {
            startService(new Intent(this, LocationMonitoringService.class));
            mAlreadyStartedService = true;
        }
    }


    // Logs the user out when the session moved to another device or the account was disabled
    private BroadcastReceiver mDevicetrackerBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any dialog held in GlobalMethods.dialog is closed before logout, so it cannot stay
            // on screen over the logout flow.
            if (GlobalMethods.dialog != null && GlobalMethods.dialog.isShowing()) {
                GlobalMethods.dialog.dismiss();
            }
            // The device id is checked first: a non-null extra_deviceid that differs from the
            // stored DEVICE_ID logs out as "logout" whatever the status says. Otherwise
            // extra_status decides, for example a matching id with status "delete" gives
            // callLogOutUser("delete"). When neither case matches, nothing happens.
            if (intent.getExtras().getString("extra_deviceid") != null && !intent.getExtras().getString("extra_deviceid").equalsIgnoreCase(appPrefrence.getString("DEVICE_ID"))) {
                callLogOutUser("logout");
            } else if (intent.getExtras().getString("extra_status") != null && intent.getExtras().getString("extra_status").equalsIgnoreCase("not_approved")) {
                callLogOutUser("not_approved");
            } else if (intent.getExtras().getString("extra_status") != null && intent.getExtras().getString("extra_status").equalsIgnoreCase("delete")) {
                callLogOutUser("delete");
            }
        }
    };


    /**
     * Reports, off the main thread, whether a running process of this app has foreground
     * importance.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // A null process list is treated as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process whose name equals the package name counts, so processes named
                // with an extra ":suffix" never match.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

}
