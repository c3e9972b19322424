package com.velrivex.restaurant;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
        setFragment(fragment, addToBackStack, false);
    }

    /**
     * With add, the fragment is laid over what the container shows (the sign-in form) instead of
     * replacing it. A fragment kept off the back stack (a tab) first clears it, so that back does
     * not bring an earlier screen up over it.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack, boolean add) {
        if (!addToBackStack) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (add) {
            transaction.add(R.id.container, fragment);
        } else {
            transaction.replace(R.id.container, fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
