/*
 * Shows the Orders tab as a single text saying there are no orders. Its wording comes from the
 * stored LBL_NO_ORDERS label.
 */
package com.velrivex.restaurant.view.OrderScreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;

/**
 * The orders tab: no orders are listed yet.
 */
public class OrderFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ((TextView) view.findViewById(R.id.tvNoOrders)).setText(appPrefrence.getLanguageString("LBL_NO_ORDERS"));
        return view;
    }
}
