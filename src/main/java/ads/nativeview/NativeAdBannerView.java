/*
 * Builds a native banner ad from a FeedItem passed as untyped data. initialize inflates the layout
 * into this view and checks the item, its detail and its article list. It then loads images with
 * Glide, sets the texts and a tinted action button, and makes a tap anywhere on the root open
 * BrowserActivity with the item's URL. The constructor sets the logger before initialize can run.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.NativeAdBannerBinding;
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

public final class NativeAdBannerView extends BaseAdView {
    public NativeAdBannerBinding binding;
    public AdsLogger logger;

    public NativeAdBannerView(@NonNull Context context) {
        super(context);
        this.initLogger();
    }

    /**
     * Returns true only when every step through the click wiring runs. Each null check logs and
     * returns false, leaving the layout inflated and any views filled so far as they are.
     */
    @Override
    public final boolean initialize(Context context, AppInfo appInfo, DeviceInfo deviceInfo,
                                   AdStore adStore, Config config, Object data) {
        logger.info("create view");
        binding = NativeAdBannerBinding.inflate(LayoutInflater.from(context), this);

        logger.info("verify data");
        if (data == null) {
            logger.warning(String.format("%s : Value Null", "data"));
            return false;
        }
        // Only null becomes false; a non-null object that is not a FeedItem throws
        // ClassCastException here.
        FeedItem feedItem = (FeedItem) data;

        logger.info("verify info");
        FeedDetail feedDetail = feedItem.data;
        if (feedDetail == null) {
            logger.warning(String.format("%s : Value Null", "nativeDataAd.data"));
            return false;
        }

        logger.info("logo");
        Glide.with(this).load(feedItem.logo).into(binding.logoImage);

        logger.info("title");
        binding.titleText.setText(feedItem.title);

        logger.info("content");
        ArrayList<FeedArticle> articlesAds = feedDetail.articles;
        if (articlesAds == null) {
            logger.warning(String.format("%s : Value Null", "nativeDataInfo.data"));
            return false;
        }

        // Only the first article is shown. Just a null list is turned into false, so an empty list
        // throws IndexOutOfBoundsException here.
        FeedArticle feedArticle = articlesAds.get(0);
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result in Glide's
        // disk cache; the other loads in this method use Glide's default.
        Glide.with(context).load(feedArticle.image.link).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.contentImage);
        binding.descriptionText.setText(feedItem.description);

        logger.info("action redirect");
        Drawable roundButton = AppCompatResources.getDrawable(this.getContext(), R.drawable.round_button_detail);
        // A missing drawable only skips the button and its text, so binding continues and the
        // method can still return true.
        if (roundButton != null) {
            Drawable wrappedButton = DrawableCompat.wrap(roundButton);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "#12345", so a bad buttonColor aborts initialize.
            DrawableCompat.setTint(wrappedButton, Color.parseColor(feedItem.buttonColor));
            binding.actionButton.setBackground(roundButton);
            // Joins label and suffix with one space, e.g. "Learn" and "more" give "Learn more"; a
            // null part prints as "null".
            binding.actionText.setText(String.format("%s %s", feedItem.buttonLabel, feedItem.buttonSuffix));
        }

        logger.info("load image");
        Glide.with(this).load(feedItem.image).into(binding.imageView);
        Glide.with(this).load(feedItem.extraImage).into(binding.extraImageView);

        logger.info("action ( like, share, comment )");
        binding.likeText.setText(feedDetail.likes);
        binding.shareText.setText(feedDetail.shares);
        binding.commentText.setText(feedDetail.comments);

        logger.info("event");
        // The script and delay are read once into locals, so a later tap uses the values present
        // at initialize. A null config or web section throws here.
        int maxDelay = config.web.partnerInjectJs.maxDelayInject;
        String defaultJs = config.web.partnerInjectJs.defaultJs;
        binding.getRoot().setOnClickListener(view -> openBrowser(defaultJs, feedItem, maxDelay, view));
        return true;
    }

    /**
     * Only the script, the item's URL and the delay vary; the other arguments are always null or
     * 0.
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

    @Override
    public final boolean isReady() {
        // Reports not ready even after initialize returned true.
        return false;
    }

    public final void initLogger() {
        this.logger = AdsLogger.getInstance();
    }

    @Override
    public final void onTrueView(boolean isVisible, double visibleRatio) {
        // No-op for this view.
    }
}
