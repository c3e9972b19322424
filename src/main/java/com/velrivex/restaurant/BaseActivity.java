package com.velrivex.restaurant;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velrivex.restaurant.utilis.AppPrefrence;

/**
 * Gives every screen its preferences, itself as the context that dialogs are shown on, and a
 * fragment container that setFragment fills.
 */
public class BaseActivity extends AppCompatActivity {
    public AppPrefrence appPrefrence;
    public Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        appPrefrence = AppPrefrence.getInstance(this);
    }

    public void setFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
