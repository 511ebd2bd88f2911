/*
 * Binds the trend row holder's one name label, looked up by tv_name under the row's view, and sets
 * it back to null on unbind. CustomViewHolder's constructor triggers this through
 * ButterKnife.bind(this, view).
 */
package vn.brirevex.adapter.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.brirevex.R;
import vn.brirevex.view.font.SanFranciscoDisplayMedium;

public class TrendAdapter$CustomViewHolder_ViewBinding implements Unbinder {

    private TrendAdapter.CustomViewHolder target;

    @UiThread
    public TrendAdapter$CustomViewHolder_ViewBinding(TrendAdapter.CustomViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SanFranciscoDisplayMedium.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendAdapter.CustomViewHolder target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
