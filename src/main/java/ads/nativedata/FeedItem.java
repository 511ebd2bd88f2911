package ads.nativedata;

import java.util.ArrayList;

/**
 * One native ad of a feed, as FeedResponse parses it and the native views show it.
 */
public final class FeedItem {
	/**
	 * AdViewHandler shows a banner only when this equals native_detail. Any other value, null
	 * included, gives a card.
	 */
	public String nativeSdkFormat;
	public String image;
	public String buttonLabel;
	public FeedDetail data;
	public String isView;
	public String url;
	public String iconButton;
	public String title;
	public String extraDescription;
	public String buttonSuffix;
	public String extraImage;
	public String description;
	public String imageButton;
	public String buttonColor;
	public String bname;
	/**
	 * A raw list, so its element types are not checked at compile time.
	 */
	public ArrayList logsView;
	public String logo;
	public String bid;
	public String cid;
	public String logClick;
}
