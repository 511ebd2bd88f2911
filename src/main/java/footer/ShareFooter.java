/*
 * Footer view whose bind inflates its layout into itself and attaches a click handler to the close
 * icon; that handler only writes a log line through the browser activity's logger. If the view has
 * no context, bind logs a warning and returns before inflating, so binding stays null.
 */
package footer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import base.BaseView;
import app.databinding.ItemFooterLivestreamBinding;

import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class ShareFooter extends BaseView {
    public ItemFooterLivestreamBinding binding;

    public ShareFooter(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bind(Bundle data, BrowserActivity.FooterListener listener) {
        logger.info("verify data");

        logger.info("create variable");
        Context context = getContext();
        if (context == null) {
            logger.warning(String.format("%s : Value Null", "context"));
            return;
        }

        binding = ItemFooterLivestreamBinding.inflate(LayoutInflater.from(context), this);

        logger.info("footer bar");
        // The listener given to bind is captured and passed on each click.
        binding.iconClose.setOnClickListener(v -> sendFooter(listener, v));
    }

    private static void sendFooter(Listener listener, View view) {
        ((BrowserActivity.FooterListener) listener).activity.logger.info("send footer");
    }
}
