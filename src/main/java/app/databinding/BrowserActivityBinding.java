package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the browser activity layout; the four containers are set once in the constructor and never
 * replaced.
 */
@SuppressWarnings("unused")
public abstract class BrowserActivityBinding extends ViewDataBinding {
    /**
     * The Bottom bar.
     */
    @NonNull
    public final ConstraintLayout bottomBarLayout;

    /**
     * Container filled from the view with id toolbar.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Container filled from the view with id web.
     */
    @NonNull
    public final ConstraintLayout webLayout;

    /**
     * The layout root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Inflates the browser activity layout using the default binding component.
     * The inflated view is not attached to a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The binding.
     */
    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add the root itself.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (BrowserActivityBinding) inflateInternal(inflater, R.layout.activity_browser,
                null, false, component);
    }

    /**
     * Instantiates a new Browser activity binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param bottomBarLayout the bottom bar
     */
    public BrowserActivityBinding(Object _bindingComponent, View _root, ConstraintLayout bottomBarLayout, ConstraintLayout toolbarLayout, ConstraintLayout webLayout, ConstraintLayout contentLayout) {
        // Zero observable fields are tracked, so no data change ever triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.bottomBarLayout = bottomBarLayout;
        this.toolbarLayout = toolbarLayout;
        this.webLayout = webLayout;
        this.contentLayout = contentLayout;
    }
}
