/*
 * Reads the region tree from the city.json asset off the main thread, then on the main thread
 * either reports failure or opens a picker with up to three wheels. The strings passed to execute
 * become the preselection and are matched by prefix against province, city and county names when
 * the wheels are built. Three indexes track the current path through the tree. Turning a wheel
 * resets every wheel below it to its first item and refills it from the new parent. Confirm hands
 * the chosen Province, City and County to the callback; County is null when counties are hidden or
 * the city has none.
 */
package com.lorrevel.common_base.pickers.picker;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrevel.common_base.pickers.entity.City;
import com.lorrevel.common_base.pickers.entity.County;
import com.lorrevel.common_base.pickers.entity.Province;
import com.lorrevel.common_base.pickers.util.LogUtils;
import com.lorrevel.common_base.pickers.widget.WheelView;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the regions from assets/city.json in the background, then shows a province / city / county picker.
 * execute(province, city, county) names the preselected items (each may be left out).
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private Callback callback;
    /**
     * Empty until doInBackground stores the execute arguments, so without arguments indexOf finds
     * no preselection.
     */
    private String[] selected = new String[0];

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // Stored here and read later, when the picker builds its wheels after onPostExecute.
        selected = params;
        // try-with-resources closes the reader whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            List<Province> data = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            // Gson returns null for an empty document; mapping that to an empty list sends it down
            // the same failure path as no data.
            return data == null ? new ArrayList<>() : data;
        } catch (Exception e) {
            LogUtils.error("city.json====》" + e);
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        // An empty list stands for a missing asset, a parse error or an empty array alike.
        if (provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        new AddressPicker(activity, provinces).show();
    }

    /**
     * Returns the index of the first name that starts with selected[which]. A short array, a null
     * or empty entry, or no match all give 0. For example, names ["Alpha North", "Beta"] with
     * selected {"Beta"} and which 0 give 1.
     */
    private static int indexOf(List<String> names, String[] selected, int which) {
        if (selected.length > which && selected[which] != null && !selected[which].isEmpty()) {
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).startsWith(selected[which])) {
                    return i;
                }
            }
        }
        return 0;
    }

    private class AddressPicker extends WheelPicker {
        private final List<Province> provinces;
        /**
         * The current path through the tree: cityIndex points into the current province's cities
         * and countyIndex into the current city's counties, so both must be reset whenever a
         * parent changes.
         */
        private int provinceIndex, cityIndex, countyIndex;
        private WheelView cityView;
        private WheelView countyView;

        AddressPicker(Activity activity, List<Province> provinces) {
            super(activity);
            this.provinces = provinces;
            // Weights give each added wheel an equal share of the row width.
            setWeightEnable(true);
        }

        private List<String> provinceNames() {
            List<String> names = new ArrayList<>();
            for (Province province : provinces) {
                names.add(province.getAreaName());
            }
            return names;
        }

        /**
         * Depends on provinceIndex, so that index must be set before city names are read.
         */
        private List<City> cities() {
            return provinces.get(provinceIndex).getCities();
        }

        private List<String> cityNames() {
            List<String> names = new ArrayList<>();
            for (City city : cities()) {
                names.add(city.getAreaName());
            }
            return names;
        }

        private List<County> counties() {
            List<City> cities = cities();
            // A province with no cities gives an empty county list instead of reading
            // cities.get(cityIndex).
            return cities.isEmpty() ? new ArrayList<>() : cities.get(cityIndex).getCounties();
        }

        private List<String> countyNames() {
            List<String> names = new ArrayList<>();
            for (County county : counties()) {
                names.add(county.getAreaName());
            }
            return names;
        }

        @Override
        protected View makeCenterView() {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);

            // The order matters: cityNames depends on provinceIndex and countyNames on cityIndex,
            // so each index is found before the next list is built.
            provinceIndex = indexOf(provinceNames(), selected, 0);
            cityIndex = indexOf(cityNames(), selected, 1);
            countyIndex = indexOf(countyNames(), selected, 2);

            // All three wheels are built even when some are hidden, so the listeners and index
            // state work the same way; hiding only skips adding a wheel to the layout.
            WheelView provinceView = createWheelView();
            provinceView.setItems(provinceNames(), provinceIndex);
            cityView = createWheelView();
            cityView.setItems(cityNames(), cityIndex);
            countyView = createWheelView();
            countyView.setItems(countyNames(), countyIndex);
            if (!hideProvince) {
                layout.addView(provinceView, wheelParams());
            }
            layout.addView(cityView, wheelParams());
            if (!hideCounty) {
                layout.addView(countyView, wheelParams());
            }

            // A new province invalidates both lower indexes, so they go to 0 and the lower wheels
            // are refilled; setItems does not fire the select listener, so the refills do not
            // cascade.
            provinceView.setOnItemSelectListener(index -> {
                provinceIndex = index;
                cityIndex = 0;
                countyIndex = 0;
                cityView.setItems(cityNames(), 0);
                countyView.setItems(countyNames(), 0);
            });
            // A new city only invalidates the county index and the county wheel.
            cityView.setOnItemSelectListener(index -> {
                cityIndex = index;
                countyIndex = 0;
                countyView.setItems(countyNames(), 0);
            });
            countyView.setOnItemSelectListener(index -> countyIndex = index);
            return layout;
        }

        @Override
        protected void onSubmit() {
            Province province = provinces.get(provinceIndex);
            List<County> counties = counties();
            // Null when the county wheel is hidden or the current city has no counties.
            County county = hideCounty || counties.isEmpty() ? null : counties.get(countyIndex);
            callback.onAddressPicked(province, cities().get(cityIndex), county);
        }
    }
}
