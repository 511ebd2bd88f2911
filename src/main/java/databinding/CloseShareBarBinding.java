package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vcc.viv.ads.R;

/**
 * Holds the special header's url text and its share, extra and close buttons.
 */
@SuppressWarnings("unused")
public abstract class CloseShareBarBinding extends ViewDataBinding {
    /**
     * The Url text.
     */
    @NonNull
    public final TextView urlText;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView extraButton;
    @NonNull
    public final ImageView closeButton;

    /**
     * Inflates the special header item layout using the default binding component
     * and attaches it to the given container.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param container The container the inflated view is attached to.
     * @return The binding.
     */
    @NonNull
    public static CloseShareBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Attaches the inflated view to the given container.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToParent is true, so the root is already in container; adding it again throws
        // because it has a parent. The cast holds only while item_header_special is this binding's
        // layout.
        return (CloseShareBarBinding) inflateInternal(inflater, R.layout.item_header_special,
                container, true, component);
    }

    /**
     * Instantiates a new Close share bar binding.
     *
     * @param _bindingComponent the binding component
     * @param _root the root
     */
    public CloseShareBarBinding(Object _bindingComponent, View _root, TextView urlText, ImageView shareButton,
                                ImageView extraButton, ImageView closeButton) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.urlText = urlText;
        this.shareButton = shareButton;
        this.extraButton = extraButton;
        this.closeButton = closeButton;
    }
}
