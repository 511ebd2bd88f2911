/*
 * Browser header that shows the starting url as its title, finishes the activity from the close
 * icon and opens a popup menu from the menu icon. The menu is built once on the first tap and then
 * reused. Its handler shares the page, opens the activity's current url in an external app, or
 * reloads the web view.
 */
package toolbar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import base.BaseView;
import app.databinding.AdsBrowserBinding;

import vcc.viv.ads.R;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class HeaderBar extends BaseView {
    public AdsBrowserBinding binding;
    public PopupMenu popupMenu;

    public HeaderBar(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bind(Bundle data, BrowserActivity.HeaderListener listener) {
        logger.info("verify data");

        logger.info("create variable");
        // Read before the context check and captured by the menu lambda, so the menu keeps this
        // first url even after setUrl changes the title.
        final String textUrl = data.getString("URL", "");
        Context context = getContext();
        if (context == null) {
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }

        binding = AdsBrowserBinding.inflate(LayoutInflater.from(context), this);

        logger.info("action bar");
        binding.titleText.setText(textUrl);
        binding.iconMenu.setOnClickListener(v -> showPopupMenu(context, listener, textUrl, v));
        binding.iconClose.setOnClickListener(v -> closeHeader(listener, v));
    }

    /**
     * Changes only the title and needs bind to have run, since binding is null before then.
     */
    @Override
    public void setUrl(String url) {
        binding.titleText.setText(url);
    }

    private static void closeHeader(Listener listener, View view) {
        ((BrowserActivity.HeaderListener) listener).activity.logger.info("close header");
        ((BrowserActivity.HeaderListener) listener).activity.finish();
    }

    private void showPopupMenu(Context context, Listener listener, String url, View view) {
        // The menu and its click listener are created on the first tap only, so the listener and
        // url captured then are used for every later tap.
        if (popupMenu == null) {
            logger.info("create popup menu");
            popupMenu = new PopupMenu(context, binding.iconMenu);
            final MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.menu_browser, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(listener, url, item));

        }
        popupMenu.show();
    }

    /**
     * Returns true when the id matches share, chrome or reset, marking the click handled; any
     * other id returns false so default handling continues.
     */
    private boolean handleMenuItem(Listener listener, String url, MenuItem item) {
        if (item.getItemId() == R.id.share) {
            logger.info("share");
            ((BrowserActivity.HeaderListener) listener).onShareHeader();
            return true;
        } else if (item.getItemId() == R.id.chrome) {
            logger.info("open browser" + url);
            final BrowserActivity activity = ((BrowserActivity.HeaderListener) listener).activity;
            activity.logger.info("open browser header");
            // Opens activity.url as read at click time; the url captured at bind is only logged.
            final String browserUrl = activity.url;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.reset) {
            logger.info("refresh web");
            final BrowserActivity activity = ((BrowserActivity.HeaderListener) listener).activity;
            activity.logger.info("menu header");
            // The reload is triggered by running script in the loaded page rather than by calling
            // WebView.reload.
            activity.webView.loadUrl("javascript:window.location.reload( true )");
            return true;
        }
        return false;
    }
}
