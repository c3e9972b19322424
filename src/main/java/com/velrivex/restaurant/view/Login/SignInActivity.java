/*
 * Shows the sign-in form in the stored language, checks the phone number and password, and posts
 * them with the selected country code to the sign-in endpoint. On success the returned user and
 * login-log ids and the device id are saved in preferences, the dashboard is opened and this
 * screen is finished. The forgot-password link puts ForgotMobileFragment over the form through
 * setFragment. The same progress dialog covers each request and is dismissed in every callback.
 */
package com.velrivex.restaurant.view.Login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.velrivex.restaurant.BaseActivity;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.velrivex.restaurant.utilis.AppPrefrence;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Signs the restaurant in and opens the dashboard. The forgot-password screens are shown over the
 * form through setFragment.
 */
public class SignInActivity extends BaseActivity {
    CountryCodePicker ccp;
    EditText edtPhoneNumber, edtPassword;
    TextView tvSignInTitle, btnSignIn, tvForgotPassword;
    private CustomProgressBar progressBar = new CustomProgressBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ccp = findViewById(R.id.ccp);
        edtPhoneNumber = findViewById(R.id.edtPhoneNumber);
        edtPassword = findViewById(R.id.edtPassword);
        tvSignInTitle = findViewById(R.id.tvSignInTitle);
        btnSignIn = findViewById(R.id.btnSignIn);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);

        // Every label and hint comes from appPrefrence.getLanguageString, so the text follows the
        // stored language and not the layout.
        ccp.setLabel(appPrefrence.getLanguageString("LBL_SELECT_A_COUNTRY"), appPrefrence.getLanguageString("LBL_SEARCH"), appPrefrence.getLanguageString("LBL_NO_RESULT_FOUND"));
        tvSignInTitle.setText(appPrefrence.getLanguageString("LBL_SIGN_IN"));
        edtPhoneNumber.setHint(appPrefrence.getLanguageString("LBL_MOBILE_NUMBER"));
        edtPassword.setHint(appPrefrence.getLanguageString("LBL_PASSWORD"));
        btnSignIn.setText(appPrefrence.getLanguageString("LBL_SIGN_IN"));
        tvForgotPassword.setText(appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = edtPhoneNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_MOBILE"), appPrefrence.getLanguageString("LBL_OK"));
                } else if (number.length() < 8 || number.length() > 10) {
                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), appPrefrence.getLanguageString("LBL_OK"));
                } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
                } else {
                    // The country code is read when the button is tapped, so it matches what the
                    // picker shows at that moment.
                    callSignInApi(ccp.getSelectedCountryCodeWithPlus(), number, edtPassword.getText().toString());
                }
            }
        });
        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(new ForgotMobileFragment(), true, true);
            }
        });
    }

    private void callSignInApi(String countryCode, String number, String password) {
        // Without a connection no request is made and only a message is shown.
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }
        // Concatenating with "" turns a null ANDROID_ID into the string "null" rather than passing
        // null on; the value is final so the observer can store it later.
        final String deviceId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The request sends the device token and this device id along with the credentials and the
        // language code.
        NetworkManager.createRetrofit().create(ApiService.class).callSignInApi("restaurant", countryCode, number, password, AppPrefrence.getDeviceToken(this), deviceId, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressBar.show(appContext, "");
                    }

                    @Override
                    public void onNext(Response<VerifyOtpApiResponse> response) {
                        progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            // Both HTTP 200 and a body status of "200" in any letter case are
                            // needed; an HTTP 200 with any other status only closes the dialog.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                // The ids and the same deviceId used in the request are stored
                                // before the dashboard opens.
                                appPrefrence.putString("USER_ID", response.body().getPayload().getUserId());
                                appPrefrence.putString("USER_LOGINLOGID", response.body().getPayload().getLoginLogId());
                                appPrefrence.putString("DEVICE_ID", deviceId);
                                startActivity(new Intent(SignInActivity.this, DashboardActivity.class));
                                // Finishing here means Back from the dashboard does not reopen
                                // this form.
                                finish();
                            }
                        } else {
                            // Any HTTP status other than 200 goes to the shared error handler with
                            // the raw response.
                            GlobalMethods.errorResponse(appContext, response, appPrefrence);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.getDialog().dismiss();
                        // Network and conversion failures all end here with one general server
                        // message.
                        GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                    }

                    @Override
                    public void onComplete() {
                        progressBar.getDialog().dismiss();
                    }
                });
    }
}
