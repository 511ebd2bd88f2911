package vcc.viv.ads.business.vcc.presenter.activity.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ads.core.AdsLogger;
import ads.layout.BaseAdLayout;
import ads.notify.AdsCallbackDispatcher;
import ads.notify.AdsEventType;
import ads.webview.AdWebView;
import ads.webview.BrowserCallback;

import app.databinding.BrowserActivityBinding;

import base.BaseView;

import footer.BrowserFooter;
import footer.ShareFooter;

import model.UserInfo;

import toolbar.CloseShareBar;
import toolbar.HeaderBar;
import toolbar.NavigationBar;

/**
 * The SDK's in-app browser for an ad's landing page: a header bar, the page, and a footer bar.
 */
public class BrowserActivity extends AppCompatActivity {
    public AdsLogger logger;
    public BrowserActivityBinding binding;
    public BaseAdLayout headerView;
    public BaseAdLayout footerView;
    public AdWebView webView;
    /**
     * The landing page
     */
    public String url;

    /**
     * Opens the browser on url. The header and footer read "URL", "LOGO" and "TYPE" from the
     * extras; js is run in the page after delay seconds, or once it has loaded.
     */
    public static void start(Context context, UserInfo userInfo, String logo, String title, String js, String url,
            int delay, int type) {
        // The header and footer read their keys from these extras, so a rename here must match in
        // the bars.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("LOGO", logo);
        intent.putExtra("TYPE", type);
        intent.putExtra("JS", js);
        intent.putExtra("DELAY", delay);
        context.startActivity(intent);
    }

    /**
     * The type picks the bars: 1 a navigation bar, 2 a close and share bar with a share footer,
     * any other a header bar with its menu; the footer is otherwise the logo and open in browser one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = AdsLogger.getInstance();
        binding = BrowserActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        logger.info("verify");
        // Launched without extras, an empty bundle gives an empty url and type 0, which is the
        // header-bar layout.
        Bundle data = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        url = data.getString("URL", "");

        logger.info("create bars");
        // TYPE sets the header and footer as a pair; any unknown value gets the default pair.
        switch (data.getInt("TYPE", 0)) {
            case 1:
                headerView = new NavigationBar(this);
                footerView = new BrowserFooter(this);
                break;
            case 2:
                headerView = new CloseShareBar(this);
                footerView = new ShareFooter(this);
                break;
            default:
                headerView = new HeaderBar(this);
                footerView = new BrowserFooter(this);
                break;
        }
        // Each bar gets the whole bundle and takes its own keys from it.
        headerView.bind(data, new HeaderListener(this));
        // The header fills the toolbar slot, while the footer wraps its content in the bottom
        // slot.
        binding.toolbarLayout.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        footerView.bind(data, new FooterListener(this));
        binding.bottomBarLayout.addView(footerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        logger.info("load page");
        webView = new AdWebView(this);
        // JS may be null and DELAY defaults to 0; the script is set up before loadUrl, so the
        // first page already gets it.
        webView.setupWebView(data.getString("JS"), data.getInt("DELAY", 0), new Holder(this));
        binding.webLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // url is empty when the intent carried none.
        webView.loadUrl(url);
    }

    /**
     * What the header bars report: close, share, open elsewhere, reload, back and forward
     */
    public static final class HeaderListener implements BaseView.Listener {
        /**
         * The listener keeps the activity, so it must not outlive it.
         */
        public final BrowserActivity activity;

        public HeaderListener(BrowserActivity activity) {
            this.activity = activity;
        }

        /**
         * Sharing is the host app's: its listeners get the page's url
         */
        public void onShareHeader() {
            activity.logger.info("share header");
            // activity.url is the url onCreate read from the extras.
            AdsCallbackDispatcher.getInstance().dispatch(AdsEventType.SHARE, activity.url);
        }
    }

    /**
     * What the footer bars report
     */
    public static final class FooterListener implements BaseView.Listener {
        public final BrowserActivity activity;

        public FooterListener(BrowserActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The browser as its web view's clients see it
     */
    public static final class Holder implements BrowserCallback {
        /**
         * Keeps the activity, so the web view's clients must not outlive it.
         */
        public final BrowserActivity activity;

        public Holder(BrowserActivity activity) {
            this.activity = activity;
        }
    }
}
