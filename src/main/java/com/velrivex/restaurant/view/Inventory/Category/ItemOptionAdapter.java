/*
 * Shows the options of one item as rows with a title, a price prefixed by a currency sign, and an
 * on/off switch whose state and drawables follow the option's status. onCreateViewHolder stores
 * the parent's context, which onBindViewHolder then uses to load the switch drawables. A tap on
 * the switch is passed as the row position to the listener registered with setListener, which must
 * be set before any tap.
 */
package com.velrivex.restaurant.view.Inventory.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.inteventorylistapireposne.ItemOptionList;

import java.util.ArrayList;
import java.util.List;

public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.OrderHolder> {

    OnItemOptionClick onItemOptionClick;
    Context mContext;
    /**
     * Holds the list handed to the constructor itself, so row count and content follow changes
     * made to that list.
     */
    List<ItemOptionList> arrayList = new ArrayList<>();
    String currancy;

    public ItemOptionAdapter(List<ItemOptionList> arrayListOrder, String currancySign) {
        this.arrayList = arrayListOrder;
        this.currancy = currancySign;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Saved here because the constructor takes no context; binding reads it to load drawables.
        mContext = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_sub_inventory, parent, false);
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
        final ItemOptionList itemOption = arrayList.get(position);

        holder.tvSubCategory.setText(itemOption.getTitle());
        // Formats the price with two decimals in the default locale, e.g. sign "$" and price 7.5
        // show "$ 7.50".
        holder.tvOrderCost.setText(currancy + " " +String.format("%.2f", arrayList.get(position).getPrice()));
        // The variant line is hidden on every bind in this list.
        holder.tvItemVarient.setVisibility(View.GONE);

        // Only the exact status "active" gives a checked switch with the on drawables; any other
        // status shows the off state. Both branches set all three properties so a recycled row
        // never keeps the previous row's look.
        if (itemOption.getStatus().equals("active")) {
            holder.tbSubCategory.setChecked(true);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            holder.tbSubCategory.setChecked(false);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }
        // The position captured at bind time is reported, so it is the row's index as of its last
        // bind.
        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemOptionClick.onItemOptionPosition(position);
            }
        });

        // Only the last row hides its divider; a recycled row shows it again.
        if (position == arrayList.size() - 1) {
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            holder.viewDevider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setListener(OnItemOptionClick listener) {
        this.onItemOptionClick = listener;
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvItemVarient)
        TextView tvItemVarient;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Receives the adapter position of the tapped switch.
     */
    public interface OnItemOptionClick {
        public void onItemOptionPosition(int position);
    }

}
