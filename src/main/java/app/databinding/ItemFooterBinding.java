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
 * Holds the footer item's form container and two images, each set once.
 */
@SuppressWarnings("unused")
public abstract class ItemFooterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ImageView imageBranch;

    @NonNull
    public final ImageView iconBrowser;

    /**
     * Inflates the footer item layout using the default binding component
     * and attaches it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The container the inflated view is attached to.
     * @return The binding.
     */
    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Attaches the inflated view to the given container.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (ItemFooterBinding) inflateInternal(inflater, R.layout.item_footer,
                container, true, component);
    }

    /**
     * Instantiates a new Item footer binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */
    public ItemFooterBinding(Object _bindingComponent, View _root, ConstraintLayout formLayout,
                             ImageView imageBranch,
                             ImageView iconBrowser) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.formLayout = formLayout;
        this.imageBranch = imageBranch;
        this.iconBrowser = iconBrowser;
    }
}
