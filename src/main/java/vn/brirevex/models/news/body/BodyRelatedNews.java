/*
 * A related-news block made up of an index, a type and a list of RelatedNews entries that Gson
 * takes from the JSON "data" array. Each RelatedNews holds four strings: title, link, img and
 * newsId. Parcelling writes index and type, then the list as a typed list, and each entry then
 * writes its four strings in order. The Parcel constructors read everything back in the same
 * sequence, rebuilding the list through RelatedNews.CREATOR.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BodyRelatedNews implements Parcelable {
    @SerializedName("index")
    private int index;

    @SerializedName("type")
    private String type;

    /**
     * The JSON key is "data" while the field is named relatedNews. Renaming the field is harmless,
     * but changing the annotation value would leave this list null after parsing.
     */
    @SerializedName("data")
    private ArrayList<RelatedNews> relatedNews;

    public BodyRelatedNews() {
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<RelatedNews> getRelatedNews() {
        return relatedNews;
    }

    public String getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRelatedNews(ArrayList<RelatedNews> relatedNews) {
        this.relatedNews = relatedNews;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList stores the element count and then each element without its class name, which
     * is why the reader must supply RelatedNews.CREATOR. A null list is stored as a count of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(type);
        dest.writeTypedList(relatedNews);
    }

    /**
     * createTypedArrayList turns a stored count of -1 back into null, so getRelatedNews can return
     * null after unparcelling just as it can after parsing.
     */
    public BodyRelatedNews(Parcel in) {
        index = in.readInt();
        type = in.readString();
        relatedNews = in.createTypedArrayList(RelatedNews.CREATOR);
    }

    public static final Creator<BodyRelatedNews> CREATOR = new Creator<BodyRelatedNews>() {
        @Override
        public BodyRelatedNews createFromParcel(Parcel in) {
            return new BodyRelatedNews(in);
        }

        @Override
        public BodyRelatedNews[] newArray(int size) {
            return new BodyRelatedNews[size];
        }
    };

    /**
     * One related article. Its four strings travel through a Parcel in the order title, link, img,
     * newsId.
     */
    public static class RelatedNews implements Parcelable {
        @SerializedName("title")
        private String title;

        @SerializedName("link")
        private String link;

        @SerializedName("img")
        private String img;

        @SerializedName("newsId")
        private String newsId;

        public RelatedNews() {
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(link);
            dest.writeString(img);
            dest.writeString(newsId);
        }

        /**
         * Reads the strings in the order writeToParcel wrote them. For example, swapping the link
         * and img reads here would put the img value into link.
         */
        public RelatedNews(Parcel in) {
            title = in.readString();
            link = in.readString();
            img = in.readString();
            newsId = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer constructor to rebuild each list element.
         */
        public static final Creator<RelatedNews> CREATOR = new Creator<RelatedNews>() {
            @Override
            public RelatedNews createFromParcel(Parcel in) {
                return new RelatedNews(in);
            }

            @Override
            public RelatedNews[] newArray(int size) {
                return new RelatedNews[size];
            }
        };
    }
}
