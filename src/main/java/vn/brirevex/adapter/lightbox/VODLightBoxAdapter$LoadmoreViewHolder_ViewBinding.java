/*
 * Puts the load-more row's spinner and label into a LoadmoreViewHolder's fields when it is
 * constructed, and sets both fields back to null on unbind. Unbind works once per binding; a
 * second call finds the target already cleared and throws.
 */
package vn.brirevex.adapter.lightbox;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.ProgressWheel;
import vn.brirevex.view.font.SanFranciscoDisplayBold;

public class VODLightBoxAdapter$LoadmoreViewHolder_ViewBinding implements Unbinder {
    private VODLightBoxAdapter.LoadmoreViewHolder target;

    @UiThread
    public VODLightBoxAdapter$LoadmoreViewHolder_ViewBinding(VODLightBoxAdapter.LoadmoreViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name goes into that error message.
        target.progressLoadmore = Utils.findRequiredViewAsType(source, R.id.progress_loadmore, "field 'progressLoadmore'", ProgressWheel.class);
        target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", SanFranciscoDisplayBold.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VODLightBoxAdapter.LoadmoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoadmore = null;
        target.tvLoadmore = null;
    }
}
