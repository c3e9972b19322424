/*
 * Lets the user pick an app language from a server list, then downloads that language's labels,
 * saves them in preferences and moves on to the dashboard or sign-in screen. onCreate sets up a
 * full-screen window and calls initView, which requests the language list. Its response fills
 * languageList, marks the saved or the first language as selected and attaches the adapter.
 * Tapping a row makes it the only selected one and requests its labels; a good label response
 * saves the chosen code and title, and LabelLoader writes every label in the background before
 * routing on IS_LOGIN. Both requests share one progress dialog and one CompositeDisposable.
 */
package com.velrivex.restaurant.view.LanguageSelection;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivex.restaurant.BaseActivity;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.model.getlanguagelistresponse.GetLanguageListResponse;
import com.velrivex.restaurant.model.getlanguagelistresponse.PayloadGetLanguageListResponse;
import com.velrivex.restaurant.model.languagelabelresponse.LanguageLabelResponse;
import com.velrivex.restaurant.model.languagelabelresponse.PayloadLanguageLabelResponse;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Login.SignInActivity;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LanguageSelectionActivity extends BaseActivity {

    /**
     * Endpoint path handed to callLanguageListApi.
     */
    private String action = "language/get-languages";
    @BindView(R.id.tvSelectLanguage)
    TextView tvSelectLanguage;
    @BindView(R.id.rvLanguage)
    RecyclerView rvLanguage;

    LanguageSelectionAdapter languageSelectionAdapter;

    /**
     * One dialog is shared by both requests: each onSubscribe shows it and each end path dismisses
     * it.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Collects the subscriptions of both requests so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The adapter is given this same list instance, so selection flags set here show once
     * notifyDataSetChanged runs.
     */
    List<PayloadGetLanguageListResponse> languageList = new ArrayList<>();
    /**
     * Filled on the main thread before LabelLoader starts, then read by LabelLoader on its
     * background thread.
     */
    List<PayloadLanguageLabelResponse> arrayList_language_label = new ArrayList<>();

    /**
     * Sent as the second argument of the label request.
     */
    private String type = "restaurant";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        ButterKnife.bind(this);

        // Lets content draw under the status bar with dark status icons; the transparent status
        // colour is set only on Lollipop and later, where setStatusBarColor exists.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initView();
    }

    private void initView() {
        // The heading keeps its layout text until a translated label has been saved, such as on
        // the first run.
        if (!TextUtils.isEmpty(appPrefrence.getLanguageString("LBL_SELECT_LANGUAGE"))) {
            tvSelectLanguage.setText("" + appPrefrence.getLanguageString("LBL_SELECT_LANGUAGE"));
        }
        rvLanguage.setLayoutManager(new LinearLayoutManager(appContext));

        getLanguageList(action);
    }

    private void getLanguageList(String action) {
        // Without a connection only a dialog is shown; the list stays empty and this screen does
        // not retry.
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            // The request runs on the io scheduler and results come back on the main thread, so
            // the callbacks can touch views and the adapter.
            apiService.callLanguageListApi(action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetLanguageListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<GetLanguageListResponse> getLanguageListResponseResponse) {
                            progressBar.getDialog().dismiss();
                            // Two checks must pass: the HTTP code must be 200 and the body's own
                            // status string must equal "200" (case ignored).
                            if (getLanguageListResponseResponse.code() == 200) {
                                if (getLanguageListResponseResponse.body() != null && getLanguageListResponseResponse.body().getStatus().equalsIgnoreCase("200")) {
                                    // The list is cleared only after both checks pass, so a failed
                                    // response leaves any earlier list in place.
                                    languageList.clear();
                                    // With an empty or null payload no adapter is attached, and
                                    // the screen shows no rows.
                                    if (getLanguageListResponseResponse.body().getPayload() != null && getLanguageListResponseResponse.body().getPayload().size() > 0) {
                                        languageList.addAll(getLanguageListResponseResponse.body().getPayload());

                                        // With no saved code the first entry is selected;
                                        // otherwise every entry whose code equals the saved one is
                                        // marked. With a saved code of "fr" and codes ["en","fr"],
                                        // only index 1 is marked, and if nothing matches, no entry
                                        // is marked.
                                        if (TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_CODE"))) {
                                            languageList.get(0).setSelected(true);
                                        } else {
                                            for (int i = 0; i < languageList.size(); i++) {
                                                if (appPrefrence.getLanguageString("LANGUAGE_CODE").equals(languageList.get(i).getCode())) {
                                                    languageList.get(i).setSelected(true);
                                                }
                                            }
                                        }

                                        // A new adapter and listener are made for each successful
                                        // list response.
                                        languageSelectionAdapter = new LanguageSelectionAdapter(languageList);
                                        rvLanguage.setAdapter(languageSelectionAdapter);
                                        languageSelectionAdapter.setLanguageLister(new LanguageSelectionAdapter.OnLanguageSelection() {
                                            @Override
                                            public void onLanguageSelect(int pos) {
                                                // Only the tapped position ends up true: a tap on
                                                // position 2 of three rows leaves the flags as
                                                // false, false, true.
                                                if (languageList.size() > 0 && languageList != null) {
                                                    for (int i = 0; i < languageList.size(); i++) {
                                                        if (i == pos) {
                                                            languageList.get(pos).setSelected(true);
                                                        } else {
                                                            languageList.get(i).setSelected(false);
                                                        }
                                                    }
                                                    languageSelectionAdapter.notifyDataSetChanged();

                                                    // The label request is sent on every tap, even on
                                                    // the row that was already selected.
                                                    getLanguageLabelListApi(languageList.get(pos).getCode(), type, pos);
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                try {
                                    if (getLanguageListResponseResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(appContext, getLanguageListResponseResponse.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * Requests the labels for one language code and type; pos is used later to read that
     * language's code and title from languageList.
     */
    private void getLanguageLabelListApi(String language, String type, int pos) {
        if (!GlobalMethods.isInternetAvailable(appContext)) {
            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callLanguageLabelListApi(language, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LanguageLabelResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(appContext, "");
                        }

                        @Override
                        public void onNext(Response<LanguageLabelResponse> languageLabelResponse) {
                            // Every failure branch dismisses the dialog here. On success it stays
                            // up until LabelLoader finishes, so one dialog covers both the
                            // download and the save.
                            if (languageLabelResponse.code() == 200) {
                                if (languageLabelResponse.body() != null) {
                                    if (languageLabelResponse.body().getStatus().equalsIgnoreCase("200")) {
                                        if (languageLabelResponse.body().getPayload().size() > 0) {
                                            arrayList_language_label.clear();
                                            arrayList_language_label.addAll(languageLabelResponse.body().getPayload());
                                            // The code and title are saved only after a non-empty
                                            // label payload, so a failed switch keeps the earlier
                                            // language code.
                                            appPrefrence.putLanguageString("LANGUAGE_CODE", languageList.get(pos).getCode());
                                            appPrefrence.putLanguageString("LANGUAGE_TITLE", languageList.get(pos).getTitle());

                                            // A new task is made for each call because an
                                            // AsyncTask instance can be executed only once.
                                            new LabelLoader().execute();
                                        } else {
                                            progressBar.getDialog().dismiss();
                                        }
                                    } else {
                                        progressBar.getDialog().dismiss();
                                    }
                                } else {
                                    progressBar.getDialog().dismiss();
                                }

                            } else {
                                progressBar.getDialog().dismiss();
                                try {
                                    if (languageLabelResponse.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(appContext, languageLabelResponse.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(appContext, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        // The dialog is left alone here because the success path hands its
                        // dismissal to LabelLoader.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Writes each code and value pair from arrayList_language_label into preferences on a
     * background thread, then on the main thread dismisses the dialog and opens the next screen.
     */
    class LabelLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (PayloadLanguageLabelResponse label : arrayList_language_label) {
                appPrefrence.putLanguageString(label.getCode(), label.getValue());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.getDialog().dismiss();

            // Only the exact stored string "true" leads to the dashboard; any other stored value
            // leads to sign-in.
            if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                Intent intent = new Intent(LanguageSelectionActivity.this, DashboardActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back does not return to
                // language selection.
                finish();
            } else {
                startActivity(new Intent(LanguageSelectionActivity.this, SignInActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still in flight are dropped, and any dialog still showing is dismissed.
        disposables.dispose();
        progressBar.getDialog().dismiss();
    }
}
