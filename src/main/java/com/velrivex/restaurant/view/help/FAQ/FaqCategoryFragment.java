/*
 * Lists FAQ categories and opens FAQDetailFragment for the tapped row, passing that row's title.
 * onViewCreated binds the views and fills the RecyclerView from FAQModel.getList(). onResume sets
 * the "FAQ" title and a back arrow that acts like the system back button. The inner adapter uses
 * the enclosing fragment's mActivity to push the next fragment.
 */
package com.velrivex.restaurant.view.help.FAQ;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.model.FAQModel;

import java.util.ArrayList;
import java.util.List;

public class FaqCategoryFragment extends BaseFragment {
    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;
    @BindView(R.id.tv_lbl_no_data)
    TextView tvLblNoData;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
/**
 * A new adapter is created each time the view is created, through initView.
 */
private FAQAdapter faqAdapter;

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq_category, container, false);
        return view;

    }

    private void initView() {
        // The list is read once per view creation, so later changes show only if the adapter is
        // notified or the view is rebuilt.
        List faqList = FAQModel.getList();
        Log.e("faqList", "faqList" + faqList.size());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        rvFaq.setLayoutManager(linearLayoutManager);
        faqAdapter=new FAQAdapter(faqList);
        rvFaq.setAdapter(faqAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initView, because initView uses rvFaq.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the header in onResume restores the title and back handler after
        // FAQDetailFragment is popped off.
        setHeader();
    }

    private void setHeader() {
        tvTitle.setText("FAQ");
        imgMenu.setImageResource(R.drawable.ic_back_arrow);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }


    public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> {

        List<FAQModel> arrayList=new ArrayList<>();

        public FAQAdapter( List<FAQModel> arrayList) {
            this.arrayList=arrayList;

        }

        @NonNull
        @Override
        public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with false gives the row the RecyclerView's layout params without
            // attaching it, because RecyclerView attaches the row itself.
            View inflater= LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_help,parent,false);
            return new FAQViewHolder(inflater);
        }

        @Override
        public void onBindViewHolder(@NonNull FAQViewHolder holder, int position) {
            if (arrayList.size()>0&&arrayList!=null){
                holder.tv_privacy_policy_title.setText(arrayList.get(position).getmTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // The row title becomes the detail screen's header text, and the ""
                    // concatenation turns a null title into the text "null".
                    mActivity.setFragment(new FAQDetailFragment(""+arrayList.get(position).getmTitle()),true);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // RecyclerView calls this often during layout and scrolling, so this line logs
            // repeatedly.
            Log.e("arrayList", "arrayList" + arrayList.size());

            return arrayList.size();
        }

        public class FAQViewHolder extends RecyclerView.ViewHolder {
            /**
             * The description view is never looked up and stays null, so only the title text is
             * set on each row.
             */
            TextView tv_privacy_policy_title,tv_privacy_policy_discription;
            ImageView iv_next;
            public FAQViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_privacy_policy_title=itemView.findViewById(R.id.tv_privacy_policy_title);
                iv_next=itemView.findViewById(R.id.iv_next);


            }
        }
    }
}
