/*
 * Groups the parts of an article screen: the News for the top box, a URL for a web view box and a
 * list of tags. Each part is a small holder set on its own, and any of them stays null until its
 * setter is called.
 */
package vn.brirevex.models.news;

import java.util.ArrayList;

public class NewsComponents {

    private BoxTopDetails boxTopDetails;
    private BoxWebView    boxWebView;
    private BoxTags       boxTags;

    public BoxTags getBoxTags() {
        return boxTags;
    }

    public BoxTopDetails getBoxTopDetails() {
        return boxTopDetails;
    }

    public BoxWebView getBoxWebView() {
        return boxWebView;
    }

    public void setBoxTags(BoxTags boxTags) {
        this.boxTags = boxTags;
    }

    public void setBoxTopDetails(BoxTopDetails boxTopDetails) {
        this.boxTopDetails = boxTopDetails;
    }

    public void setBoxWebView(BoxWebView boxWebView) {
        this.boxWebView = boxWebView;
    }

    /**
     * Keeps the given News reference rather than a copy, so later changes to that News show
     * through getNews.
     */
    public static class BoxTopDetails {
        private News news;

        public BoxTopDetails(News news) {
            this.news = news;
        }

        public News getNews() {
            return news;
        }

        public void setNews(News news) {
            this.news = news;
        }
    }

    public static class BoxWebView {
        private String Url;

        public BoxWebView(String url) {
            Url = url;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }

    /**
     * Stores the caller's list reference, not a copy, so changes to that list are seen through
     * getTags.
     */
    public static class BoxTags {
        private ArrayList<Tags> Tags;

        public BoxTags(ArrayList<Tags> tags) {
            Tags = tags;
        }

        public ArrayList<Tags> getTags() {
            return Tags;
        }

        public void setTags(ArrayList<Tags> tags) {
            Tags = tags;
        }
    }
}
