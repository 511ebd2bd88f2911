/*
 * Binds the credit row's time label, nested credit list and separator into BodyCreditViewHolder,
 * and sets all three to null on unbind.
 */
package vn.brirevex.adapter.postDetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayRegular;

public class PostDetailsAdapter$BodyCreditViewHolder_ViewBinding implements Unbinder {
  private PostDetailsAdapter.BodyCreditViewHolder target;

  @UiThread
  public PostDetailsAdapter$BodyCreditViewHolder_ViewBinding(PostDetailsAdapter.BodyCreditViewHolder target,
      View source) {
    this.target = target;

    // Here tv_time must be a SanFranciscoDisplayRegular. HotAdapter and ZoneChildAdapter bind the
    // same id as a TextView in their own rows.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SanFranciscoDisplayRegular.class);
    target.rvCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'rvCredit'", RecyclerView.class);
    // vSeparator is fetched without a type check, so any view class passes. Only a missing
    // v_separator id throws.
    target.vSeparator = Utils.findRequiredView(source, R.id.v_separator, "field 'vSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsAdapter.BodyCreditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind throws.
    this.target = null;

    target.tvTime = null;
    target.rvCredit = null;
    target.vSeparator = null;
  }
}
