/*
 * Fills the view fields of SearchActivity by finding each one by id under a root view and casting
 * it to the field's type, and clears them again in unbind. A missing view, or one of a different
 * type, makes the lookup fail with the quoted field name in its message. The constructor binds at
 * once; unbind may run only once, and afterwards every bound field is null.
 */
package vn.brirevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.brirevex.R;
import vn.brirevex.utils.RippleView;
import vn.brirevex.view.ProgressWheel;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the search runs under the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RippleView.class);
    target.layoutActionbarMain = Utils.findRequiredViewAsType(source, R.id.layout_actionbar_main, "field 'layoutActionbarMain'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.radioSearchNews = Utils.findRequiredViewAsType(source, R.id.radio_search_news, "field 'radioSearchNews'", RadioButton.class);
    target.radioSearchVideo = Utils.findRequiredViewAsType(source, R.id.radio_search_video, "field 'radioSearchVideo'", RadioButton.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressWheel.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", RippleView.class);
  }

  /**
   * A subclass that overrides unbind must call this version so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.layoutActionbarMain = null;
    target.appbar = null;
    target.edtSearch = null;
    target.radioSearchNews = null;
    target.radioSearchVideo = null;
    target.rvResult = null;
    target.progressLoading = null;
    target.tvError = null;
    target.layoutContainer = null;
    target.btnSearch = null;
  }
}
