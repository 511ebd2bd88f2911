/*
 * Fills FragmentTypeNative's view fields from its inflated layout and clears them again on unbind.
 * The constructor looks up five required views by id and type, and unbind nulls the same five
 * fields, so both lists must change together.
 */
package vn.brirevex.fragments.postDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.brirevex.R;

public class FragmentTypeNative_ViewBinding implements Unbinder {
  private FragmentTypeNative target;

  @UiThread
  public FragmentTypeNative_ViewBinding(FragmentTypeNative target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type, so layout and field types must match.
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
    target.layoutContainerView = Utils.findRequiredViewAsType(source, R.id.layout_container_view, "field 'layoutContainerView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTypeNative target = this.target;
    // Unbinding is allowed once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent before the fields are released.
    this.target = null;

    target.rvDetails = null;
    target.shimmerLayout = null;
    target.tvError = null;
    target.layoutContent = null;
    target.layoutContainerView = null;
  }
}
