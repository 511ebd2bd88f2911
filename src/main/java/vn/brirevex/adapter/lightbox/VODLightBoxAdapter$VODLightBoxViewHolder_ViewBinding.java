/*
 * Fills the 25 public view fields of a VODLightBoxViewHolder from the row layout passed as source,
 * and clears the same 25 fields on unbind. The constructor runs every lookup at once, so the
 * layout must contain each id with a compatible view class or construction fails. Unbind holds the
 * target only until its first call. After that the binding is spent, and further calls throw
 * instead of clearing fields a second time.
 */
package vn.brirevex.adapter.lightbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.utils.RippleViewLinear;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VODLightBoxAdapter$VODLightBoxViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields are written. It is null after unbind, and the unbind guard
     * checks for that.
     */
    private VODLightBoxAdapter.VODLightBoxViewHolder target;

    /**
     * Must run on the UI thread, since it reads views from a live hierarchy. Each lookup below
     * assigns straight into a holder field, so the field order here does not matter.
     */
    @UiThread
    public VODLightBoxAdapter$VODLightBoxViewHolder_ViewBinding(VODLightBoxAdapter.VODLightBoxViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails if its id is absent or its view has a different
        // class. The message names the field it was meant for.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
        target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SanFranciscoDisplayBold.class);
        target.tvSapo = Utils.findRequiredViewAsType(source, R.id.tv_sapo, "field 'tvSapo'", TextView.class);
        target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
        // vSeparator uses findRequiredView with no class, so any View type is accepted and no cast
        // check is made.
        target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
        target.rippleBtnShareFb = Utils.findRequiredViewAsType(source, R.id.ripple_btn_share_fb, "field 'rippleBtnShareFb'", RippleViewLinear.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.rippleBtnComment = Utils.findRequiredViewAsType(source, R.id.ripple_btn_comment, "field 'rippleBtnComment'", RippleViewLinear.class);
        target.icLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'icLike'", ImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.rippleBtnLike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_like, "field 'rippleBtnLike'", RippleViewLinear.class);
        target.icDislike = Utils.findRequiredViewAsType(source, R.id.ic_dislike, "field 'icDislike'", ImageView.class);
        target.tvDislikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tvDislikeCount'", TextView.class);
        target.rippleBtnDislike = Utils.findRequiredViewAsType(source, R.id.ripple_btn_dislike, "field 'rippleBtnDislike'", RippleViewLinear.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.layoutViewCount = Utils.findRequiredViewAsType(source, R.id.layout_view_count, "field 'layoutViewCount'", LinearLayout.class);
        target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", LinearLayout.class);
        // The two overlay views are also untyped and are read as plain View fields.
        target.viewOverlayAction = Utils.findRequiredView(source, R.id.view_overlay_action, "field 'viewOverlayAction'");
        target.seekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'seekProgress'", SeekBar.class);
        target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    }

    /**
     * Callers overriding this must call through to it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the guard and the field
        // nulling below both work on one reference.
        VODLightBoxAdapter.VODLightBoxViewHolder target = this.target;
        // A second unbind lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so any repeated call fails fast on the guard
        // above.
        this.target = null;

        // Setting every view field to null stops the holder from keeping the row's views reachable
        // once unbinding is done.
        target.ivBackground = null;
        target.progressLoading = null;
        target.btnPlay = null;
        target.layoutPlayer = null;
        target.tvTitle = null;
        target.tvSapo = null;
        target.tvZoneName = null;
        target.vSeparator = null;
        target.tvTime = null;
        target.tvShareCount = null;
        target.rippleBtnShareFb = null;
        target.tvCommentCount = null;
        target.rippleBtnComment = null;
        target.icLike = null;
        target.tvLikeCount = null;
        target.rippleBtnLike = null;
        target.icDislike = null;
        target.tvDislikeCount = null;
        target.rippleBtnDislike = null;
        target.tvViewCount = null;
        target.layoutViewCount = null;
        target.layoutAction = null;
        target.viewOverlayAction = null;
        target.seekProgress = null;
        target.viewOverlay = null;
    }
}
