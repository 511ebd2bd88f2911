package ads.webview;

import java.util.ArrayList;

/**
 * Hosts the browser's web view exempts from Safe Browsing checks; none.
 */
public final class SafeBrowsingWhitelist extends ArrayList<String> {
}
