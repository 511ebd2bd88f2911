/*
 * Concrete AdsBase that hands the manager's bridge straight to the base constructor.
 */
package ads;

import ads.base.AdsBase;

import ads.core.AdManager;

public final class AdsAdapter extends AdsBase {
    public AdsAdapter(AdManager.AdsBridge bridge) {
        super(bridge);
    }
}
