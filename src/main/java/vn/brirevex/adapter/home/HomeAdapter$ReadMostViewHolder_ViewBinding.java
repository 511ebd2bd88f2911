/*
 * Fills the single RecyclerView field of a HomeAdapter.ReadMostViewHolder from its row view and
 * nulls it on unbind. unbind throws on any call after the first, because the first clears target.
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class HomeAdapter$ReadMostViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ReadMostViewHolder target;

  @UiThread
  public HomeAdapter$ReadMostViewHolder_ViewBinding(HomeAdapter.ReadMostViewHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException if rv_read_most is missing from source or is not a
    // RecyclerView.
    target.rvReadMost = Utils.findRequiredViewAsType(source, R.id.rv_read_most, "field 'rvReadMost'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ReadMostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReadMost = null;
  }
}
