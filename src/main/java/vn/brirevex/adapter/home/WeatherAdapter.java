/*
 * Shows one row per Weather entry, with a city label and a temperature followed by the Celsius
 * sign. onBindViewHolder passes the position to setData, which reads the shared list and fills the
 * views bound by id. Entries missing either value have their row layout hidden rather than shown
 * half empty.
 */
package vn.brirevex.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.brirevex.R;
import vn.brirevex.models.Weather;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

/**
 * Weather of city
 *
 */

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.CustomViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied; the row count and every bind read it live.
     */
    private ArrayList<Weather> mWeatherList;

    /**
     * Constructor
     *
     * @param weatherList Weather list
     */
    public WeatherAdapter(Context context, ArrayList<Weather> weatherList) {
        this.mContext = context;
        this.mWeatherList = weatherList;
    }

    @Override
    public int getItemCount() {
        return mWeatherList.size();
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        customViewHolder.setData(i);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemViewLayout = LayoutInflater.from(mContext).inflate(R.layout.item_weather_of_city, viewGroup, false);
        return new CustomViewHolder(itemViewLayout);
    }

    /**
     * Custom view-holder
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Butter knife
         */
        @BindView(R.id.tv_city_name)
        public SanFranciscoDisplayBold tvCityName;

        @BindView(R.id.tv_city_temperature)
        public SanFranciscoDisplayRegular tvCityTemperature;

        @BindView(R.id.item_view)
        public LinearLayout itemView;

        /**
         * Constructor
         *
         * @param view
         */
        private CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Set data for each item
         *
         * @param position
         */
        private void setData(int position) {
            final Weather weather = mWeatherList.get(position);

            // The label shows the location code exactly as stored, with no lookup of a display
            // name.
            String cityName = weather.getLocationCode();
            String temperature = weather.getTemperature();
            // Both strings must be non-null and non-empty. For example, code "ABC" with
            // temperature "31" shows "ABC" and "31℃", while an empty temperature hides the row.
            if (cityName != null && !cityName.isEmpty() && temperature != null && !temperature.isEmpty()) {
                // Restored to VISIBLE because a recycled holder may have been hidden for an
                // earlier entry.
                itemView.setVisibility(View.VISIBLE);

                tvCityName.setText(cityName);
                // The degree sign is appended to the raw string, so the stored temperature must
                // not carry its own unit.
                tvCityTemperature.setText(temperature + "℃");
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
