/*
 * Fills DialogPlayer's seven view fields from a source view and clears them again. The constructor
 * sets each field with findRequiredViewAsType, which throws, naming the field, if an id is missing
 * or its view has another type. All seven lookups must succeed before DialogPlayer.initUI attaches
 * its listeners. unbind takes the stored target, clears the reference and nulls every bound field.
 */
package vn.brirevex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;

public class DialogPlayer_ViewBinding implements Unbinder {
  private DialogPlayer target;

  @UiThread
  public DialogPlayer_ViewBinding(DialogPlayer target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RippleView.class);
    target.ivBackgound = Utils.findRequiredViewAsType(source, R.id.iv_backgound, "field 'ivBackgound'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.layoutPlayerControl = Utils.findRequiredViewAsType(source, R.id.layout_player_controler, "field 'layoutPlayerControl'", RelativeLayout.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPlayer target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivBackgound = null;
    target.playerView = null;
    target.progressLoading = null;
    target.ivPlay = null;
    target.layoutPlayerControl = null;
    target.layoutPlayer = null;
  }
}
