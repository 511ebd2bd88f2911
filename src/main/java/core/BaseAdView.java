package core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.placement.AdStore;

import model.AppInfo;
import model.DeviceInfo;

import vcc.viv.ads.business.vcc.entity.config.Config;

/**
 * Base of every ad view the SDK puts into a slot.
 */
public abstract class BaseAdView extends ConstraintLayout {

    /**
     * This base offers only the Context constructor. A subclass inflated from XML must add its own
     * (Context, AttributeSet) constructor that calls this one.
     */
    public BaseAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds the ad from its data; false when something it needs is missing.
     */
    public abstract boolean initialize(Context context, AppInfo appInfo, DeviceInfo device, AdStore data, Config configure, Object object);

    /**
     * Whether the view may be removed when its ad closes.
     */
    public abstract boolean isReady();

    /**
     * The ad is shown or hidden, with the part of it on screen (0 to 1).
     */
    public abstract void onTrueView(boolean isView, double percent);
}
