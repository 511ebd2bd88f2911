/*
 * Looks up sixteen child views of a row view by resource id, stores each one in the matching field
 * of a HomeAdapter.BoxEventViewHolder, and clears them again on request. The constructor does
 * every lookup at once, so the holder's fields are filled as soon as this object exists. unbind()
 * nulls the same fields, drops the holder reference, and may run only once per binder. The row has
 * a box name plus five numbered news slots, each with an image, a title and a containing layout.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class HomeAdapter$BoxEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is non-null from construction until unbind(), and unbind()
   * treats null here as a sign of a repeated call.
   */
  private HomeAdapter.BoxEventViewHolder target;

  @UiThread
  public HomeAdapter$BoxEventViewHolder_ViewBinding(HomeAdapter.BoxEventViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source. It throws IllegalStateException, naming the quoted
    // field, if the id is absent or the view is not the requested class, so a layout change that
    // drops or retypes one of these views fails here at bind time instead of later.
    target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tvBoxName'", SanFranciscoDisplayBold.class);
    target.iv1stNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_1st_news_image, "field 'iv1stNewsImage'", ImageView.class);
    target.tv1stNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_1st_news_title, "field 'tv1stNewsTitle'", SanFranciscoDisplayBold.class);
    target.layout1stNews = Utils.findRequiredViewAsType(source, R.id.layout_1st_news, "field 'layout1stNews'", LinearLayout.class);
    target.iv2ndNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_2nd_news_image, "field 'iv2ndNewsImage'", ImageView.class);
    // From the second slot on, titles are expected to be SanFranciscoDisplayRegular, while the box
    // name and the first slot's title use SanFranciscoDisplayBold; the layout must match or the
    // class check throws.
    target.tv2ndNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_2nd_news_title, "field 'tv2ndNewsTitle'", SanFranciscoDisplayRegular.class);
    target.layout2ndNews = Utils.findRequiredViewAsType(source, R.id.layout_2nd_news, "field 'layout2ndNews'", LinearLayout.class);
    target.iv3rdNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_3rd_news_image, "field 'iv3rdNewsImage'", ImageView.class);
    target.tv3rdNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_3rd_news_title, "field 'tv3rdNewsTitle'", SanFranciscoDisplayRegular.class);
    target.layout3rdNews = Utils.findRequiredViewAsType(source, R.id.layout_3rd_news, "field 'layout3rdNews'", LinearLayout.class);
    target.iv4thNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_4th_news_image, "field 'iv4thNewsImage'", ImageView.class);
    target.tv4thNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_4th_news_title, "field 'tv4thNewsTitle'", SanFranciscoDisplayRegular.class);
    target.layout4thNews = Utils.findRequiredViewAsType(source, R.id.layout_4th_news, "field 'layout4thNews'", LinearLayout.class);
    target.iv5thNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_5th_news_image, "field 'iv5thNewsImage'", ImageView.class);
    target.tv5thNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_5th_news_title, "field 'tv5thNewsTitle'", SanFranciscoDisplayRegular.class);
    target.layout5thNews = Utils.findRequiredViewAsType(source, R.id.layout_5th_news, "field 'layout5thNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BoxEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoxName = null;
    target.iv1stNewsImage = null;
    target.tv1stNewsTitle = null;
    target.layout1stNews = null;
    target.iv2ndNewsImage = null;
    target.tv2ndNewsTitle = null;
    target.layout2ndNews = null;
    target.iv3rdNewsImage = null;
    target.tv3rdNewsTitle = null;
    target.layout3rdNews = null;
    target.iv4thNewsImage = null;
    target.tv4thNewsTitle = null;
    target.layout4thNews = null;
    target.iv5thNewsImage = null;
    target.tv5thNewsTitle = null;
    target.layout5thNews = null;
  }
}
