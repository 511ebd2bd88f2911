package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.NavigationBarBinding;

import vcc.viv.ads.R;

/**
 * The type Item header binding.
 */
@SuppressWarnings("unused") public final class ItemHeaderBinding extends NavigationBarBinding {
    /**
     * Slot 0 is the root; the five ids take slots 1 to 5.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        // The slots here fix the indexes the three-argument constructor reads. Changing one means
        // changing the matching bindings[n] there too.
        viewIdMap.put(R.id.title_text, 1);
        viewIdMap.put(R.id.icon_share, 2);
        viewIdMap.put(R.id.icon_close, 3);
        viewIdMap.put(R.id.icon_back, 4);
        viewIdMap.put(R.id.icon_next, 5);
    }

    /**
     * Starts with all bits set, so it is pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Item header binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public ItemHeaderBinding(@Nullable DataBindingComponent _bindingComponent,
                               @NonNull View _root) {
        // Six slots: root plus five ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Item header binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public ItemHeaderBinding(DataBindingComponent _bindingComponent, View _root,
                               Object[] bindings) {
        // bindings[n] holds the view mapped to slot n: 1 title_text, 2 icon_share, 3 icon_close, 4
        // icon_back, 5 icon_next. A cast throws ClassCastException if a layout view's type
        // changes.
        super(_bindingComponent, _root, (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5]
        );
        // Clears the root's tag before setRootTag stores this binding.
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so the binding can be looked up from the view.
        setRootTag(_root);
        // Sets the flags to 1, replacing the initial -1. Either value is nonzero, so bindings stay
        // pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locked on this, as are hasPendingBindings and invalidateAll, so all three see one
        // consistent dirtyFlags.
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
        // Called after the lock is released, so the flags are already set when the rebind is
        // scheduled.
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
