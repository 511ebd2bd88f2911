/*
 * Turns a VAST DOM into plain ad fields. The public constructor builds one privately constructed
 * model per Ad element for the list, then reads the first Ad again into itself. readAd is the
 * single reading path: for a Wrapper it fetches and parses the tag url and recurses into the first
 * Ad found, and for an InLine it fills the title, impressions, tracking, linear and media fields.
 * The static helpers turn missing or malformed XML into empty strings, empty lists, null or zero
 * rather than exceptions. Getters hand out the live lists and maps.
 */
package com.solvevia.playerads.models;

import com.example.DocumentParser;
import com.example.MediaFile;
import com.solvevia.playerads.events.AdsEvent;
import com.solvevia.playerads.natives.APIRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One ad of a VAST document: what the ad views show, play and report. Made from a whole document,
 * it is the document's first ad and lists all of them in getTotalVastModel() (empty for a VMAP
 * document, whose ads come from its ad sources). A wrapper ad is followed to the ad it names; the
 * wrapper's own impressions and tracking urls are kept apart from the ad's.
 */
public class AdsModel {

    /**
     * The url of a click on the ad.
     */
    public static class VideoClicks {
        public String clickThrough;
    }

    /**
     * The image a companion or non-linear part of the ad shows.
     */
    public static class StaticSource {
        public String url;
    }

    /**
     * Filled only by the public constructor; the ads built for it keep this list empty.
     */
    private final List<AdsModel> totalVastModel = new ArrayList<>();
    /**
     * Starts empty so readAd keeps the first id it meets; a wrapper's id wins over the ad it leads
     * to.
     */
    private String idAds = "";
    private String adsTitles = "";
    private String duration = "";
    private String skipOffset;
    /**
     * Never set by parsing; only setTimeOffset changes it.
     */
    private String timeOffset = "";
    private String currentUrlVideo;
    private final List<String> impressions = new ArrayList<>();
    private final List<String> listWrapperImpression = new ArrayList<>();
    private final List<String> errorUrl = new ArrayList<>();
    private final Map<AdsEvent.AdsEventType, List<String>> trackingUrls = new HashMap<>();
    private final Map<AdsEvent.AdsEventType, List<String>> trackingWrapper = new HashMap<>();
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    private final VideoClicks videoClicks = new VideoClicks();
    private final StaticSource staticSource = new StaticSource();
    /**
     * Tag urls this instance has already followed, so a chain that loops back stops. Example: A
     * wraps url1, which holds B wrapping url2, which holds a wrapper naming url1 again; the add
     * fails and reading ends.
     */
    private final Set<String> followedTagUrls = new HashSet<>();

    /**
     * The list entries are separate instances, so a wrapper chain in the first Ad is followed once
     * for its list entry and once more for this instance.
     */
    public AdsModel(Document document) {
        NodeList ads = document.getElementsByTagName("Ad");
        for (int i = 0; i < ads.getLength(); i++) {
            AdsModel ad = new AdsModel();
            ad.readAd((Element) ads.item(i));
            totalVastModel.add(ad);
        }
        // With no Ad element this instance keeps its defaults: empty id, title and duration, empty
        // lists and a null skip offset.
        if (ads.getLength() > 0) {
            readAd((Element) ads.item(0));
        }
    }

    private AdsModel() {
    }

    private void readAd(Element ad) {
        if (idAds.isEmpty()) {
            idAds = ad.getAttribute("id");
        }
        // Only direct children count. If an Ad has both a Wrapper and an InLine, the Wrapper is
        // used.
        Element wrapper = child(ad, "Wrapper");
        if (wrapper != null) {
            // Wrapper impressions and tracking go to their own fields, but wrapper error urls join
            // the same errorUrl list as the inline ones.
            listWrapperImpression.addAll(texts(wrapper, "Impression"));
            errorUrl.addAll(texts(wrapper, "Error"));
            readTracking(wrapper, trackingWrapper);
            String tagUrl = text(wrapper, "VASTAdTagURI");
            if (!followedTagUrls.add(tagUrl)) {
                return;
            }
            // A null parse result or a document with no Ad leaves this instance with the wrapper's
            // data only.
            Document wrapped = DocumentParser.parse(APIRequest.getRequest(tagUrl));
            NodeList ads = wrapped == null ? null : wrapped.getElementsByTagName("Ad");
            if (ads != null && ads.getLength() > 0) {
                // Recurses into this same instance, so the wrapper fields from every hop gather
                // together with the final ad's inline fields; only the first Ad of each fetched
                // document is read.
                readAd((Element) ads.item(0));
            }
            return;
        }
        Element inLine = child(ad, "InLine");
        if (inLine == null) {
            return;
        }
        adsTitles = text(inLine, "AdTitle");
        impressions.addAll(texts(inLine, "Impression"));
        errorUrl.addAll(texts(inLine, "Error"));
        readTracking(inLine, trackingUrls);
        // getElementsByTagName searches all descendants; only the first Linear supplies the
        // duration, skip offset, click url and media files.
        NodeList linears = inLine.getElementsByTagName("Linear");
        if (linears.getLength() > 0) {
            Element linear = (Element) linears.item(0);
            duration = text(linear, "Duration");
            // Keeps null, meaning no attribute, distinct from a skipoffset that is present but
            // empty.
            skipOffset = linear.hasAttribute("skipoffset") ? linear.getAttribute("skipoffset") : null;
            videoClicks.clickThrough = text(linear, "ClickThrough");
            NodeList files = linear.getElementsByTagName("MediaFile");
            for (int i = 0; i < files.getLength(); i++) {
                mediaFiles.add(mediaFile((Element) files.item(i)));
            }
        }
        String image = text(inLine, "StaticResource");
        // A missing or blank StaticResource stores null, while the other text fields keep empty
        // strings.
        staticSource.url = image.isEmpty() ? null : image;
    }

