/*
 * Browser header bar showing the page url with close and share buttons. bind inflates the layout
 * into this view, writes the bundle's URL (empty if absent) to the text field, forces share
 * visible and the extra button invisible, and routes close to finishing the activity and share to
 * the header listener's onShareHeader. setUrl later replaces the shown text.
 */
package toolbar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import base.BaseView;
import databinding.CloseShareBarBinding;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class CloseShareBar extends BaseView {
    public CloseShareBarBinding binding;

    public CloseShareBar(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bind(Bundle data, BrowserActivity.HeaderListener listener) {
        logger.info("verify data");

        logger.info("create variable");
        Context context = getContext();
        if (context == null) {
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }

        binding = CloseShareBarBinding.inflate(LayoutInflater.from(context), this);

        logger.info("action bar");
        final String textUrl = data.getString("URL", "");
        binding.urlText.setText(textUrl);
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.extraButton.setVisibility(View.INVISIBLE);
        binding.closeButton.setOnClickListener(v -> closePage(listener, v));
        binding.shareButton.setOnClickListener(v -> sharePage(listener, v));
    }

    /**
     * Must run after bind has inflated the layout, since binding is null before then and the
     * setText call would throw.
     */
    @Override
    public void setUrl(String url) {
        super.setUrl(url);
        logger.info("set text");
        binding.urlText.setText(url);
    }

    private void closePage(Listener listener, View v) {
        logger.info("close");
        BrowserActivity.HeaderListener headerListener = (BrowserActivity.HeaderListener) listener;
        headerListener.activity.logger.info("close header");
        // Finishing the activity closes the whole browser screen instead of stepping back through
        // page history.
        headerListener.activity.finish();
    }

    private void sharePage(Listener listener, View v) {
        logger.info("share");
        BrowserActivity.HeaderListener headerListener = (BrowserActivity.HeaderListener) listener;
        headerListener.onShareHeader();
    }
}
