/*
 * Shows a help web page in a WebView under an "FAQ" header with a back arrow. onViewCreated binds
 * the views, sets the page string and calls initView. initView either shows a no-internet dialog,
 * or configures the WebView and starts loading. A WebViewClient shows a progress dialog when a
 * page starts, dismisses it when the page finishes, and shows load errors as a toast.
 */
package com.velrivex.restaurant.view.help.FAQ;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

/**
 * The lint check on fragment constructors is suppressed because the page string arrives through a
 * constructor.
 */
@SuppressLint("ValidFragment")
public class FAQWebViewFragment extends BaseFragment {
    @BindView(R.id.webview_faq)
    WebView webviewFaq;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    View view;
    /**
     * The constructor sets this, and onViewCreated overwrites it before any page is loaded.
     */
    String webUrl;
    CustomProgressBar customProgressBar = new CustomProgressBar();

    /** Used when the system recreates the fragment; onViewCreated sets the page. */
    public FAQWebViewFragment() {
    }

    @SuppressLint("ValidFragment")
    public FAQWebViewFragment(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faqweb_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The page passed to the constructor is replaced by the fixed About Us page
        webUrl="https://pages.example/static-pages/consumer_ABOUT_US.html";
        initView();

    }

    private void initView() {
        // With no connection, only a dialog is shown, using localized message and button text from
        // appPrefrence, and the WebView is left unconfigured and empty.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // Wide viewport and overview mode scale the page to the screen width, while the
            // built-in zoom controls let the user enlarge it.
            webviewFaq.getSettings().setJavaScriptEnabled(true);
            webviewFaq.getSettings().setBuiltInZoomControls(true);
            webviewFaq.getSettings().setUseWideViewPort(true);
            webviewFaq.getSettings().setLoadWithOverviewMode(true);
            // Setting a client keeps links that are followed inside this WebView instead of
            // handing them to an external browser.
            webviewFaq.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // description is the WebView's own error text and is shown unchanged.
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // This fires for every page start, including links followed inside the view,
                    // so a dialog appears for each navigation.
                    CustomProgressBar.show(getActivity(), "Loading...");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The dialog is dismissed through the static accessor, which depends on show
                    // having run earlier in onPageStarted.
                    CustomProgressBar.getDialog().dismiss();
                    webviewFaq.getUrl();
                }

            });
            // Loading starts only after the client is set, so the first page's start and finish
            // callbacks reach it.
            webviewFaq.loadUrl(webUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeader();
    }

    private void setHeader() {
        // The title is fixed text here, unlike the detail screen, which shows the string it was
        // given.
        tvTitle.setText("FAQ");
        imgMenu.setImageResource(R.drawable.ic_back_arrow);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }
}
