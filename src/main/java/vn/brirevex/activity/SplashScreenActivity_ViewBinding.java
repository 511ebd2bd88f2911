/*
 * Binds the splash image of SplashScreenActivity into its ivLoadingImage field. The view is looked
 * up in the window's decor view unless a source view is given. unbind clears that field and the
 * stored target, so a second unbind throws.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

/**
 * Binds the splash image of SplashScreenActivity; unbind() clears it once.
 */
public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.ivLoadingImage = Utils.findRequiredViewAsType(source, R.id.iv_loading_image, "field 'ivLoadingImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoadingImage = null;
  }
}
