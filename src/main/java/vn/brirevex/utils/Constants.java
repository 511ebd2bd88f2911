package vn.brirevex.utils;

import java.util.Arrays;
import java.util.List;

import vn.brirevex.models.ZoneAds;

/**
 * Values shared across screens.
 */
public class Constants {

    /**
     * The advertising id, read by the splash screen in the background; null until then.
     */
    public static String ifads;

    /**
     * The video ad zone, asked for the ads played over videos (RequestModelAdsVideo).
     */
    public static final String ZONE_VIDEO = "1000020";

    /**
     * The ad slots of the zone and video lists, placed between the news items.
     */
    public static final List<ZoneAds> ZONE_ADS = Arrays.asList(new ZoneAds("1000001"), new ZoneAds("1000002"),
            new ZoneAds("1000003"));

    /**
     * The ad slots of an article: at its top, in its middle and after it.
     */
    public static final List<ZoneAds> ZONE_ADS_DETAIL = Arrays.asList(new ZoneAds("1000011"), new ZoneAds("1000012"),
            new ZoneAds("1000013"));
}
