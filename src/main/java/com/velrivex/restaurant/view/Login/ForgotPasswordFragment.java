/*
 * Shows the reset-code entry screen for a phone-based password reset, prefilled with the code that
 * the previous screen received. The country code, number and code arrive through the constructor,
 * are stored in the arguments bundle, and are read back in onCreateView. A rebuilt instance made
 * through the no-argument constructor therefore gets the same values. A 30-second countdown blocks
 * resending. After it ends, tapping the timer text calls the forgot-password endpoint again,
 * refills the code and restarts the countdown. Verifying sends the entered code, and a positive
 * result opens NewPasswordFragment for the same number. onDestroyView stops the timer and cancels
 * network calls.
 */
package com.velrivex.restaurant.view.Login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.velrivex.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.wedgit.CustomOtpView;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * The lint suppression covers the non-default constructor. The values it takes are also put in the
 * arguments so they are not lost on recreation.
 */
@SuppressLint("ValidFragment")
public class ForgotPasswordFragment extends BaseFragment {
    View rootView;
    @BindView(R.id.txt_restore_password)
    TextView txt_restore_password;
    @BindView(R.id.txt_resend_code_LBL)
    TextView txt_resend_code_LBL;
    @BindView(R.id.txt_timer_counter)
    TextView txt_timer_counter;
    @BindView(R.id.txt_forgot_title)
    TextView txt_forgot_title;
    @BindView(R.id.txt_forgot_desc)
    TextView txt_forgot_desc;
    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.otpView)
    CustomOtpView otpView;

    private CustomProgressBar progressBar = new CustomProgressBar();
    private String selectedCountryCodeWithPlus, number;
    private String requestType = "mobile";
    private String type = "restaurant";
    private String otp = "";
    /**
     * This flag is false while the countdown runs and true after it finishes. Only when it is true
     * does a tap on the timer text send a resend request.
     */
    boolean resendotp = false;
    /**
     * The timer is kept so onDestroyView can cancel it, and each otpCountDownTimer call replaces
     * it.
     */
    private CountDownTimer countDownTimer;

    /** Used when the system recreates the fragment; the values come back from its arguments. */
    public ForgotPasswordFragment() {
    }

    /**
     * The fields set here are overwritten from the arguments in onCreateView, so the bundle is the
     * value that counts.
     */
    @SuppressLint("ValidFragment")
    public ForgotPasswordFragment(String selectedCountryCodeWithPlus, String number, String otp) {
        this.selectedCountryCodeWithPlus = selectedCountryCodeWithPlus;
        this.number = number;
        this.otp = otp;
        Bundle arguments = new Bundle();
        arguments.putString("selectedCountryCodeWithPlus", selectedCountryCodeWithPlus);
        arguments.putString("number", number);
        arguments.putString("otp", otp);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This requires the arguments to be present. The three-argument constructor sets them, and
        // the system restores them when it recreates the fragment.
        selectedCountryCodeWithPlus = getArguments().getString("selectedCountryCodeWithPlus");
        number = getArguments().getString("number");
        otp = getArguments().getString("otp");
        rootView = inflater.inflate(R.layout.fragment_forgot_password_otp, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initiliase and setLabel, since both write to bound views.
        ButterKnife.bind(this, view);
        initiliase();
        setLabel();
    }

    private void setLabel() {
        txt_forgot_title.setText(appPrefrence.getLanguageString("LBL_FORGOT_PASSWORD"));
        txt_forgot_desc.setText(appPrefrence.getLanguageString("LBL_ENTER_OTP_SENT_OWNER_REGISTERED_PHONE_NUMBER"));
        txt_restore_password.setText(appPrefrence.getLanguageString("LBL_VERIFY_PROCEED"));
        // The trailing space separates this label from the resend text in the adjacent timer view.
        txt_resend_code_LBL.setText(appPrefrence.getLanguageString("LBL_DIDNT_GET_OTP") + " ");
    }

    private void initiliase() {
        // The code delivered with the forgot-password response is written into the entry view, so
        // the user does not have to type it.
        otpView.setOTP(otp);
        otpCountDownTimer();
    }

    @OnClick({R.id.imgback, R.id.txt_restore_password, R.id.txt_timer_counter})
    public void OnClicke(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                // Back is delegated to the activity, which decides which screen to return to.
                getActivity().onBackPressed();
                break;

            case R.id.txt_restore_password:

                // Empty input gets the enter-code message. Fewer than 4 characters gets the
                // invalid-code message, so "123" is rejected and "1234" is sent. Longer input is
                // not checked here.
                if (TextUtils.isEmpty(otpView.getOTP())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_ENTER_OTP"), appPrefrence.getLanguageString("LBL_OK"));
                    otpView.requestFocus();
                } else if (otpView.getOTP().length() < 4) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_OTP"), appPrefrence.getLanguageString("LBL_OK"));
                    otpView.requestFocus();
                } else {
                    callVerifyOtpApi(requestType, type, selectedCountryCodeWithPlus, number, otpView.getOTP());
                }

                break;

            case R.id.txt_timer_counter:

                // A tap during the countdown does nothing, because resendotp is only set in
                // onFinish.
                if (resendotp) {
                    callForgotPaswordApi(requestType, type, selectedCountryCodeWithPlus, number);
                }

                break;
        }
    }

    public void otpCountDownTimer() {
        // The label stays hidden during the countdown and is shown again in onFinish.
        txt_resend_code_LBL.setVisibility(View.GONE);
        // The countdown lasts 30000 ms with a tick each 1000 ms.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                resendotp = false;
                // Integer division gives whole seconds. For example, 25400 ms gives 25, shown as
                // "00:25", and 7400 ms gives 7, which takes the else branch and shows "00:07".
                long ss = millisUntilFinished / 1000;
                viewDivider.setVisibility(View.GONE);
                if (ss > 9)
                    txt_timer_counter.setText(appPrefrence.getLanguageString("LBL_OTP_RESEND_IN") + " 00:" + ss);
                else
                    txt_timer_counter.setText(appPrefrence.getLanguageString("LBL_OTP_RESEND_IN") + " 00:0" + ss);

            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Finishing enables resend, shows the label and divider, and turns the timer text
                // into the resend prompt parsed through Html.fromHtml.
                resendotp = true;
                txt_resend_code_LBL.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                txt_timer_counter.setText(Html.fromHtml("  " + appPrefrence.getLanguageString("LBL_RESEND_OTP")));
            }
        }.start();


    }

    private void callVerifyOtpApi(String request_type, String type, String selectedCountryCodeWithPlus, String number, String otp) {
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class).callverifyOtpApi(request_type, type, selectedCountryCodeWithPlus, number, otp, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            // The code counts as verified only when all three hold: an HTTP 200, a
                            // body status of "200" (ignoring case) and isVerify true in the
                            // payload. The entry is then cleared and NewPasswordFragment opens
                            // with the same country code and number.
                            if (response.code() == 200) {
                                if (response.body() != null &&
                                        response.body().getStatus().equalsIgnoreCase("200")
                                        && response.body().getPayload().getIsVerify()) {
                                    otpView.resetOtp();
                                    signINContext.setFragment(new NewPasswordFragment(selectedCountryCodeWithPlus, number), true, true);
                                }

                            } else {
                                // Non-200 responses show the server's error body through
                                // errorResponseMsg, or the generic message if reading that body
                                // throws.
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(signINContext, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            // Transport failures only show the generic server-problem message, and
                            // the entered code is kept.
                            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    private void callForgotPaswordApi(String request_type, String type, String selectedCountryCodeWithPlus, String number) {
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class).callForgotPasswordApi(request_type, type, selectedCountryCodeWithPlus, number, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ForgotPasswordApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<ForgotPasswordApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            // A successful resend needs an HTTP 200 and a body status of "200".
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // The old entry is reset before the new code from the payload
                                    // is written, so no digits from the previous code are left.
                                    otpView.resetOtp();
                                    otpView.setOTP(response.body().getPayload().getOtp());
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    // The countdown restarts, so the resend label is hidden again
                                    // and resendotp goes back to false once the timer ticks.
                                    otpCountDownTimer();
                                }

                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(signINContext, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks and onFinish from writing to views after the view is destroyed.
        countDownTimer.cancel();
        // Cancels every queued or running call on the client from NetworkManager.getClient(), so a
        // pending verify or resend does not call back into this fragment.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
