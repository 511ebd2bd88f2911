/*
 * Binds the single RecyclerView of a HomeAdapter.BoxTrendViewHolder row from its view and clears
 * it again in unbind(), which throws IllegalStateException if called a second time.
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class HomeAdapter$BoxTrendViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BoxTrendViewHolder target;

  @UiThread
  public HomeAdapter$BoxTrendViewHolder_ViewBinding(HomeAdapter.BoxTrendViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if rv_hash_tag is missing from source or is not a
    // RecyclerView.
    target.rvHashTag = Utils.findRequiredViewAsType(source, R.id.rv_hash_tag, "field 'rvHashTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BoxTrendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHashTag = null;
  }
}
