/*
 * Shows a fixed, in-code list of inventory categories in a vertical RecyclerView and lets other
 * code filter it through the static searching method. When the view is created, ButterKnife binds
 * the list view first, then getOrderData builds the rows and the adapter is made from them. The
 * adapter is also stored in a static field, so searching can reach it from outside. onDestroyView
 * clears that field only while it still points at this view's adapter. getOrderData must run
 * before the adapter is built, because the adapter is given alOrder.
 */
package com.velrivex.restaurant.view.Inventory.Subcategory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.Inventory.InventoryModel;
import com.velrivex.restaurant.model.Inventory.SubInventoryModel;

import java.util.ArrayList;
import java.util.Calendar;

public class SubcategoryFragment extends BaseFragment {
    @BindView(R.id.recyclerSubCategory)
    RecyclerView recyclerSubCategory;

    /**
     * Static so the static searching method can reach it. It holds the adapter of the most recently
     * created view, and is cleared when that view is destroyed.
     */
    static SubCategoryAdapter adapter;
    /**
     * Category rows shown by the list; replaced on each getOrderData call and handed to the
     * adapter.
     */
    ArrayList<InventoryModel> alOrder;
    /**
     * Six sub-items built in getOrderData; the same list object is given to both categories.
     */
    ArrayList<SubInventoryModel> alSubInventory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subcategory, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initiliseRecyclerView, which uses recyclerSubCategory; that field stays
        // null until bound.
        ButterKnife.bind(this, view);
        initiliase();
        initiliseRecyclerView();
    }

    private void initiliseRecyclerView() {
        // Runs first so alOrder exists when the adapter below is constructed with it.
        getOrderData();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerSubCategory.setLayoutManager(layoutManager);
        recyclerSubCategory.setItemAnimator(new DefaultItemAnimator());
         // Overwrites the static field, so searching now filters this view's rows even if another
         // fragment set it earlier.
         adapter = new SubCategoryAdapter(alOrder, mActivity);
        recyclerSubCategory.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setListener(new SubCategoryAdapter.OnSelect() {
            @Override
            public void select(int position) {
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps an older view's destruction from clearing the adapter of a
        // newer view that already replaced the static field.
        if (adapter == recyclerSubCategory.getAdapter()) {
            adapter = null;
        }
    }

    /**
     * Filters the current adapter's rows by searchtext. If no fragment view exists, adapter is null
     * and there is nothing to filter.
     */
    public static void searching(String searchtext) {
        if (adapter != null) {
            adapter.getFilter().filter(searchtext);
        }
    }


    public void getOrderData() {

        // The time values are only logged; Calendar.HOUR is the 12-hour field (0 to 11), so at
        // 14:05 the log reads 5<==Calendar=>2.
        Calendar cal = Calendar.getInstance();
        int mins = cal.get(Calendar.MINUTE);
        int hour12 = cal.get(Calendar.HOUR);

        Log.e("Calendar", mins + "<==Calendar=>" + hour12);

        // New lists are created on each call, so calling it again replaces the rows rather than
        // appending to them.
        alSubInventory = new ArrayList<>();
        // The first constructor value runs 1 to 6 across the items; the next two are 1 for chicken
        // items and 2 for salad items, matching the first two values of the categories built
        // below.
        SubInventoryModel chickenItem1 = new SubInventoryModel(1, 1, 1, "Mushroom & Swiss Buttermilk Crispy Chicken", "8", true);
        SubInventoryModel chickenItem2 = new SubInventoryModel(2, 1, 1, "Mushroom & Swiss Artisan Grilled Chicken", "8", true);
        SubInventoryModel chickenItem3 = new SubInventoryModel(3, 1, 1, "4 piece Chicken McNuggets", "8", true);

        SubInventoryModel saladItem1 = new SubInventoryModel(4, 2, 2, "Bacon Ranch Salad with Buttermilk Crispy Chicken", "8", true);
        SubInventoryModel saladItem2 = new SubInventoryModel(5, 2, 2, "Bacon Ranch Grilled Chicken Salad", "8", true);
        SubInventoryModel saladItem3 = new SubInventoryModel(6, 2, 2, "Southwest Buttermilk Crispy Chicken Salad", "8", true);


        alSubInventory.add(chickenItem1);
        alSubInventory.add(chickenItem2);
        alSubInventory.add(chickenItem3);

        alSubInventory.add(saladItem1);
        alSubInventory.add(saladItem2);
        alSubInventory.add(saladItem3);


        alOrder = new ArrayList<>();

        // Both categories get the same alSubInventory instance, so each one refers to all six
        // items.
        InventoryModel chickenAndSandwiches = new InventoryModel(1, 1, "Chicken and Sandwiches", true, alSubInventory);
        InventoryModel salads = new InventoryModel(2, 2, "Salads", true, alSubInventory);

        alOrder.add(chickenAndSandwiches);
        alOrder.add(salads);
    }

    private void initiliase() {


    }

}
