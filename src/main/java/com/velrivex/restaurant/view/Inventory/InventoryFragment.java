/*
 * Switches the inventory tab between two child screens in inventoryContainer: ItemsFragment, which
 * is shown first, and SubcategoryFragment. Each tab click builds a new fragment, recolours the two
 * tab labels and shows the search field only for the categories screen. Edits to that field go to
 * SubcategoryFragment's static searching method, which reaches the categories screen through
 * static state rather than through an instance held here.
 */
package com.velrivex.restaurant.view.Inventory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.view.Inventory.Item.ItemsFragment;
import com.velrivex.restaurant.view.Inventory.Subcategory.SubcategoryFragment;

/**
 * The inventory tab: items first, then categories, whose search field filters the categories.
 */
public class InventoryFragment extends BaseFragment {
    TextView tvItems, tvCategories;
    EditText edtSearchCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory, container, false);
        tvItems = view.findViewById(R.id.tvItems);
        tvCategories = view.findViewById(R.id.tvCategories);
        edtSearchCategory = view.findViewById(R.id.edtSearchCategory);
        // The texts come from the stored language strings and are empty when none were stored.
        tvItems.setText(appPrefrence.getLanguageString("LBL_ITEMS"));
        tvCategories.setText(appPrefrence.getLanguageString("LBL_CATEGORIES"));
        edtSearchCategory.setHint(appPrefrence.getLanguageString("LBL_SEARCH"));
        tvItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ItemsFragment loads the inventory again when its view is created.
                showTab(new ItemsFragment(), tvItems, tvCategories);
            }
        });
        tvCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new SubcategoryFragment(), tvCategories, tvItems);
            }
        });
        edtSearchCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, triggers a search.
                SubcategoryFragment.searching(s.toString());
            }
        });
        // Opens on the items screen, with the search field hidden.
        showTab(new ItemsFragment(), tvItems, tvCategories);
        return view;
    }

    private void showTab(Fragment fragment, TextView selected, TextView other) {
        selected.setTextColor(getResources().getColor(R.color.colorPrimary));
        other.setTextColor(getResources().getColor(R.color.black404852));
        // Text is there only while the categories tab, whose adapter searching uses, was shown.
        if (edtSearchCategory.length() > 0) {
            // Clearing fires the watcher, so searching("") still reaches the categories screen
            // before the replace below removes it.
            edtSearchCategory.setText("");
        }
        edtSearchCategory.setVisibility(fragment instanceof SubcategoryFragment ? View.VISIBLE : View.GONE);
        // The child manager ties both screens to this fragment, and because nothing goes on the
        // back stack, back does not step between tabs.
        getChildFragmentManager().beginTransaction().replace(R.id.inventoryContainer, fragment).commit();
    }
}
