/*
 * Binds the native_home layout behind the card form of a native ad. ViewDataBinding.mapBindings
 * gathers the root and the sixteen mapped views into a seventeen-slot array, and the array
 * constructor casts each slot to the type NativeAdBinding expects and passes them up in slot
 * order. The binding holds no variables, so its only work is tracking in dirtyFlags whether a
 * rebind is pending.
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
 * The type Native home binding.
 */
@SuppressWarnings("unused") public final class NativeHomeBinding extends NativeAdBinding {
    /**
     * Slot 0 is the root; the sixteen ids take slots 1 to 16.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        // These numbers are the indexes the array constructor reads, in the order of
        // NativeAdBinding's parameters, so renumbering an id without moving its cast hands the
        // view to another field or fails the cast.
        viewIdMap.put(R.id.logo, 1);
        // avatar at slot 2 becomes trademarkImage, title at 3 trademarkNameText and
        // text_hours_label at 4 trademarkDescriptionText.
        viewIdMap.put(R.id.avatar, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.text_hours_label, 4);
        viewIdMap.put(R.id.title_home, 5);
        viewIdMap.put(R.id.thumb, 6);
        viewIdMap.put(R.id.content_home, 7);
        viewIdMap.put(R.id.content, 8);
        viewIdMap.put(R.id.button_card, 9);
        viewIdMap.put(R.id.title_button, 10);
        viewIdMap.put(R.id.image_button, 11);
        viewIdMap.put(R.id.image_thumb, 12);
        viewIdMap.put(R.id.text_icon_like, 13);
        viewIdMap.put(R.id.text_icon_dot, 14);
        viewIdMap.put(R.id.text_icon_comment, 15);
        // postLayout is cast only to View, as clickView, so any view type may carry this id.
        viewIdMap.put(R.id.postLayout, 16);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets 1, so a new binding has pending
     * bindings until executeBindings runs.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Native home binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public NativeHomeBinding(@Nullable DataBindingComponent _bindingComponent,
                                @NonNull View _root) {
        // Seventeen slots: root plus sixteen ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 17,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Native home binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public NativeHomeBinding(DataBindingComponent _bindingComponent, View _root,
                                Object[] bindings) {
        // Slot 0, the root, is not passed up; only its tag is cleared below.
        super(_bindingComponent, _root, (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (View) bindings[16]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(_root);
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
        // Schedules the pass that ends in executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        // No observables are registered, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        return true;
    }

}
