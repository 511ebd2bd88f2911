/*
 * Fills the single RecyclerView field of a HomeAdapter.OldNewsViewHolder from its row view and
 * nulls it on unbind. unbind throws if called a second time, since the first call drops the holder
 * reference.
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;

public class HomeAdapter$OldNewsViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.OldNewsViewHolder target;

  @UiThread
  public HomeAdapter$OldNewsViewHolder_ViewBinding(HomeAdapter.OldNewsViewHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException if rv_oldnews is missing from source or is not a
    // RecyclerView.
    target.rvOldNews = Utils.findRequiredViewAsType(source, R.id.rv_oldnews, "field 'rvOldNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.OldNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOldNews = null;
  }
}
