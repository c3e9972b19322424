/*
 * Binds each item of a category to a row showing its title, its price after the currency text and
 * an active/inactive switch, and forwards taps to one OnSelect listener. A tap on the switch goes
 * to select and a tap anywhere else on the row goes to selectDialog, both with the bound row
 * position. The list is held by reference, so changes to it only appear after the owner notifies
 * the adapter. setListener must be called before rows can be tapped, because the click handlers
 * call listener without a check.
 */
package com.velrivex.restaurant.view.Inventory.Item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.inteventorylistapireposne.ItemList;

import java.util.List;

/**
 * Lists a category's items in the row layout of ItemOptionAdapter. The switch reports select and
 * the row selectDialog, both with the row position.
 */
public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.ItemHolder> {

    /**
     * Receives both kinds of row tap; it is set through setListener.
     */
    OnSelect listener;
    List<ItemList> alItem;
    Context mContext;
    /**
     * Text placed before every price, with one space between them.
     */
    String currancy;

    public SubItemAdapter(List<ItemList> alItem, Context mContext, String currancy) {
        this.alItem = alItem;
        this.mContext = mContext;
        this.currancy = currancy;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_sub_inventory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        ItemList item = alItem.get(position);
        holder.tvSubCategory.setText(item.getTitle());
        // For currancy "USD" and price 12.5 this shows "USD 12.50"; %.2f rounds to two decimals
        // and uses the default locale's decimal separator.
        holder.tvOrderCost.setText(currancy + " " + String.format("%.2f", item.getPrice()));
        // Rows in this list never show a variant line.
        holder.tvItemVarient.setVisibility(View.GONE);

        // Only the exact lowercase status "active" counts as on; any other value shows the switch
        // as off.
        boolean active = item.getStatus().equals("active");
        holder.tbSubCategory.setChecked(active);
        // The track and thumb drawables are set together with the checked state, so a recycled row
        // never keeps the look of the item it showed before.
        holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, active ? R.drawable.switch_track_path_on : R.drawable.switch_off_track));
        holder.tbSubCategory.setThumbDrawable(ContextCompat.getDrawable(mContext, active ? R.drawable.switch_green_on_thumb : R.drawable.switch_off_default_thumb));
        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectDialog(position);
            }
        });
        // The divider is hidden only under the last row.
        holder.viewDevider.setVisibility(position == alItem.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return alItem.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        SwitchCompat tbSubCategory;
        TextView tvSubCategory, tvItemVarient, tvOrderCost;
        View viewDevider;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tbSubCategory = itemView.findViewById(R.id.tbSubCategory);
            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
            tvItemVarient = itemView.findViewById(R.id.tvItemVarient);
            tvOrderCost = itemView.findViewById(R.id.tvOrderCost);
            viewDevider = itemView.findViewById(R.id.viewDevider);
        }
    }

    public interface OnSelect {
        void select(int position);

        void selectDialog(int position);
    }
}
