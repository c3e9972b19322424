/*
 * Collects a country code and a phone number, checks them locally, then asks the server to send a
 * password reset code for that number. A Continue click runs the checks in OnClick, which passes
 * the values to callForgotPaswordApi. The request runs on an IO thread and its result comes back
 * on the main thread, where the progress dialog is closed and a message dialog is shown. On
 * success, setOkClick opens ForgotPasswordFragment with the number and the code from the response
 * payload. All visible text comes from appPrefrence language strings.
 */
package com.velrivex.restaurant.view.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.wedgit.CustomProgressBar;
import com.hbb20.CountryCodePicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ForgotMobileFragment extends BaseFragment {

    View view;

    @BindView(R.id.btnContinue)
    TextView btnContinue;
    @BindView(R.id.tvSignInTitle)
    TextView tvSignInTitle;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * These fixed values are sent as the first two parameters of the forgot-password request, and
     * ForgotPasswordFragment sends the same pair.
     */
    private String request_type = "mobile", type = "restaurant";
    private String mMobileCoutryCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_forgot_mobile, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initiliase, because initiliase and setLabel use the bound
        // views.
        ButterKnife.bind(this, view);
        initiliase();
    }

    private void initiliase() {
        mMobileCoutryCode = ccp.getSelectedCountryCodeWithPlus();
        setLabel();
        // getDimension returns the size in pixels as a float, and the cast drops the fraction
        // before it is passed to the picker.
        ccp.setTextSize((int) getResources().getDimension(R.dimen._12ssp));
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Runs after each new pick, so the stored code follows the picker's selection.
                mMobileCoutryCode = ccp.getSelectedCountryCodeWithPlus();
            }

        });
    }

    private void setLabel() {
        // The picker's search dialog gets its title, search hint and empty-result text from the
        // language strings.
        ccp.setLabel(appPrefrence.getLanguageString("LBL_SELECT_A_COUNTRY"), appPrefrence.getLanguageString("LBL_SEARCH"), appPrefrence.getLanguageString("LBL_NO_RESULT_FOUND"));
        tvSignInTitle.setText(appPrefrence.getLanguageString("LBL_ENTER_YOUR_PHONE_NUMBER_TO_CHANGE_PASSWORD"));
        edtPhoneNumber.setHint(appPrefrence.getLanguageString("LBL_MOBILE_NUMBER"));
        btnContinue.setText(appPrefrence.getLanguageString("LBL_CONTINUE"));
    }

    @OnClick({R.id.btnContinue})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // The empty check comes first, so a blank field gets its own message rather than
                // the length message.
                if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_MOBILE"), appPrefrence.getLanguageString("LBL_OK"));
                    edtPhoneNumber.requestFocus();
                } else if (edtPhoneNumber.getText().toString().length() < 8 || edtPhoneNumber.getText().toString().length() > 10) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_VALID_PHONE_NUMBER"), appPrefrence.getLanguageString("LBL_OK"));
                    edtPhoneNumber.requestFocus();
                } else {
                    // The country code is read from the picker at click time, not from the stored
                    // field.
                    callForgotPaswordApi(request_type, type, ccp.getSelectedCountryCodeWithPlus(), edtPhoneNumber.getText().toString());
                }
                break;
        }
    }

    private void callForgotPaswordApi(String request_type, String type, String selectedCountryCodeWithPlus, String number) {
        // With no connection a dialog is shown and no request is made.
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // The service is created on each call. subscribeOn(Schedulers.io()) moves the network
            // call off the main thread, and observeOn(mainThread) brings the callbacks back so
            // they can touch views and dialogs.
            NetworkManager.createRetrofit().create(ApiService.class).callForgotPasswordApi(request_type, type, selectedCountryCodeWithPlus, number, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ForgotPasswordApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress dialog appears before the request starts, and each
                            // callback below dismisses it.
                            progressBar.show(signINContext, "");
                        }

                        @Override
                        public void onNext(Response<ForgotPasswordApiReponse> response) {
                            progressBar.getDialog().dismiss();
                            // Success needs both an HTTP 200 and a body status equal to "200",
                            // ignoring case.
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OTP_SEND_SUCCESSFULLY"), appPrefrence.getLanguageString("LBL_OK"));
                                    // setOkClick clears the number field and opens the OTP screen.
                                    // It uses the code and number captured when this call was made
                                    // and the OTP from this response's payload.
                                    GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                        @Override
                                        public void setOkClick() {
                                            edtPhoneNumber.setText("");
                                            signINContext.setFragment(new ForgotPasswordFragment(selectedCountryCodeWithPlus, number, response.body().getPayload().getOtp()), true, true);
                                        }
                                    };

                                }

                            } else {
                                // For a non-200 code, the raw error body is handed to
                                // errorResponseMsg. If reading that body throws, the generic
                                // server-problem dialog is shown.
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
                            // Reached on transport failures such as no route or timeouts. The user
                            // only sees the generic server-problem message.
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
        // Cancels every queued or running call on the client from NetworkManager.getClient(), so
        // no callback reaches this fragment after its view is gone.
        NetworkManager.getClient().dispatcher().cancelAll();
    }
}
