/*
 * Loading starts as soon as the view is bound. Only a successful answer creates the two adapters,
 * stores the server's categories in alInventory and calls showList, which rebuilds both lists from
 * alInventory each time the search text changes or a status change ends. Item and option switches
 * send the opposite status through callStatusApi, which writes it into the model object only after
 * the server accepts it and always redraws. One progress dialog serves the load and every status
 * call.
 */
package com.velrivex.restaurant.view.Inventory.Item;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.velrivex.restaurant.BaseFragment;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.model.inteventorylistapireposne.InventoryListResponse;
import com.velrivex.restaurant.model.inteventorylistapireposne.ItemList;
import com.velrivex.restaurant.model.inteventorylistapireposne.ItemOptionList;
import com.velrivex.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.velrivex.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.view.Inventory.Category.ItemOptionAdapter;
import com.velrivex.restaurant.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The restaurant's categories and items from the server, filtered by the search field, with the
 * items that are not active in the out-of-stock card. Switches turn items and their options active
 * or inactive on the server.
 */
public class ItemsFragment extends BaseFragment {
    @BindView(R.id.recyclerInventory)
    ShimmerRecyclerView recyclerInventory;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoInventory)
    TextView tvNoInventory;
    @BindView(R.id.rvOutOfStock)
    RecyclerView rvOutOfStock;
    @BindView(R.id.CardOutOfStock)
    CardView CardOutOfStock;
    @BindView(R.id.tvItemCount)
    TextView tvItemCount;
    @BindView(R.id.imgOutOfStock)
    ImageView imgOutOfStock;
    @BindView(R.id.rlOutOfStock)
    RelativeLayout rlOutOfStock;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgv_clear)
    ImageView imgv_clear;

    /**
     * Each onSubscribe shows it, and onNext, onError and onComplete dismiss it, for the load and
     * the status calls alike.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /** All that the server listed; alShown is the part that the search keeps. */
    List<PayloadInventoryListResponse> alInventory = new ArrayList<>();
    List<PayloadInventoryListResponse> alShown = new ArrayList<>();
    /**
     * showList clears and refills this list in place and never reassigns it, because the
     * out-of-stock adapter was built on this list object.
     */
    List<ItemList> alOutOfStock = new ArrayList<>();
    /**
     * Both adapters stay null until the first successful load.
     */
    ItemAdapter itemAdapter;
    SubItemAdapter outOfStockAdapter;
    /**
     * Empty until the load succeeds; it is passed to both adapters and to each options dialog for
     * the prices.
     */
    String currency = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_items, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the labels and listeners below, which use the bound fields.
        ButterKnife.bind(this, view);
        tvNoInventory.setText(appPrefrence.getLanguageString("LBL_NO_INVENTORY"));
        edtSearch.setHint(appPrefrence.getLanguageString("LBL_SEARCH"));
        recyclerInventory.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOutOfStock.setLayoutManager(new LinearLayoutManager(mActivity));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first successful load there are no adapters and showList would fail
                // on itemAdapter, so text typed then has no effect until the load calls showList.
                if (itemAdapter != null) {
                    showList();
                }
            }
        });
        // Runs on each view creation; InventoryFragment makes a new instance per tab click, so the
        // list is fetched again each time.
        callInventoryListApi();
    }

    @OnClick({R.id.imgv_clear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgv_clear:
                // Setting empty text fires the watcher, which shows the whole list again.
                edtSearch.setText("");
                break;
        }
    }

    private void callInventoryListApi() {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            // Offline, no request is sent and no adapters are built.
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }
        // Each call builds a new Retrofit on the shared OkHttpClient; the user id and language
        // code are "" when not stored.
        NetworkManager.createRetrofit().create(ApiService.class).callInventoryListApi(appPrefrence.getUserId(), appPrefrence.getLanguageString("LANGUAGE_CODE"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<InventoryListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the subscribing main thread at subscribe time, before the
                        // request starts on the io thread.
                        progressBar.show(mActivity, "");
                    }

                    @Override
                    public void onNext(Response<InventoryListResponse> response) {
                        progressBar.getDialog().dismiss();
                        // Both the HTTP code and the body's own status must be 200; an HTTP 200
                        // with another status shows nothing.
                        if (response.code() == 200) {
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                currency = response.body().getCurrency();
                                alInventory = response.body().getPayload();
                                // The adapters are built here rather than in onViewCreated, so the
                                // watcher's null check holds searches back until data exists.
                                itemAdapter = new ItemAdapter(alShown, mActivity, currency);
                                itemAdapter.setListener(new ItemAdapter.OnSelectPosition() {
                                    @Override
                                    public void onSelectPosition(int categoryPosition, int itemPosition) {
                                        changeItemStatus(alShown.get(categoryPosition).getItemList().get(itemPosition));
                                    }

                                    @Override
                                    public void onSelectDialogPosition(int categoryPosition, int itemPosition) {
                                        showItemOptions(alShown.get(categoryPosition).getItemList().get(itemPosition));
                                    }
                                });
                                recyclerInventory.setAdapter(itemAdapter);
                                // Rows here are items from every category, so a position maps
                                // straight into alOutOfStock.
                                outOfStockAdapter = new SubItemAdapter(alOutOfStock, mActivity, currency);
                                outOfStockAdapter.setListener(new SubItemAdapter.OnSelect() {
                                    @Override
                                    public void select(int position) {
                                        changeItemStatus(alOutOfStock.get(position));
                                    }

                                    @Override
                                    public void selectDialog(int position) {
                                        showItemOptions(alOutOfStock.get(position));
                                    }
                                });
                                rvOutOfStock.setAdapter(outOfStockAdapter);
                                // Applies any text typed while the list was loading.
                                showList();
                            }
                        } else {
                            // A non-200 code shows the "message" of the error body, or the
                            // server-problem text when that body is not such JSON.
                            GlobalMethods.errorResponse(mActivity, response, appPrefrence);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.getDialog().dismiss();
                        // Reached on a network failure or on a body that could not be converted.
                        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                    }

                    @Override
                    public void onComplete() {
                        progressBar.getDialog().dismiss();
                    }
                });
    }

    /**
     * Keeps the categories whose title holds the search text, and of the others the items whose
     * title holds it; then lists the items that are not active in the out-of-stock card.
     */
    private void showList() {
        // Trimmed and lowercased, like each title below, so matching ignores case and outer
        // spaces; an empty search matches every title.
        String search = edtSearch.getText().toString().trim().toLowerCase();
        List<PayloadInventoryListResponse> filtered = new ArrayList<>();
        // Rebuilt on every pass, so an item whose status changed moves into or out of the card.
        alOutOfStock.clear();
        // With search "piz", category "Pizza" is kept whole, "Drinks" with "Pizza soda" and "Cola"
        // becomes a part with only "Pizza soda", and "Salads" with no match is dropped.
        for (PayloadInventoryListResponse category : alInventory) {
            List<ItemList> items = new ArrayList<>();
            for (ItemList item : category.getItemList()) {
                if (item.getTitle().toLowerCase().contains(search)) {
                    items.add(item);
                }
                // Checked for every item, matching or not, so the card ignores the search; the
                // test is exact and case-sensitive.
                if (!item.getStatus().equals("active")) {
                    alOutOfStock.add(item);
                }
            }
            // A title match keeps the whole category, even items whose own titles do not match.
            if (category.getCategoryTitle().toLowerCase().contains(search)) {
                filtered.add(category);
            } else if (!items.isEmpty()) {
                // The part holds the same ItemList objects as alInventory, so a status set through
                // it is seen on the next pass.
                PayloadInventoryListResponse part = new PayloadInventoryListResponse();
                part.setCategoryTitle(category.getCategoryTitle());
                part.setItemList(items);
                filtered.add(part);
            }
        }
        itemAdapter.updateList(filtered);
        // The no-data view shows when nothing matches the search or the server listed no
        // categories.
        llNoData.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        outOfStockAdapter.notifyDataSetChanged();
        CardOutOfStock.setVisibility(alOutOfStock.isEmpty() ? View.GONE : View.VISIBLE);
        // With two inactive items, this reads as the label text followed by " (2)".
        tvItemCount.setText(appPrefrence.getLanguageString("LBL_OUT_OF_STOCK") + " (" + alOutOfStock.size() + ")");
    }

    private void changeItemStatus(final ItemList item) {
        // Only exactly "active" becomes "inactive"; any other value becomes "active".
        final String status = item.getStatus().equals("active") ? "inactive" : "active";
        callStatusApi(NetworkManager.createRetrofit().create(ApiService.class).callItemStatusApi(appPrefrence.getUserId(), item.getId(), status, appPrefrence.getLanguageString("LANGUAGE_CODE")), new Runnable() {
            @Override
            public void run() {
                // Runs only when the server took the change, so the model never shows a status the
                // server refused.
                item.setStatus(status);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // showList redraws both lists, moving the item into or out of the card and
                // resetting a switch the server refused.
                showList();
            }
        });
    }

    private void showItemOptions(ItemList item) {
        // The adapter and the click handler share this list, so a status set on an option shows on
        // the next redraw.
        final List<ItemOptionList> options = item.getItemOptionList();
        final ItemOptionAdapter optionAdapter = new ItemOptionAdapter(options, currency);
        optionAdapter.setListener(new ItemOptionAdapter.OnItemOptionClick() {
            @Override
            public void onItemOptionPosition(int position) {
                final ItemOptionList option = options.get(position);
                // Same flip rule as for items.
                final String status = option.getStatus().equals("active") ? "inactive" : "active";
                callStatusApi(NetworkManager.createRetrofit().create(ApiService.class).callItemOptionStatusApi(appPrefrence.getUserId(), option.getId(), status, appPrefrence.getLanguageString("LANGUAGE_CODE")), new Runnable() {
                    @Override
                    public void run() {
                        option.setStatus(status);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Only the dialog's list redraws, since option states play no part in
                        // showList.
                        optionAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The options list is built in code and used as the whole dialog body; the dialog has a
        // title but no buttons.
        RecyclerView rvOptions = new RecyclerView(mActivity);
        rvOptions.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOptions.setAdapter(optionAdapter);
        new AlertDialog.Builder(mActivity).setTitle(item.getTitle()).setView(rvOptions).show();
    }

    /**
     * Sends a status change; onSuccess runs when the server took it. Either way, and offline, redraw
     * draws the switches again, so one that was not taken goes back.
     */
    private void callStatusApi(Observable<Response<VerifyOtpApiResponse>> call, final Runnable onSuccess, final Runnable redraw) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
            redraw.run();
            return;
        }
        // The call is not sent until this subscribe.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressBar.show(mActivity, "");
                    }

                    @Override
                    public void onNext(Response<VerifyOtpApiResponse> response) {
                        progressBar.getDialog().dismiss();
                        if (response.code() == 200) {
                            // An HTTP 200 whose body status is not "200" skips onSuccess without a
                            // message, and the redraw below puts the switch back.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                onSuccess.run();
                            }
                        } else {
                            GlobalMethods.errorResponse(mActivity, response, appPrefrence);
                        }
                        // Runs after onSuccess, so the redraw shows the new status; after an HTTP
                        // error it restores the old one.
                        redraw.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.getDialog().dismiss();
                        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        redraw.run();
                    }

                    @Override
                    public void onComplete() {
                        progressBar.getDialog().dismiss();
                    }
                });
    }
}
