/*
 * Binds six views of a HomeAdapter.BoxWeatherViewHolder row into the holder: a weather logo, one
 * video entry with its title, image and layout, a RecyclerView of per-city rows, and the outer
 * weather layout. unbind() nulls them again and can run only once.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class HomeAdapter$BoxWeatherViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BoxWeatherViewHolder target;

  @UiThread
  public HomeAdapter$BoxWeatherViewHolder_ViewBinding(HomeAdapter.BoxWeatherViewHolder target,
      View source) {
    this.target = target;

    target.ivLogoWeather = Utils.findRequiredViewAsType(source, R.id.iv_logo_weather, "field 'ivLogoWeather'", ImageView.class);
    // The field named tvVideoTitle is bound to the generic id tv_title. Because the search is
    // limited to source, another row type that reuses tv_title does not conflict, but renaming the
    // id in this layout breaks this line.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvVideoTitle'", SanFranciscoDisplayMedium.class);
    target.ivVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'ivVideoImage'", ImageView.class);
    target.layoutVideoTop1 = Utils.findRequiredViewAsType(source, R.id.layout_video_top1, "field 'layoutVideoTop1'", LinearLayout.class);
    target.rvListWeatherOfCity = Utils.findRequiredViewAsType(source, R.id.rv_list_weather_of_city, "field 'rvListWeatherOfCity'", RecyclerView.class);
    target.layoutWeather = Utils.findRequiredViewAsType(source, R.id.layout_weather, "field 'layoutWeather'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BoxWeatherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoWeather = null;
    target.tvVideoTitle = null;
    target.ivVideoImage = null;
    target.layoutVideoTop1 = null;
    target.rvListWeatherOfCity = null;
    target.layoutWeather = null;
  }
}
