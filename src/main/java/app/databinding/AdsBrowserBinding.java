package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the ads browser header: close and menu icons, a title EditText and the root.
 */
@SuppressWarnings("unused")
public abstract class AdsBrowserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconMenu;
    /**
     * The Title text.
     */
    @NonNull
    public final EditText titleText;

    /**
     * The Root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Inflates the ads browser layout using the default binding component
     * and attaches it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The container the inflated view is attached to.
     * @return The binding.
     */
    @NonNull
    public static AdsBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Unlike the activity bindings, this attaches the inflated view to the given container.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (AdsBrowserBinding) inflateInternal(inflater, R.layout.ads_browser,
                container, true, component);
    }

    /**
     * Instantiates a new Ads browser binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param titleText the title text
     * @param rootLayout the root layout
     */
    public AdsBrowserBinding(View _root, EditText titleText, ImageView close, ImageView menu, ConstraintLayout rootLayout, Object _bindingComponent) {
        // Note that _bindingComponent is the last constructor argument here, unlike the other
        // bindings; zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.iconClose = close;
        this.iconMenu = menu;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
