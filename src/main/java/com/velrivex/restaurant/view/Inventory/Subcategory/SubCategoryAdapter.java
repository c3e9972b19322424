/*
 * Shows one row per inventory category, with its name and a nested vertical list of that
 * category's entries, and lets a text search narrow the rows. alInventory keeps every category and
 * alFiltered is what the rows show. Both start as the same list, and each filter run replaces
 * alFiltered with a new list. Row taps report a position counted in alFiltered, so after a search
 * that position does not index alInventory.
 */
package com.velrivex.restaurant.view.Inventory.Subcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.Inventory.InventoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists categories, each with its items nested through the Category package's
 * SubCategoryAdapter. getFilter keeps the categories whose name holds the searched text.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CategoryHolder> implements Filterable {

    OnSelect listener;
    ArrayList<InventoryModel> alInventory;
    List<InventoryModel> alFiltered;
    Context mContext;

    public SubCategoryAdapter(ArrayList<InventoryModel> alInventory, Context mContext) {
        this.alInventory = alInventory;
        // Until the first filter run both fields point at the same list, so no category is hidden.
        this.alFiltered = alInventory;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_inventory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, final int position) {
        InventoryModel model = alFiltered.get(position);
        holder.tvCategory.setText(model.getCategory());
        // The category switch is not used in this list.
        holder.tbCategory.setVisibility(View.GONE);
        // A new layout manager and nested adapter are made on every bind, because a recycled row
        // may have shown a different category.
        holder.recyclerSubInventory.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerSubInventory.setAdapter(new com.velrivex.restaurant.view.Inventory.Category.SubCategoryAdapter(model.getAlSubInventory(), mContext));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return alFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread. The search text is trimmed and lowercased
                // and each name is lowercased too, so " Dri " matches "Drinks". An empty search
                // keeps every category, since every string contains the empty string.
                String search = constraint.toString().trim().toLowerCase();
                List<InventoryModel> filtered = new ArrayList<>();
                for (InventoryModel model : alInventory) {
                    if (model.getCategory().toLowerCase().contains(search)) {
                        filtered.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; swapping the list here and redrawing keeps the rows and
                // getItemCount in step.
                alFiltered = (List<InventoryModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        View tbCategory;
        TextView tvCategory;
        RecyclerView recyclerSubInventory;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            tbCategory = itemView.findViewById(R.id.tbCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            recyclerSubInventory = itemView.findViewById(R.id.recyclerSubInventory);
        }
    }

    public interface OnSelect {
        void select(int position);
    }
}
