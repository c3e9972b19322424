/*
 * Builds the More tab from two text rows whose labels come from the stored language strings. The
 * FAQ row opens the FAQ category screen inside the hosting activity. The logout row hands the
 * "logout" status to the dashboard's availability call, which signs the user out.
 */
package com.velrivex.restaurant.view.More;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.help.FAQ.FaqCategoryFragment;

/**
 * The more tab: FAQ and logout.
 */
public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any label that was never stored shows whatever getLanguageString returns for it, so the
        // English labels must be stored before this runs.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ((TextView) view.findViewById(R.id.tvFaq)).setText(appPrefrence.getLanguageString("LBL_FAQ"));
        ((TextView) view.findViewById(R.id.tvLogout)).setText(appPrefrence.getLanguageString("LBL_LOGOUT"));
        view.findViewById(R.id.tvFaq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from the FAQ category screen returns to this tab, as DashboardTest
                // checks.
                mActivity.setFragment(new FaqCategoryFragment(), true);
            }
        });
        // The cast only holds while this fragment sits in a DashboardActivity. Any other host
        // throws ClassCastException on the tap.
        view.findViewById(R.id.tvLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DashboardActivity) mActivity).callSetAvailabilityStatusAPI("logout");
            }
        });
        return view;
    }
}
