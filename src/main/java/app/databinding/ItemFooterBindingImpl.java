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
 * The type Item footer binding.
 */
@SuppressWarnings("unused") public final class ItemFooterBindingImpl extends ItemFooterBinding {
    /**
     * Slot 0 is the root; the form view takes slot 1 and is passed to the base class.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(R.id.form, 1);
        viewIdMap.put(R.id.image_branch, 2);
        viewIdMap.put(R.id.icon_browser, 3);
    }

    /**
     * Starts with all bits set, so it is pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Item footer binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public ItemFooterBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                   @NonNull View _root) {
        // Four slots: root plus three ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Item footer binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public ItemFooterBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                   Object[] bindings) {
        // Slot 1 (form) becomes formLayout; slot 3 (icon_browser) becomes imageBranch and slot 2
        // (image_branch) becomes iconBrowser, as BrowserFooter uses them.
        super(_bindingComponent, _root, (ConstraintLayout) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[2]
        );
        // Clears the root's and the form view's tags.
        ((View) bindings[0]).setTag(null);
        this.formLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only clears the pending flag.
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
            // Set to pending, then a rebind is requested.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        // No observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        // Accepts and ignores every variable.
        return true;
    }

}
