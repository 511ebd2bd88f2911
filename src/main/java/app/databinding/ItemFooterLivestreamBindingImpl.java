/*
 * Binds a footer layout made of a constraint-layout root and one close icon; it has no variables
 * and no observable fields, so its binding cycle only moves a dirty flag. The constructor maps the
 * views into a two-slot array, clears the root's tag, stores itself as the root tag and calls
 * invalidateAll, which marks bindings pending and requests a rebind. executeBindings then sets the
 * flag back to zero. All flag reads and writes share this object's monitor.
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
 * The type Item footer livestream binding.
 */
@SuppressWarnings("unused") public final class ItemFooterLivestreamBindingImpl extends ItemFooterLivestreamBinding {
    /**
     * Slot 0 is the root; the close icon takes slot 1.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        // Index 1 is the slot the second constructor casts to ImageView.
        viewIdMap.put(R.id.icon_close, 1);
    }

    /**
     * Starts with all bits set, so it is pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Item footer livestream binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public ItemFooterLivestreamBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                             @NonNull View _root) {
        // Two slots: root plus one id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Item footer livestream binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public ItemFooterLivestreamBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                             Object[] bindings) {
        // The base constructor takes the binding component last.
        super(_root, (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], _bindingComponent
        );
        // Clears the root's tag before setRootTag stores this binding.
        this.rootLayout.setTag(null);
        // Runs after the tag is cleared, so the root ends up tagged with this binding.
        setRootTag(_root);
        // Replaces the initial -1 with 1; either way hasPendingBindings stays true until
        // executeBindings runs.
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
            // Any nonzero value counts as pending, the initial -1 included.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to pending, then a rebind is requested.
            this.dirtyFlags = 1;
        }
        // Called after leaving the lock, once the flag already reads as pending.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        // No observable fields.
        return false;
    }

    /**
     * A true result tells the caller the id was handled, although nothing is stored.
     */
    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variable) {
        // Accepts and ignores every variable.
        return true;
    }

}
