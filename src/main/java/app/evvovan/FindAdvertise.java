package app.evvovan;

import java.util.HashMap;
import java.util.Map;

import ads.core.AdsLogger;
import app.user.AdItem;

/**
 * Picks the ads of one screen out of the core's slots.
 */
public final class FindAdvertise {

    /**
     * The slots of the tag keyPrefix that adAdd has put into the screen, by their list position.
     * Slots added without a position share the key -1, so only one of them is kept.
     */
    public static Map<Integer, AdItem> for_in_page_p2(HashMap<String, AdItem> store, String keyPrefix, AdsLogger log) {
        Map<Integer, AdItem> ads = new HashMap<>();
        for (Map.Entry<String, AdItem> entry : store.entrySet()) {
            AdItem item = entry.getValue();
            // The dash after the prefix keeps tag "ad" from taking the slots of tag "ad2".
            if (item == null || !entry.getKey().startsWith(keyPrefix + "-")) {
                continue;
            }
            // A slot with no overlay has not been put into the screen yet, so it is logged and
            // left out.
            if (item.overlay == null) {
                log.info(String.format("not added [%s]", entry.getKey()));
                continue;
            }
            ads.put(item.position, item);
        }
        return ads;
    }
}
