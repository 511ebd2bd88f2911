/*
 * Binds the city name, temperature and item_view layout of a weather row to
 * WeatherAdapter.CustomViewHolder, checking each against its font view or layout type, and nulls
 * them again on unbind.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class WeatherAdapter$CustomViewHolder_ViewBinding implements Unbinder {

    private WeatherAdapter.CustomViewHolder target;

    @UiThread
    public WeatherAdapter$CustomViewHolder_ViewBinding(WeatherAdapter.CustomViewHolder target, View source) {
        this.target = target;

        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", SanFranciscoDisplayBold.class);
        target.tvCityTemperature = Utils.findRequiredViewAsType(source, R.id.tv_city_temperature, "field 'tvCityTemperature'", SanFranciscoDisplayRegular.class);
        // Fills the holder's own itemView field with the item_view LinearLayout found under the
        // row root, not with the root itself.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherAdapter.CustomViewHolder target = this.target;
        // The reference was cleared by the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCityName = null;
        target.tvCityTemperature = null;
        target.itemView = null;
    }
}
