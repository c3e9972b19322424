/*
 * Shows inventory categories, each row holding a title and a nested list of that category's items
 * drawn by a SubItemAdapter. On each bind the nested list gets a fresh layout manager, animator
 * and child adapter, and the child's item callbacks become calls carrying both category and item
 * position to the listener set with setListener. updateList replaces the shown categories in place
 * and redraws the whole list.
 */
package com.velrivex.restaurant.view.Inventory.Item;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.OrderHolder> {

    OnSelectPosition listener;
    List<PayloadInventoryListResponse> alOrder = new ArrayList<>();
    SubItemAdapter subItemAdapter;
    Context mContext;
    String currancy;
    /**
     * alOrder and altListFiltered are assigned only in the constructor, both to the same list
     * object, so reading either gives the same entries.
     */
    List<PayloadInventoryListResponse> altListFiltered = new ArrayList<>();

    public ItemAdapter(List<PayloadInventoryListResponse> alOrder, Context mContext, String currancy) {
        this.alOrder = alOrder;
        this.altListFiltered = alOrder;
        this.mContext = mContext;
        this.currancy = currancy;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_inventory, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderHolder holder, final int categoryPosition) {

        // The title comes from altListFiltered and the items below from alOrder; as both point to
        // one list, the same category index serves both.
        PayloadInventoryListResponse category = altListFiltered.get(categoryPosition);
        holder.tvCategory.setText(category.getCategoryTitle());
        holder.tbCategory.setVisibility(View.GONE);


        // A new layout manager and SubItemAdapter are built on every bind. subItemAdapter holds only
        // the most recently bound one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext(), RecyclerView.VERTICAL, false);
        holder.recyclerSubInventory.setLayoutManager(linearLayoutManager);
        holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());
        subItemAdapter = new SubItemAdapter(alOrder.get(categoryPosition).getItemList(), mContext, currancy);
        holder.recyclerSubInventory.setAdapter(subItemAdapter);

        // Wraps the child callbacks so the outer listener learns which category the tapped item
        // belongs to; e.g. the third item of the second category arrives as (1, 2). The outer
        // listener must be set before a tap.
        subItemAdapter.setListener(new SubItemAdapter.OnSelect() {
            @Override
            public void select(int itemPosition) {
                listener.onSelectPosition(categoryPosition, itemPosition);
            }

            @Override
            public void selectDialog(int itemPosition) {
                listener.onSelectDialogPosition(categoryPosition, itemPosition);
            }

        });


    }

    @Override
    public int getItemCount() {
        // Logs the list size on every count request from the RecyclerView.
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());
        return altListFiltered.size();
    }

    public void updateList(List<PayloadInventoryListResponse> list) {
        // Clearing this list also empties alOrder and the list given to the constructor, since all
        // are one object; if the argument is that same list, it is already empty when addAll runs
        // and the adapter ends with no rows.
        altListFiltered.clear();
        altListFiltered.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnSelectPosition listener) {
        this.listener = listener;
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;
        @BindView(R.id.tvCategory)
        TextView tvCategory;

        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;


        CountDownTimer timer;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Positions are adapter indexes: the category row first, then the item within that category's
     * nested list.
     */
    public interface OnSelectPosition {
        public void onSelectPosition(int categoryPosition, int itemPosition);
        public void onSelectDialogPosition(int categoryPosition, int itemPosition);
    }

}
