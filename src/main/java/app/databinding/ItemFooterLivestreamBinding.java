package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the livestream footer's close icon and root layout.
 */
@SuppressWarnings("unused")
public abstract class ItemFooterLivestreamBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconClose;

    /**
     * The Root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Inflates the livestream footer item layout using the default binding component
     * and attaches it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The container the inflated view is attached to.
     * @return The binding.
     */
    @NonNull
    public static ItemFooterLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Attaches the inflated view to the given container.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ItemFooterLivestreamBinding) inflateInternal(inflater, R.layout.item_footer_livestream,
                container, true, component);
    }

    /**
     * Instantiates a new Item footer livestream binding.
     *
     * @param _bindingComponent the _binding component
     * @param _root the _root
     * @param iconClose the close icon
     * @param rootLayout the root layout
     */
    public ItemFooterLivestreamBinding(View _root, ImageView iconClose, ConstraintLayout rootLayout, Object _bindingComponent) {
        // Like AdsBrowserBinding, the binding component is the last constructor argument; zero
        // observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.iconClose = iconClose;
        this.rootLayout = rootLayout;
    }
}
