package ads.nativedata;

import java.util.ArrayList;

/**
 * The post behind a native ad: who posted it, its articles and its counters.
 */
public final class FeedDetail {
	/**
	 * The counters are kept as strings as they arrive, so they must be parsed before any
	 * arithmetic.
	 */
	public String likes;
	public String trademarkDescription;
	public ArrayList<FeedArticle> articles;
	public String appStoreId;
	public String comments;
	public String trademarkLogo;
	public String embeddedCode;
	public String userId;
	public String postId;
	public String shares;
	public String deepLink;
	public String androidBundleId;
	public String trademarkName;
	public String dynamicLink;
}
