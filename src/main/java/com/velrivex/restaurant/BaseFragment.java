package com.velrivex.restaurant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velrivex.restaurant.utilis.AppPrefrence;
import com.velrivex.restaurant.view.Login.SignInActivity;

/**
 * Set when attached: the preferences, the hosting activity, and the sign-in screen when that is
 * the host.
 */
public class BaseFragment extends Fragment {
    public AppPrefrence appPrefrence;
    public BaseActivity mActivity;
    public SignInActivity signINContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appPrefrence = AppPrefrence.getInstance(context);
        mActivity = (BaseActivity) context;
        if (context instanceof SignInActivity) {
            signINContext = (SignInActivity) context;
        }
    }
}
