package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * The type Browser activity binding.
 */
@SuppressWarnings("unused") public final class BrowserActivityBindingImpl extends BrowserActivityBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so the ids start at 1.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.web, 2);
        viewIdMap.put(R.id.bottom_bar, 3);
    }

    public long dirtyFlags = -1;

    /**
     * Instantiates a new Browser activity binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public BrowserActivityBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                        @NonNull View _root) {
        // Four slots: root plus the three mapped ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Browser activity binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public BrowserActivityBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                        Object[] bindings) {
        // The order here must match the base constructor: bottom bar from slot 3, toolbar from
        // slot 1, web from slot 2 and the root as contentLayout.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[0]
        );
        // Clears the tag on the root view, which this binding passes as contentLayout.
        this.contentLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables exist, so executing only clears the pending flag.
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
            // Marks the binding as pending so that requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        // No observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        // Accepts and ignores every variable.
        return true;
    }

}
