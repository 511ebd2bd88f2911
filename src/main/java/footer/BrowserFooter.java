/*
 * Footer view for the in-app browser. bind inflates the footer layout into this view, loads a logo
 * image with Glide from the bundle's LOGO url, and wires the branch button to open the activity's
 * url in an external app. A null context makes bind log a warning and return before any of this.
 */
package footer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import base.BaseView;
import app.databinding.ItemFooterBinding;
import ads.webview.CodeMapper;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class BrowserFooter extends BaseView {
    public ItemFooterBinding binding;

    public BrowserFooter(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bind(Bundle data, BrowserActivity.FooterListener listener) {
        logger.info("verify");

        logger.info("create variable");
        Context context = getContext();
        if (context == null) {
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }

        // Passing this as parent attaches the inflated layout; binding stays null until this line
        // runs.
        binding = ItemFooterBinding.inflate(LayoutInflater.from(context), this);

        logger.info("footer bar");
        // A missing LOGO gives an empty url and a missing TYPE gives 0.
        String url = data.getString("LOGO", "");
        final int type = data.getInt("TYPE", 0);
        // This footer type hides the open-in-browser button
        if (CodeMapper.toValue(3) == type) {
            binding.imageBranch.setVisibility(INVISIBLE);
        }
        Glide.with(this).load(url).into(binding.iconBrowser);
        binding.imageBranch.setOnClickListener(v -> openBrowser(listener, v));
    }

    private static void openBrowser(Listener listener, View view) {
        // The url is read from the activity at click time, not at bind time, so later changes to
        // activity.url are followed.
        final BrowserActivity activity = ((BrowserActivity.FooterListener) listener).activity;
        activity.logger.info("open browser footer");
        final String url = activity.url;
        try {
            // Failures such as no app being able to handle the url are caught and only printed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
