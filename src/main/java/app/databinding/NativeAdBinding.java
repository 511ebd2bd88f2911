package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the native ad card: logo, trademark, title, content image and texts, the action button,
 * images, counters and the click area.
 */
@SuppressWarnings("unused")
public abstract class NativeAdBinding extends ViewDataBinding {
    /**
     * Every view is fixed at construction and never reassigned. A subclass passes them in the
     * order of its slot map.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView trademarkImage;
    @NonNull
    public final TextView trademarkNameText;
    @NonNull
    public final TextView trademarkDescriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView extraDescriptionText;
    @NonNull
    public final ConstraintLayout actionButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView extraImageView;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final View clickView;

    /**
     * Inflates the native home layout using the default binding component
     * and attaches it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The container the inflated view is attached to.
     * @return The binding.
     */
    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Attaches the inflated view to the given container.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToParent is true, so the inflated view is added to container when container is
        // non-null. The cast holds only if native_home's binding extends this class.
        return (NativeAdBinding) inflateInternal(inflater, R.layout.native_home,
                container, true, component);
    }

    /**
     * Instantiates a new Native ad binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */
    public NativeAdBinding(Object _bindingComponent, View _root,
                           ImageView logoImage, ImageView trademarkImage, TextView trademarkNameText,
                           TextView trademarkDescriptionText, TextView titleText, ImageView contentImage,
                           TextView descriptionText, TextView extraDescriptionText,
                           ConstraintLayout actionButton, TextView actionText, ImageView imageView,
                           ImageView extraImageView, TextView likeText, TextView shareText,
                           TextView commentText, View clickView) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        // The fields are set in the same order as the constructor's parameters. A subclass must
        // pass views in that order, or a field gets the wrong view. clickView, the last parameter,
        // is a plain View, so any view type fits it.
        this.logoImage = logoImage;
        this.trademarkImage = trademarkImage;
        this.trademarkNameText = trademarkNameText;
        this.trademarkDescriptionText = trademarkDescriptionText;
        this.titleText = titleText;
        this.contentImage = contentImage;
        this.descriptionText = descriptionText;
        this.extraDescriptionText = extraDescriptionText;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.imageView = imageView;
        this.extraImageView = extraImageView;
        this.likeText = likeText;
        this.shareText = shareText;
        this.commentText = commentText;
        this.clickView = clickView;
    }
}
