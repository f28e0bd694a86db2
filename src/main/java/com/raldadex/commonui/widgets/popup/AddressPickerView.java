/*
 * Cascading three-level place picker: a static, lazily parsed copy of the place data is shared by
 * all instances, and each wheel lists the entries of its level whose p matches the i of the item
 * selected on the wheel to its left. A selection updates the stored index and rebuilds every wheel
 * to its right at index 0, so the indices point into the current lists. confirm reads those
 * indices and hands the names and a joined address to the listener.
 */
package com.raldadex.commonui.widgets.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.raldadex.commonui.R;
import com.raldadex.commonui.widgets.PickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker: three wheels side by side, each listing the places inside
 * the one chosen to its left, and a confirm button above them. The places come from the assets
 * file address.json: {"province":[…], "city":[…], "district":[…]}, each entry {"i": code,
 * "n": name, "p": code of the place it lies in}.
 */
public class AddressPickerView extends LinearLayout {

    private static final String ADDRESS_FILE = "address.json";
    /**
     * Shared parsed data; loadCities and loadDistricts read it directly, so loadAddressData must
     * have run first, as the constructor ensures.
     */
    private static AddressData sAddressData;

    private final PickerView provincePicker;
    private final PickerView cityPicker;
    private final PickerView districtPicker;

    /**
     * Lists currently shown on each wheel; an index out of range, such as 0 on an empty list,
     * makes selected return null.
     */
    private List<AddressItem> provinces = new ArrayList<>();
    private List<AddressItem> cities = new ArrayList<>();
    private List<AddressItem> districts = new ArrayList<>();
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    private OnAddressPickerSureListener onAddressPickerSureListener;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setTextColor(ContextCompat.getColor(context, R.color.text_color_gren));
        int padding = (int) (12 * density);
        sure.setPadding(padding, padding, padding, padding);
        LayoutParams sureParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sureParams.gravity = Gravity.END;
        addView(sure, sureParams);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Tags 0, 1 and 2 go to PickerView and come back in onSelect to tell the wheels apart;
        // equal weights give each a third of the width.
        provincePicker = addWheel(wheels, 0);
        cityPicker = addWheel(wheels, 1);
        districtPicker = addWheel(wheels, 2);

        // One listener for all three wheels. A province change resets both lower indices, and
        // loadCities also rebuilds districts; a city change resets only the district index.
        PickerView.onSelectListener listener = new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int index, int tag) {
                if (tag == 0) {
                    provinceIndex = index;
                    cityIndex = 0;
                    districtIndex = 0;
                    loadCities();
                } else if (tag == 1) {
                    cityIndex = index;
                    districtIndex = 0;
                    loadDistricts();
                } else {
                    districtIndex = index;
                }
            }
        };
        provincePicker.setOnSelectListener(listener);
        cityPicker.setOnSelectListener(listener);
        districtPicker.setOnSelectListener(listener);

        // Parsed once per process on success; if the file is missing or unreadable, provinces
        // stays empty and every wheel shows nothing.
        AddressData data = loadAddressData(context);
        if (data != null && data.province != null) {
            provinces = data.province;
        }
        // Province wheel first, then the cascade: cities from the first province and, through
        // loadDistricts, districts from the first city.
        setWheel(provincePicker, provinces, provinceIndex, 0);
        loadCities();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSureListener = listener;
    }

    private PickerView addWheel(LinearLayout parent, int tag) {
        PickerView picker = new PickerView(getContext());
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        parent.addView(picker, params);
        setWheel(picker, new ArrayList<AddressItem>(), 0, tag);
        return picker;
    }

    private void setWheel(PickerView picker, List<AddressItem> items, int index, int tag) {
        List<String> names = new ArrayList<>();
        for (AddressItem item : items) {
            names.add(item.n);
        }
        picker.setData(names, index, 18, 14, 0, tag);
    }

    private void loadCities() {
        // selected gives null for an empty province list, which childrenOf turns into an empty
        // list.
        cities = childrenOf(sAddressData == null ? null : sAddressData.city, selected(provinces, provinceIndex));
        setWheel(cityPicker, cities, cityIndex, 1);
        loadDistricts();
    }

    private void loadDistricts() {
        districts = childrenOf(sAddressData == null ? null : sAddressData.district, selected(cities, cityIndex));
        setWheel(districtPicker, districts, districtIndex, 2);
    }

    private static AddressItem selected(List<AddressItem> items, int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * Linear scan over every entry of the level, keeping input order; a parent without a code, or
     * an item whose p is null, matches nothing.
     */
    private static List<AddressItem> childrenOf(List<AddressItem> all, AddressItem parent) {
        List<AddressItem> children = new ArrayList<>();
        if (all == null || parent == null || parent.i == null) {
            return children;
        }
        for (AddressItem item : all) {
            if (parent.i.equals(item.p)) {
                children.add(item);
            }
        }
        return children;
    }

    /**
     * Reports the chosen names and the whole address; a city named like its province (Beijing,
     * Shanghai, …) appears once in the address.
     */
    private void confirm() {
        AddressItem province = selected(provinces, provinceIndex);
        AddressItem city = selected(cities, cityIndex);
        AddressItem district = selected(districts, districtIndex);
        String p = province == null ? "" : province.n;
        String c = city == null ? "" : city.n;
        String a = district == null ? "" : district.n;
        StringBuilder address = new StringBuilder(p);
        // Example: province "A", city "A", district "B" gives "AB"; with city "C" it gives "ACB".
        // A missing level contributes "".
        if (!c.equals(p)) {
            address.append(c);
        }
        address.append(a);
        if (onAddressPickerSureListener != null) {
            onAddressPickerSureListener.onSureClick(p, c, a, address.toString());
        }
    }

    /**
     * Synchronized on the class so pickers built on different threads parse the file at most once
     * between them; a failure leaves the cache null and the next call tries again.
     */
    protected static synchronized AddressData loadAddressData(Context context) {
        if (sAddressData != null) {
            return sAddressData;
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ADDRESS_FILE), StandardCharsets.UTF_8))) {
            String line;
            // Lines are joined without separators; whitespace between JSON tokens is not
            // significant, so the parsed result is the same.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // Gson gives null for empty input, which also leaves the cache empty.
            sAddressData = new Gson().fromJson(sb.toString(), AddressData.class);
        } catch (IOException | RuntimeException e) {
            // Without the file the wheels stay empty and confirm reports empty names.
            sAddressData = null;
        }
        return sAddressData;
    }

    public interface OnAddressPickerSureListener {
        /**
         * @param p       province name
         * @param c       city name
         * @param a       district (area) name
         * @param address the whole address, e.g. "浙江省杭州市西湖区"
         */
        void onSureClick(String p, String c, String a, String address);
    }

    protected static class AddressData {
        public List<AddressItem> province;
        public List<AddressItem> city;
        public List<AddressItem> district;
    }

    /**
     * Gson fills these fields by name, so they must match the keys in address.json.
     */
    protected static class AddressItem {
        /** code */
        public String i;
        /** name */
        public String n;
        /** code of the enclosing place */
        public String p;
    }
}
