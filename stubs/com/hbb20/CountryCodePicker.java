package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for com.hbb20's CountryCodePicker, whose served versions lack setLabel(String, String,
 * String). Shows the selected calling code; a tap opens the countries with their codes from
 * libphonenumber, filtered by a search field.
 */
public class CountryCodePicker extends AppCompatTextView {
    private final List<Country> countries = new ArrayList<>();
    private int countryCode;
    private OnCountryChangeListener listener;
    private String title = "", searchHint = "", noResultText = "";

    /**
     * Only this two-argument constructor exists, and attrs reach only the TextView, so the
     * library's XML attributes such as ccp_defaultNameCode are ignored here, while the library
     * reads them.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            // Country names come from Locale's display names and no flag is drawn, unlike the
            // library, which shows a flag beside the code by default and uses its own country
            // list.
            countries.add(new Country(new Locale("", region).getDisplayCountry(), util.getCountryCodeForRegion(region)));
        }
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
        int deviceCode = util.getCountryCodeForRegion(Locale.getDefault().getCountry());
        setCountryCode(deviceCode != 0 ? deviceCode : countries.get(0).code);
        setOnClickListener(v -> showCountries());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + countryCode;
    }

    /** The size in pixels. */
    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public void setLabel(String title, String searchHint, String noResultText) {
        this.title = title;
        this.searchHint = searchHint;
        this.noResultText = noResultText;
    }

    private void setCountryCode(int code) {
        countryCode = code;
        setText(getSelectedCountryCodeWithPlus());
    }

    private void showCountries() {
        Context context = getContext();
        final EditText search = new EditText(context);
        search.setHint(searchHint);
        final TextView noResult = new TextView(context);
        noResult.setText(noResultText);
        noResult.setVisibility(GONE);
        final ArrayAdapter<Country> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(countries));
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(noResult);
        layout.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout).show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().toLowerCase();
                adapter.clear();
                for (Country country : countries) {
                    if (country.toString().toLowerCase().contains(text)) {
                        adapter.add(country);
                    }
                }
                noResult.setVisibility(adapter.isEmpty() ? VISIBLE : GONE);
            }
        });
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            setCountryCode(adapter.getItem(position).code);
            dialog.dismiss();
            if (listener != null) {
                listener.onCountrySelected();
            }
        });
    }

    private static class Country {
        final String name;
        final int code;

        Country(String name, int code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String toString() {
            return name + " (+" + code + ")";
        }
    }

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }
}
