package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the popup layout's close icon and two containers, set once in the constructor.
 */
@SuppressWarnings("unused")
public abstract class PopupBinding extends ViewDataBinding {
    /**
     * The Close.
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * The Root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Container filled from the view with id web.
     */
    @NonNull
    public final ConstraintLayout popupLayout;

    /**
     * Inflates the popup activity layout using the default binding component.
     * The inflated view is not attached to a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The binding.
     */
    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller adds the root.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (PopupBinding) inflateInternal(inflater, R.layout.activity_popup,
                null, false, component);
    }

    /**
     * Instantiates a new Popup binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param closeIcon the close
     * @param rootLayout the root
     * @param popupLayout the popup
     */
    public PopupBinding(Object _bindingComponent, View _root, ImageView closeIcon, ConstraintLayout rootLayout, ConstraintLayout popupLayout) {
        // Zero observable fields are tracked, so no data change triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.popupLayout = popupLayout;
    }
}
