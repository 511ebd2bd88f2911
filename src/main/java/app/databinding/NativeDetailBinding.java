/*
 * Binds the native_detail layout behind the banner form of a native ad.
 * ViewDataBinding.mapBindings gathers the root and the mapped views into a twelve-slot array, and
 * the array constructor casts each slot to the type NativeAdBannerBinding expects and passes them
 * up in slot order. There are no variables, so dirtyFlags only records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * The type Native detail binding.
 */
@SuppressWarnings("unused") public final class NativeDetailBinding extends NativeAdBannerBinding {
    /**
     * Slot 0 is the root; the eleven ids take slots 1 to 11.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        // Each number is the array index the constructor reads, so the order here fixes which
        // field a view lands in: logo at 1 becomes logoImage, button_card at 5 is cast to
        // ConstraintLayout as actionButton. Renumbering an id means moving the cast that reads it.
        viewIdMap.put(R.id.logo, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.thumb, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.button_card, 5);
        viewIdMap.put(R.id.title_button, 6);
        viewIdMap.put(R.id.image_button, 7);
        viewIdMap.put(R.id.image_thumb, 8);
        viewIdMap.put(R.id.text_icon_like, 9);
        viewIdMap.put(R.id.text_icon_dot, 10);
        viewIdMap.put(R.id.text_icon_comment, 11);
    }

    /**
     * -1 only lasts until the constructor body runs; invalidateAll there sets 1, so a new binding
     * reports pending bindings until executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Native detail binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public NativeDetailBinding(@Nullable DataBindingComponent _bindingComponent,
                                  @NonNull View _root) {
        // Twelve slots: root plus eleven ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Native detail binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public NativeDetailBinding(DataBindingComponent _bindingComponent, View _root,
                                  Object[] bindings) {
        // A slot whose view is not of the cast type throws ClassCastException here, so layout and
        // casts must agree.
        super(_bindingComponent, _root, (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(_root);
        // requestRebind schedules the pass that ends in executeBindings, clearing the flag set
        // just before.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        // Reports every id as handled, though the value is dropped.
        return true;
    }

}
