/*
 * Looks up each of the view holder's eleven view fields by id in the row's view and assigns them,
 * then clears them again when unbind is called. The constructor must run first: it stores the
 * holder, and that stored reference is what unbind checks and then releases. Both steps only write
 * public fields of the holder. They do not change the views themselves.
 */
package vn.brirevex.adapter.tivi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayBold;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;
import vn.brirevex.view.font.SanFranciscoDisplaySemibold;

public class ListLiveTvBoxAdapter$BoxLiveTiviViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind, so null means the bindings have
     * already been cleared.
     */
    private ListLiveTvBoxAdapter.BoxLiveTiviViewHolder target;

    @UiThread
    public ListLiveTvBoxAdapter$BoxLiveTiviViewHolder_ViewBinding(ListLiveTvBoxAdapter.BoxLiveTiviViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the row or the view is not
        // of the given class; the quoted text names the field in that error message.
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", SanFranciscoDisplayBold.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplaySemibold.class);
        target.tvViewCalendar = Utils.findRequiredViewAsType(source, R.id.tv_view_calendar, "field 'tvViewCalendar'", TextView.class);
        target.btnViewCalendar = Utils.findRequiredViewAsType(source, R.id.btn_view_calendar, "field 'btnViewCalendar'", LinearLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvShowingTitle = Utils.findRequiredViewAsType(source, R.id.tv_showing_title, "field 'tvShowingTitle'", SanFranciscoDisplayMedium.class);
        target.tvShowingContent = Utils.findRequiredViewAsType(source, R.id.tv_showing_content, "field 'tvShowingContent'", TextView.class);
        target.layoutShowing = Utils.findRequiredViewAsType(source, R.id.layout_showing, "field 'layoutShowing'", LinearLayout.class);
        // This writes the holder's own LinearLayout field named itemView, which hides
        // RecyclerView.ViewHolder's itemView; the base field is left unchanged.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListLiveTvBoxAdapter.BoxLiveTiviViewHolder target = this.target;
        // A second call to unbind fails here instead of silently nulling fields of a holder that
        // is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped before the fields are cleared, so a later call sees null
        // and throws.
        this.target = null;

        // Nulling every bound field drops the holder's references to the views.
        target.tvChannelName = null;
        target.ivImage = null;
        target.layoutPlayer = null;
        target.tvTitle = null;
        target.tvViewCalendar = null;
        target.btnViewCalendar = null;
        target.ivVideo = null;
        target.tvShowingTitle = null;
        target.tvShowingContent = null;
        target.layoutShowing = null;
        target.itemView = null;
    }
}
