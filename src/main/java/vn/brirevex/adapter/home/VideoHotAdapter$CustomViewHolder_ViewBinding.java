/*
 * Puts each widget of a hot-video row onto the matching public field of
 * VideoHotAdapter.CustomViewHolder, and clears those fields again later. The constructor looks up
 * seven views by id under the row's root and casts each one to its field's type. unbind drops the
 * holder reference before it nulls the fields, so it can run only once.
 */
package vn.brirevex.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class VideoHotAdapter$CustomViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled. It becomes null once unbind has run, and that null is how a repeated
     * unbind is detected.
     */
    private VideoHotAdapter.CustomViewHolder target;

    @UiThread
    public VideoHotAdapter$CustomViewHolder_ViewBinding(VideoHotAdapter.CustomViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the inflated
        // layout or the view has a different type, so a layout mismatch fails as soon as the
        // holder is built.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplaySemibold.class);
        target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
        target.rippleBtnZoneName = Utils.findRequiredViewAsType(source, R.id.ripple_btn_zone_name, "field 'rippleBtnZoneName'", RippleView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoHotAdapter.CustomViewHolder target = this.target;
        // A second unbind call lands here and throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.ivPlay = null;
        target.tvTitle = null;
        target.tvZoneName = null;
        target.rippleBtnZoneName = null;
        target.tvViewCount = null;
        target.itemView = null;
    }
}
