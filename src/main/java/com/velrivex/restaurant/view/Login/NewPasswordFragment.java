/*
 * Lets the user choose a new password for a phone number that has already been verified, sends it
 * to the reset-password endpoint, and on success returns to the sign-in form. The country code and
 * number are given to the constructor and saved in the arguments bundle. onCreateView reads them
 * back from there, so a fragment that the system recreates through the empty constructor still has
 * them. The submit button checks the two fields before callResetPasswordApi runs, and that call
 * shows a progress dialog for the request and dismisses it on every outcome.
 */
package com.velrivex.restaurant.view.Login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Sets a new password for the verified number, then goes back to the sign-in form.
 */
@SuppressLint("ValidFragment")
public class NewPasswordFragment extends BaseFragment {
    private String selectedCountryCodeWithPlus, number;
    /**
     * One dialog object is reused for every request made by this fragment.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    EditText edtNewPassword, edtConfirmPassword;

    /** Used when the system recreates the fragment; the values come back from its arguments. */
    public NewPasswordFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewPasswordFragment(String selectedCountryCodeWithPlus, String number) {
        this.selectedCountryCodeWithPlus = selectedCountryCodeWithPlus;
        this.number = number;
        Bundle arguments = new Bundle();
        arguments.putString("selectedCountryCodeWithPlus", selectedCountryCodeWithPlus);
        arguments.putString("number", number);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty constructor leaves both fields unset, so these reads are what fill them after
        // the system recreates the fragment.
        selectedCountryCodeWithPlus = getArguments().getString("selectedCountryCodeWithPlus");
        number = getArguments().getString("number");
        return inflater.inflate(R.layout.fragment_new_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtNewPassword = view.findViewById(R.id.edtNewPassword);
        edtConfirmPassword = view.findViewById(R.id.edtConfirmPassword);
        TextView btnSubmit = view.findViewById(R.id.btnSubmit);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(appPrefrence.getLanguageString("LBL_RESET_PASSWORD"));
        edtNewPassword.setHint(appPrefrence.getLanguageString("LBL_NEW_PASSWORD"));
        edtConfirmPassword.setHint(appPrefrence.getLanguageString("LBL_CONFIRM_PASSWORD"));
        btnSubmit.setText(appPrefrence.getLanguageString("LBL_SUBMIT"));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: an empty password is rejected first, then any text that
                // is not an exact, case-sensitive match of the confirmation; the request is sent
                // only when both pass.
                String password = edtNewPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_NEW_PASSWORD"), appPrefrence.getLanguageString("LBL_OK"));
                } else if (!password.equals(edtConfirmPassword.getText().toString())) {
                    GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PASSWORD_NOT_MATCH"), appPrefrence.getLanguageString("LBL_OK"));
                } else {
                    callResetPasswordApi(password);
                }
            }
        });
    }

    private void callResetPasswordApi(String password) {
        // Without a connection no request is made and only a message is shown.
        if (!GlobalMethods.isInternetAvailable(signINContext)) {
            GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }
        // The first two arguments are fixed strings; the rest are the stored country code and
        // number, the new password and the current language code.
        NetworkManager.createRetrofit().create(ApiService.class).callResetPasswordApi("mobile", "restaurant", selectedCountryCodeWithPlus, number, password, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressBar.show(signINContext, "");
                    }

                    @Override
                    public void onNext(Response<VerifyOtpApiResponse> response) {
                        // The dialog is dismissed here, in onError and in onComplete, so it closes
                        // whatever the outcome.
                        progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            // Success needs both HTTP 200 and a body status of "200" in any letter
                            // case; an HTTP 200 with any other status only closes the dialog.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                GlobalMethods.Dialog(signINContext, "" + response.body().getMessage(), appPrefrence.getLanguageString("LBL_OK"));
                                // The OK handler is placed on the shared static listener right
                                // after the dialog is shown. Tapping OK pops every fragment off
                                // the back stack, which leaves the sign-in form showing.
                                GlobalMethods.listner = new GlobalMethods.DialogListner() {
                                    @Override
                                    public void setOkClick() {
                                        signINContext.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                };
                            }
                        } else {
                            // Any HTTP status other than 200 goes to the shared error handler with
                            // the raw response.
                            GlobalMethods.errorResponse(signINContext, response, appPrefrence);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.getDialog().dismiss();
                        // Network and conversion failures all end here with one general server
                        // message.
                        GlobalMethods.Dialog(signINContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                    }

                    @Override
                    public void onComplete() {
                        progressBar.getDialog().dismiss();
                    }
                });
    }
}
