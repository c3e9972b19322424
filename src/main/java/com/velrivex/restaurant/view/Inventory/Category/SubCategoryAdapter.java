/*
 * Shows a list of SubInventoryModel entries as rows that display only the sub-category name,
 * reusing the sub-inventory row layout with its switch hidden. The list passed to the constructor
 * is held as is, so the row count and texts follow that list, and the last row is drawn without a
 * divider.
 */
package com.velrivex.restaurant.view.Inventory.Category;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.Inventory.InventoryModel;
import com.velrivex.restaurant.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.OrderHolder> {

    OnSelect listener;
    /**
     * Refers to the constructor's list itself; getItemCount and onBindViewHolder both read it.
     */
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    /**
     * Taken from the constructor rather than from the parent view.
     */
    Context mContext;

    ArrayList<Integer> alMinute = new ArrayList<>();

    public SubCategoryAdapter(ArrayList<SubInventoryModel> alSubInventory, Context mContext) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as ItemOptionAdapter, so the switch and cost views exist in
        // each row even though only the title is filled here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_sub_inventory, parent, false);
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
    public void onBindViewHolder(@NonNull final OrderHolder holder, final int position) {

        SubInventoryModel subInventory = alSubInventory.get(position);
        holder.tvSubCategory.setText(subInventory.getSubCategory());
        // Hiding the switch on every bind keeps recycled rows consistent, since no path here shows
        // it again.
        holder.tbSubCategory.setVisibility(View.GONE);


        // Only the last row hides its divider; a recycled row shows it again.
        if (position == alSubInventory.size() - 1) {
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            holder.viewDevider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return alSubInventory.size();
    }

    public void updateData(ArrayList<InventoryModel> alSubInventory) {
        for (int i = 0; i < alSubInventory.size(); i++) {

        }
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor; the fields
     * are null until then.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;

        CountDownTimer timer;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @OnClick({})
        public void OnClick(View view) {
            switch (view.getId()) {

            }
        }


    }

    /**
     * Callback that takes a row position.
     */
    public interface OnSelect {
        public void select(int position);
    }

}
