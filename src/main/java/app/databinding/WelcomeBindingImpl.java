package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * The type Welcome binding.
 */
@SuppressWarnings("unused") public final class WelcomeBindingImpl extends WelcomeBinding {
    /**
     * Ten ids fill slots 1 to 10; slot 0 is the root. Inserting in a different order does not
     * matter, but every slot number must be unique and below 11.
     */
    @Nullable public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(R.id.web, 1);
        viewIdMap.put(R.id.native_bar, 2);
        viewIdMap.put(R.id.view_close, 3);
        viewIdMap.put(R.id.text, 4);
        viewIdMap.put(R.id.close, 5);
        viewIdMap.put(R.id.img_logo, 7);
        viewIdMap.put(R.id.img_title, 8);
        viewIdMap.put(R.id.img_title_second, 10);
        viewIdMap.put(R.id.motion_layout, 6);
        viewIdMap.put(R.id.motion_layout_second, 9);
    }

    /**
     * Starts with all bits set, so it is pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    /**
     * Instantiates a new Welcome binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */public WelcomeBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                              @NonNull View _root) {
        // Eleven slots: root plus ten mapped ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11,
                null, viewIdMap));
    }

    /**
     * Instantiates a new Welcome binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bindings the bindings
     */public WelcomeBindingImpl(DataBindingComponent _bindingComponent, View _root,
                              Object[] bindings) {
        // Position in this list must match the base constructor's parameter order; the web view
        // (slot 1) becomes webContainer and the root (slot 0) becomes rootLayout.
        super(_bindingComponent, _root, (ImageView) bindings[5],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (MotionLayout) bindings[6],
                (MotionLayout) bindings[9],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[0]
        );
        // rootLayout is the root view here, so this clears the root's tag.
        this.rootLayout.setTag(null);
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
