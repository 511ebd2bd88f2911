package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the welcome layout's eleven views; each is set once in the constructor.
 */
@SuppressWarnings("unused")
public abstract class WelcomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final ImageView titleImageSecond;
    /**
     * First motion container, from the view with id motion_layout.
     */
    @NonNull
    public final MotionLayout motionLayout;
    /**
     * Second motion container, from the view with id motion_layout_second.
     */
    @NonNull
    public final MotionLayout motionLayoutSecond;
    /**
     * The Native bar.
     */
    @NonNull
    public final ConstraintLayout nativeBar;

    /**
     * Container filled from the view with id web.
     */
    @NonNull
    public final ConstraintLayout webContainer;

    /**
     * The Text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The View close.
     */
    @NonNull
    public final ConstraintLayout viewCloseContainer;

    /**
     * The layout root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Inflates the welcome activity layout using the default binding component.
     * The inflated view is not attached to a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The binding.
     */
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached to anything.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (WelcomeBinding) inflateInternal(inflater, R.layout.activity_welcome,
                null, false, component);
    }

    /**
     * Instantiates a new Welcome binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     * @param nativeBar the native bar
     * @param titleText the title text
     * @param viewCloseContainer the view close container
     */
    public WelcomeBinding(Object _bindingComponent, View _root,
                          ImageView closeButton,
                          ImageView logoImage, ImageView titleImage, ImageView titleImageSecond,
                          MotionLayout motionLayout, MotionLayout motionLayoutSecond,
                          ConstraintLayout nativeBar,
                          ConstraintLayout webContainer, TextView titleText,
                          ConstraintLayout viewCloseContainer, ConstraintLayout rootLayout) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.titleImage = titleImage;
        this.titleImageSecond = titleImageSecond;
        this.motionLayout = motionLayout;
        this.motionLayoutSecond = motionLayoutSecond;
        this.nativeBar = nativeBar;
        this.webContainer = webContainer;
        this.titleText = titleText;
        this.viewCloseContainer = viewCloseContainer;
        this.rootLayout = rootLayout;
    }
}
