package ads.nativedata;

/**
 * One article of a native ad's post.
 */
public final class FeedArticle {
	public FeedImage image;
	/**
	 * Each field is null until it is set.
	 */
	public String instantViewLink;
	public String thumb;
	public String originalUrl;
	public String link;
	public String source;
	public String title;
}
