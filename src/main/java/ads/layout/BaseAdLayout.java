package ads.layout;

import ads.AdLogger;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public class BaseAdLayout extends ConstraintLayout {
    public AdLogger logger;

    public BaseAdLayout(Context context) {
        super(context);
        initLogger();
    }

    public final void initLogger(){
        this.logger = AdLogger.getInstance();
    }

    public void setUrl(String url){

    }

    public void onCreateBrowserExtras(Bundle savedInstanceState, BrowserActivity.HeaderListener listener){

    }

    public void onCreateBrowserState(Bundle savedInstanceState, BrowserActivity.FooterListener listener){

    }
}
