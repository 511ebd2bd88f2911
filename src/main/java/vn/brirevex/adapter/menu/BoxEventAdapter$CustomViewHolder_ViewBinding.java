/*
 * Finds the image, title, time text and time container of an event row inside a source view and
 * stores them in the holder's fields, then clears all four on unbind. All lookups happen in the
 * constructor, so a layout missing any of these ids fails at once; unbind throws if it is called
 * twice.
 */
package vn.brirevex.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class BoxEventAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private BoxEventAdapter.CustomViewHolder target;

  @UiThread
  public BoxEventAdapter$CustomViewHolder_ViewBinding(BoxEventAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // layoutTime is the container that BoxEventAdapter hides or shows as a whole, with tvTime
    // inside it.
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxEventAdapter.CustomViewHolder target = this.target;
    // The local copy lets the method refuse a second call yet still null the fields after clearing
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.layoutTime = null;
  }
}
