/*
 * Builds a native card ad from a FeedItem passed as untyped data, with a trademark header and a
 * second description line above the shared banner fields. initialize inflates the layout into this
 * view and checks the data, its detail, isView and the article list. It then fills the views with
 * Glide images and texts, tints the action button, and binds a click on clickView that opens
 * BrowserActivity. Any missing piece, including the button drawable, makes initialize log and
 * return false.
 */
package ads.nativeview;

import ads.core.AdsLogger;
import core.BaseAdView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;

import app.databinding.NativeAdBinding;
import ads.nativedata.FeedArticle;
import ads.nativedata.FeedDetail;
import ads.nativedata.FeedItem;

import ads.placement.AdStore;
import model.AppInfo;
import model.DeviceInfo;

import java.util.ArrayList;

import vcc.viv.ads.R;
import vcc.viv.ads.business.vcc.entity.config.Config;
import vcc.viv.ads.business.vcc.presenter.activity.browser.BrowserActivity;

public final class NativeAdCardView extends BaseAdView {
    public NativeAdBinding binding;
    public AdsLogger logger;

    public NativeAdCardView(@NonNull Context context) {
        super(context);
        this.initLogger();
    }

    /**
     * Earlier views stay filled when a later check fails, since each check returns immediately.
     */
    @Override
    public final boolean initialize(Context context, AppInfo appInfo, DeviceInfo deviceInfo,
                                   AdStore adStore, Config config, Object data) {
        logger.info("create view");
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), this);

        logger.info("verify");
        if (data == null) {
            logger.warning(String.format("%s : Value Null", "data"));
            return false;
        }
        // Only null becomes false; any other type throws ClassCastException on this cast.
        FeedItem feedItem = (FeedItem) data;
        FeedDetail feedDetail = feedItem.data;
        if (feedDetail == null) {
            logger.warning(String.format("%s : Value Null", "nativeDataAd.data"));
            return false;
        } else if (feedItem.isView == null) {
            logger.warning(String.format("%s : Value Null", "nativeDataAd.isView"));
            return false;
        }

        logger.info("logo");
        Glide.with(this).load(feedItem.logo).into(binding.logoImage);

        logger.info("trademark");
        // circleCrop crops the trademark logo to a circle before it is shown.
        Glide.with(this).load(feedDetail.trademarkLogo).circleCrop().into(binding.trademarkImage);
        binding.trademarkNameText.setText(feedDetail.trademarkName);
        binding.trademarkDescriptionText.setText(feedDetail.trademarkDescription);

        logger.info("title");
        binding.titleText.setText(feedItem.title);

        logger.info("content");
        ArrayList<FeedArticle> articlesAds = feedDetail.articles;
        if (articlesAds == null) {
            logger.warning(String.format("%s : Value Null", "nativeDataInfo.data"));
            return false;
        }
        // Only the first article is used, and an empty list throws IndexOutOfBoundsException
        // because only null is checked.
        FeedArticle feedArticle = articlesAds.get(0);
        // This load uses Glide's default disk caching, bound to this view's lifecycle.
        Glide.with(this).load(feedArticle.image.link).into(binding.contentImage);
        binding.descriptionText.setText(feedItem.description);
        binding.extraDescriptionText.setText(feedItem.extraDescription);

        logger.info("action redirect");
        Drawable roundButton = AppCompatResources.getDrawable(this.getContext(), R.drawable.round_button_detail);
        // Unlike the banner view, a missing drawable fails the whole initialize.
        if (roundButton == null) {
            logger.warning(String.format("%s : Value Null", "roundButton"));
            return false;
        }
        Drawable wrappedButton = DrawableCompat.wrap(roundButton);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // buttonColor throws instead of returning false.
        DrawableCompat.setTint(wrappedButton, Color.parseColor(feedItem.buttonColor));
        binding.actionButton.setBackground(roundButton);

        // E.g. "Shop" and "now" become "Shop now"; a null part prints as "null".
        binding.actionText.setText(String.format("%s %s", feedItem.buttonLabel, feedItem.buttonSuffix));

        logger.info("load image");
        Glide.with(this).load(feedItem.image).into(binding.imageView);
        Glide.with(this).load(feedItem.extraImage).into(binding.extraImageView);

        logger.info("action ( like, share, comment )");
        binding.likeText.setText(feedDetail.likes);
        binding.shareText.setText(feedDetail.shares);
        binding.commentText.setText(feedDetail.comments);

        logger.info("event");
        // Copied once, so taps use the config values present at initialize; a null config or web
        // section throws here.
        int maxDelay = config.web.partnerInjectJs.maxDelayInject;
        String defaultJs = config.web.partnerInjectJs.defaultJs;
        // Only clickView opens the browser, not the root as in the banner view.
        binding.clickView.setOnClickListener(view -> openBrowser(defaultJs, feedItem, maxDelay, view));
        return true;
    }

    /**
     * Only the script, URL and delay vary; the remaining arguments are always null or 0.
     */
    private void openBrowser(String js, FeedItem feedItem, int maxDelay, View view) {
        BrowserActivity.start(this.getContext(),
                null,
                null,
                null,
                js,
                feedItem.url,
                maxDelay,
                0);
    }

    /**
     * Visibility reports are ignored.
     */
    @Override
    public final void onTrueView(boolean isVisible, double visibleRatio) {
        // No-op for this view.
    }

    @Override
    public final boolean isReady() {
        // Always false, regardless of initialize's result.
        return false;
    }

    public final void initLogger() {
        this.logger = AdsLogger.getInstance();
    }
}
