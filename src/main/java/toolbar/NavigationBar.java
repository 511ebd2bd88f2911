/*
 * Browser header with a host label and share, close, back and forward buttons. bind parses the
 * bundle's URL to show only its host beside a lock icon. Close finishes the activity, share calls
 * onShareHeader, and back and forward step the activity's web view through its history. setUrl
 * replaces the label with whatever string it is given.
 */
package toolbar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;

import base.BaseView;
import databinding.NavigationBarBinding;

import vcc.viv.ads.R;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class NavigationBar extends BaseView {
    public NavigationBarBinding binding;

    public NavigationBar(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bind(Bundle data, BrowserActivity.HeaderListener listener) {
        logger.info("verify data");

        logger.info("create variable");
        final String textUrl = data.getString("URL", "");
        Context context = getContext();
        if (context == null) {
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }

        binding = NavigationBarBinding.inflate(LayoutInflater.from(context), this);

        logger.info("action bar");
        // A url that fails to parse, including the empty default, logs a warning and leaves the
        // label unset; for a url with scheme, host and path, only the host part is shown.
        try {
            URL url = new URL(textUrl);
            String host = url.getHost();
            binding.urlText.setText(host);
        } catch (MalformedURLException e) {
            logger.warning(e.getMessage());
        }
        // The lock icon is set whether or not parsing succeeded.
        binding.urlText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ads_lock, 0,0,0);

        binding.shareButton.setOnClickListener(v -> sharePage(listener, v));
        binding.closeButton.setOnClickListener(v -> closePage(listener, v));

        binding.backButton.setOnClickListener(v -> goBack(listener, v));
        binding.forwardButton.setOnClickListener(v -> goForward(listener, v));

    }

    private void closePage(Listener listener, View v) {
        logger.info("close");
        BrowserActivity.HeaderListener headerListener = (BrowserActivity.HeaderListener) listener;
        headerListener.activity.logger.info("close header");
        headerListener.activity.finish();
    }

    private void sharePage(Listener listener, View v) {
        logger.info("share");
        BrowserActivity.HeaderListener headerListener = (BrowserActivity.HeaderListener) listener;
        headerListener.onShareHeader();
    }

    private void goBack(Listener listener, View v) {
        logger.info("back");
        BrowserActivity.HeaderListener headerListener = (BrowserActivity.HeaderListener) listener;
        headerListener.activity.logger.info("back header");
        // Acts on the activity's web view directly, without checking canGoBack first.
        headerListener.activity.webView.goBack();
    }

    private void goForward(Listener listener, View v) {
        logger.info("next");
        BrowserActivity.HeaderListener headerListener = (BrowserActivity.HeaderListener) listener;
        headerListener.activity.logger.info("next header");
        headerListener.activity.webView.goForward();
    }

    @Override
    public void setUrl(String url) {
        logger.info("set text");
        binding.urlText.setText(url);
    }
}
