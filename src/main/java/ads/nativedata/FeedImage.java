package ads.nativedata;

/**
 * The image of a native ad's article.
 */
public final class FeedImage {
	/**
	 * Each field is null until it is set.
	 */
	public String thumb;
	public String link;
	public String label;
}
