/*
 * ConstraintLayout base that takes the shared AdsLogger at construction; setUrl and the two bind
 * overloads, one per listener type, are empty here, so calls do nothing unless a subclass
 * overrides them.
 */
package ads.layout;

import ads.core.AdsLogger;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public class BaseAdLayout extends ConstraintLayout {
    public AdsLogger logger;

    public BaseAdLayout(Context context) {
        super(context);
        initLogger();
    }

    public final void initLogger(){
        this.logger = AdsLogger.getInstance();
    }

    public void setUrl(String url){

    }

    public void bind(Bundle savedInstanceState, BrowserActivity.HeaderListener listener){

    }

    public void bind(Bundle savedInstanceState, BrowserActivity.FooterListener listener){

    }
}
