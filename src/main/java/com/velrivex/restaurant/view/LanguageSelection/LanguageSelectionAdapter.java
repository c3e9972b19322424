/*
 * Shows language titles in a RecyclerView, with an arrow visible on each row whose item is flagged
 * selected, and reports row taps by position to a single listener. The constructor keeps the
 * caller's list itself rather than a copy, so selection flags the caller changes show up after
 * notifyDataSetChanged.
 */
package com.velrivex.restaurant.view.LanguageSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.getlanguagelistresponse.PayloadGetLanguageListResponse;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageSelectionViewHolder> {
    OnLanguageSelection listener;
    /**
     * The initial empty list is replaced by the one passed to the constructor.
     */
    List<PayloadGetLanguageListResponse> arrayList = new ArrayList<>();
    Context context;

    public LanguageSelectionAdapter(List<PayloadGetLanguageListResponse> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public LanguageSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        context = parent.getContext();
        return new LanguageSelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_language_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectionViewHolder holder, int i) {
        holder.tvLanguageTitle.setText("" + arrayList.get(i).getTitle());

        // INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned whether or
        // not a row is selected.
        if (arrayList.get(i).isSelected() == true) {
            holder.ivRightArrow.setVisibility(View.VISIBLE);
        } else {
            holder.ivRightArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class LanguageSelectionViewHolder extends RecyclerView.ViewHolder {
        TextView tvLanguageTitle;
        ImageView ivRightArrow;
        LinearLayout llMainLanguage;

        public LanguageSelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguageTitle = itemView.findViewById(R.id.tvLanguageTitle);
            ivRightArrow = itemView.findViewById(R.id.ivRightArrow);

            llMainLanguage = itemView.findViewById(R.id.llMainLanguage);

            // The click listener sits on the whole row container, so a tap anywhere on the row
            // counts.
            llMainLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setLanguageLister must have been called before any row is tapped.
                    // getAdapterPosition can be NO_POSITION (-1) while the row is being laid out
                    // or removed, and it is passed on as it is.
                    listener.onLanguageSelect(getAdapterPosition());
                }
            });
        }
    }


    /**
     * Refills the held list in place, so the caller's list changes too. If languages is that same
     * list, clear() empties it first and nothing is added back.
     */
    public void updateList(List<PayloadGetLanguageListResponse> languages) {
        arrayList.clear();
        this.arrayList.addAll(languages);
        notifyDataSetChanged();
    }

    public void setLanguageLister(OnLanguageSelection lister) {
        this.listener = lister;
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    interface OnLanguageSelection {
        void onLanguageSelect(int pos);
    }
}
