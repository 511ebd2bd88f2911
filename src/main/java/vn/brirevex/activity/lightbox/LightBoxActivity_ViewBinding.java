/*
 * Connects the five views of LightBoxActivity's layout to its fields and releases them on unbind.
 * The constructor checks each view's id and class against the window's view tree.
 */
package vn.brirevex.activity.lightbox;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;

public class LightBoxActivity_ViewBinding implements Unbinder {
  private LightBoxActivity target;

  @UiThread
  public LightBoxActivity_ViewBinding(LightBoxActivity target) {
    // Uses the decor view as the root, so the lookups only work after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightBoxActivity_ViewBinding(LightBoxActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the view is absent or of another
    // class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The full-screen PlayerView must exist in the layout even while it is hidden, because the
    // lookup is required.
    target.playerViewFull = Utils.findRequiredViewAsType(source, R.id.player_view_full, "field 'playerViewFull'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightBoxActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rvVideos = null;
    target.progressLoading = null;
    target.tvError = null;
    target.playerViewFull = null;
  }
}
