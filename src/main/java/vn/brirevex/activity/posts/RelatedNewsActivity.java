package vn.brirevex.activity.posts;

/**
 * An article opened from another article (a related or latest news item), over the one that
 * opened it. It is the article screen itself, with the same extra "news".
 */
public class RelatedNewsActivity extends PostDetailsActivity {
}