    /**
     * Tracking events under element by type; events with no type of the same name are left out.
     */
    private static void readTracking(Element element, Map<AdsEvent.AdsEventType, List<String>> into) {
        NodeList trackings = element.getElementsByTagName("Tracking");
        for (int i = 0; i < trackings.getLength(); i++) {
            Element tracking = (Element) trackings.item(i);
            AdsEvent.AdsEventType type;
            try {
                // valueOf needs the exact constant name, so any event whose name matches no
                // AdsEventType constant is skipped.
                type = AdsEvent.AdsEventType.valueOf(tracking.getAttribute("event"));
            } catch (IllegalArgumentException e) {
                continue;
            }
            // Urls are grouped per type in document order, duplicates included.
            into.computeIfAbsent(type, key -> new ArrayList<>()).add(tracking.getTextContent().trim());
        }
    }

    private static MediaFile mediaFile(Element element) {
        MediaFile file = new MediaFile();
        file.value = element.getTextContent().trim();
        file.id = attribute(element, "id");
        file.delivery = attribute(element, "delivery");
        file.type = attribute(element, "type");
        file.apiFramework = attribute(element, "apiFramework");
        try {
            // A missing or non-numeric bitrate makes BigInteger throw, which leaves the field
            // null.
            file.bitrate = new BigInteger(element.getAttribute("bitrate"));
        } catch (NumberFormatException e) {
            file.bitrate = null;
        }
        // Missing or malformed width and height become 0, so an absent size cannot be told apart
        // from zero.
        file.width = number(element.getAttribute("width"));
        file.height = number(element.getAttribute("height"));
        // Boolean.valueOf is true only for "true" in any letter case; any other present value
        // gives false, and an absent one null.
        file.scalable = element.hasAttribute("scalable") ? Boolean.valueOf(element.getAttribute("scalable")) : null;
        file.maintainAspectRatio = element.hasAttribute("maintainAspectRatio")
                ? Boolean.valueOf(element.getAttribute("maintainAspectRatio")) : null;
        return file;
    }

    private static Element child(Element parent, String name) {
        // Walks direct children only, unlike getElementsByTagName, and compares the full node
        // name, prefix included.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static List<String> texts(Element parent, String name) {
        List<String> texts = new ArrayList<>();
        NodeList nodes = parent.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++) {
            String text = nodes.item(i).getTextContent().trim();
            // Blank entries are dropped, so no empty impression or error url is stored.
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    /**
     * The text of the first element of that name under parent, empty when there is none.
     */
    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
    }

    private static String attribute(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    private static int number(String value) {
        try {
            // Trims first, so " 640 " gives 640, while "640.0" gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the live list, so a caller's changes show up in this model.
     */
    public List<AdsModel> getTotalVastModel() {
        return totalVastModel;
    }

    public String getIdAds() {
        return idAds;
    }

    public String getAdsTitles() {
        return adsTitles;
    }

    /**
     * The ad's length as written in the document (HH:MM:SS or HH:MM:SS.mmm).
     */
    public String getDuration() {
        return duration;
    }

    /**
     * When the ad may be skipped (HH:MM:SS), null when the document does not say.
     */
    public String getSkipOffset() {
        return skipOffset;
    }

    /**
     * The content time the ad is shown at ("start", "end" or HH:MM:SS); empty when not set.
     */
    public String getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
    }

    /**
     * The url of the media file being played for this ad.
     */
    public void setCurrentUrlVideo(String currentUrlVideo) {
        this.currentUrlVideo = currentUrlVideo;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public List<String> getListWrapperImpression() {
        return listWrapperImpression;
    }

    public List<String> getErrorUrl() {
        return errorUrl;
    }

    /**
     * A type has a key only if at least one of its tracking urls was read, so get returns null for
     * any other type rather than an empty list.
     */
    public Map<AdsEvent.AdsEventType, List<String>> getTrackingUrls() {
        return trackingUrls;
    }

    public Map<AdsEvent.AdsEventType, List<String>> getTrackingWrapper() {
        return trackingWrapper;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public VideoClicks getVideoClicks() {
        return videoClicks;
    }

    public StaticSource getStaticSource() {
        return staticSource;
    }
}
