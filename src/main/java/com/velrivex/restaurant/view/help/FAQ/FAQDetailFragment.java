/*
 * Shows a list of FAQ entries under a header whose title is the string passed in from the category
 * list, and opens a web page fragment when an entry is tapped. The constructor stores that string
 * in the fragment's arguments, and onCreateView reads it back into FaqCategoryId, so a recreated
 * instance keeps it. onViewCreated binds the views and fills the RecyclerView from
 * FAQModel.getList(). onResume then sets the header, so the title and back arrow are applied again
 * each time the fragment returns to the foreground.
 */
package com.velrivex.restaurant.view.help.FAQ;

import android.annotation.SuppressLint;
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

/**
 * The lint check on fragment constructors is suppressed because this fragment takes its header text
 * through a constructor; it also keeps the text in its arguments for when it is recreated.
 */
@SuppressLint("ValidFragment")
public class FAQDetailFragment extends BaseFragment {



    /**
     * ButterKnife.bind assigns this in onViewCreated, and it is null before that call, so initView
     * and setHeader must only run after binding.
     */
    @BindView(R.id.rv_faqdetail)
    RecyclerView rvFaqDetail;
    @BindView(R.id.tv_lbl_no_data)
    TextView tvLblNoData;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Replaced with a new adapter on every initView call, which happens once per view creation.
     */
    private FAQDetailAdapter faqDetailAdapter;

    View view;
    /**
     * Shown as the header title. FaqCategoryFragment passes the tapped row's title here. It stays
     * empty until the constructor or the arguments set it.
     */
    String FaqCategoryId = "";

    /** Used when the system recreates the fragment; the id comes back from its arguments. */
    public FAQDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public FAQDetailFragment(String faqCategoryId) {

        // The field is set here and also stored in the Bundle, but onCreateView overwrites the
        // field from the Bundle, so the Bundle copy is what the header ends up showing.
        FaqCategoryId = faqCategoryId;
        Bundle arguments = new Bundle();
        arguments.putString("FaqCategoryId", faqCategoryId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads back the key the constructor wrote, so an instance the system recreates shows the
        // same title as the one that was created directly.
        FaqCategoryId = getArguments().getString("FaqCategoryId");
        view = inflater.inflate(R.layout.fragment_faqdetail, container, false);
        return view;

    }

    private void initView() {
        // FaqCategoryId is not passed to the list call, so the rows are fetched the same way
        // whichever category was tapped.
        List faqList = FAQModel.getList();
        Log.e("faqList", "faqList" + faqList.size());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        rvFaqDetail.setLayoutManager(linearLayoutManager);
        faqDetailAdapter=new FAQDetailAdapter(faqList);
        rvFaqDetail.setAdapter(faqDetailAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs in onResume, the title and back handler are applied again whenever the
        // fragment comes back into view, for example after the web page fragment is popped.
        setHeader();
    }

    private void setHeader() {
        // Concatenating with "" turns a null FaqCategoryId into the text "null" rather than
        // passing null to setText.
        tvTitle.setText(""+FaqCategoryId);
        imgMenu.setImageResource(R.drawable.ic_back_arrow);

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity comes from BaseFragment, so the back arrow behaves like the system
                // back button.
                mActivity.onBackPressed();
            }
        });
    }

    /**
     * This is an inner, non-static class so that row clicks can reach the enclosing fragment's
     * mActivity.
     */
    public class FAQDetailAdapter extends RecyclerView.Adapter<FAQDetailAdapter.FAQDetailViewHolder> {
        List<FAQModel> arrayList=new ArrayList<>();
        public FAQDetailAdapter(List<FAQModel> faqList) {
            // The adapter keeps the caller's list reference in place of the initial empty
            // ArrayList, so later changes to that list show only after the adapter is notified.
            this.arrayList=faqList;
        }

        @NonNull
        @Override
        public FAQDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflater= LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_help,null);
            return new FAQDetailViewHolder(inflater);
        }

        @Override
        public void onBindViewHolder(@NonNull FAQDetailViewHolder holder, int position) {
            if (arrayList.size()>0&&arrayList!=null){
                holder.tv_privacy_policy_title.setText(arrayList.get(position).getmTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is read when the row is clicked, using the position captured
                        // when the row was bound.
                        String title=arrayList.get(position).getmTitle();
                        mActivity.setFragment(new FAQWebViewFragment(""+title),true);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class FAQDetailViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only the title view and the arrow are looked up, so the description field stays
             * null.
             */
            TextView tv_privacy_policy_title,tv_privacy_policy_discription;
            ImageView iv_next;
            public FAQDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_privacy_policy_title=itemView.findViewById(R.id.tv_privacy_policy_title);
                iv_next=itemView.findViewById(R.id.iv_next);


            }
        }
    }


}
