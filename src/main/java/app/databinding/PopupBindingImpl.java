/*
 * Concrete binding for the popup layout: mapBindings gathers the root, the web container and the
 * close icon into a three-slot array. The constructor passes them to the base class as closeIcon,
 * rootLayout and popupLayout. With no layout variables, the dirty flag only records whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * The type Popup binding.
 */
@SuppressWarnings("unused") public final class PopupBindingImpl extends PopupBinding {
    /**
     * Slot 1 holds the web view and slot 2 the close icon; slot 0 is the root.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(R.id.web, 1);
        viewIdMap.put(R.id.close, 2);
    }

    /**
     * Starts at -1 so bindings are pending until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Popup binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public PopupBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                              @NonNull View _root) {
        // Size 3 is the root plus the two mapped ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Popup binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public PopupBindingImpl(DataBindingComponent _bindingComponent, View _root,
                              Object[] bindings) {
        // Slot 2 (close) becomes closeIcon, the root becomes rootLayout, and slot 1 (web) becomes
        // popupLayout.
        super(_bindingComponent, _root, (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1]
        );
        // rootLayout is the root view, so its tag is cleared before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        // Accepts and drops any variable, since the layout has none.
        return true;
    }

}
