/*
 * Connects the views of TiviActivity's layout to its public fields and releases them again. The
 * constructor looks each view up by id and checks its class. unbind, called once when the screen
 * no longer needs the views, sets every field back to null.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;

/**
 * ButterKnife.bind on the activity creates this class and assigns the activity's fields directly,
 * so those fields must stay visible from this package.
 */
public class TiviActivity_ViewBinding implements Unbinder {
  private TiviActivity target;

  @UiThread
  public TiviActivity_ViewBinding(TiviActivity target) {
    // The search root is the window's decor view. The layout must already be set when this runs,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiviActivity_ViewBinding(TiviActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.layoutFullScreen = Utils.findRequiredViewAsType(source, R.id.layout_full_screen, "field 'layoutFullScreen'", RelativeLayout.class);
    target.playerViewFull = Utils.findRequiredViewAsType(source, R.id.player_view_full, "field 'playerViewFull'", PlayerView.class);
    target.btnBackLandscape = Utils.findRequiredViewAsType(source, R.id.btn_back_landscape, "field 'btnBackLandscape'", RippleView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.btnFullScreen = Utils.findRequiredViewAsType(source, R.id.btn_full_screen, "field 'btnFullScreen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiviActivity target = this.target;
    // target is cleared before the fields, so a second unbind stops here with an exception instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvError = null;
    target.layoutFullScreen = null;
    target.playerViewFull = null;
    target.btnBackLandscape = null;
    target.progressLoading = null;
    target.btnPlay = null;
    target.btnFullScreen = null;
  }
}
