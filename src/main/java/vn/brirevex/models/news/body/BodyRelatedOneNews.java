/*
 * A single related-news element: an index, a type and a Value, which itself holds a sapo string,
 * an img string and a Link with textValue and href. All three classes are Parcelable and nest:
 * BodyRelatedOneNews writes its Value, Value writes sapo and img before its Link, and Link writes
 * textValue and then href. Unlike the sibling body classes, the outer record writes the nested
 * object before index and type, so its constructor must read value first. Gson fills every level
 * from the JSON keys given in the annotations.
 */
package vn.brirevex.models.news.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BodyRelatedOneNews implements Parcelable {
    @SerializedName("value")
    private Value value;

    @SerializedName("index")
    private int index;

    @SerializedName("type")
    private String type;

    public BodyRelatedOneNews() {
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public Value getValue() {
        return value;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is value, then index, then type. Reading index first in the constructor would take
     * the start of the Value's data as the index and shift everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(value, flags);
        dest.writeInt(index);
        dest.writeString(type);
    }

    /**
     * readParcelable uses Value's class loader to find Value.CREATOR. A value that was null when
     * written comes back null, and index and type are still read from the correct positions.
     */
    public BodyRelatedOneNews(Parcel in) {
        value = in.readParcelable(Value.class.getClassLoader());
        index = in.readInt();
        type = in.readString();
    }

    public static final Creator<BodyRelatedOneNews> CREATOR = new Creator<BodyRelatedOneNews>() {
        @Override
        public BodyRelatedOneNews createFromParcel(Parcel in) {
            return new BodyRelatedOneNews(in);
        }

        @Override
        public BodyRelatedOneNews[] newArray(int size) {
            return new BodyRelatedOneNews[size];
        }
    };

    /**
     * The related item's payload: sapo and img strings plus a nested Link, written to a Parcel in
     * the order sapo, img, link.
     */
    public static class Value implements Parcelable {
        @SerializedName("sapo")
        private String sapo;

        @SerializedName("img")
        private String img;

        @SerializedName("link")
        private Link link;

        public Value() {
        }

        public String getImg() {
            return img;
        }

        public Link getLink() {
            return link;
        }

        public String getSapo() {
            return sapo;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLink(Link link) {
            this.link = link;
        }

        public void setSapo(String sapo) {
            this.sapo = sapo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer flags are passed on to the Link, so the same flags reach all three levels of
         * nesting.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sapo);
            dest.writeString(img);
            dest.writeParcelable(link, flags);
        }

        /**
         * Reads sapo and img before the Link, mirroring writeToParcel. A null Link written earlier
         * comes back null.
         */
        public Value(Parcel in) {
            sapo = in.readString();
            img = in.readString();
            link = in.readParcelable(Link.class.getClassLoader());
        }

        public static final Creator<Value> CREATOR = new Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel in) {
                return new Value(in);
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };

        /**
         * The text and href pair for the related item's link, nested two levels below
         * BodyRelatedOneNews. It is written to a Parcel as textValue and then href.
         */
        public static class Link implements Parcelable {
            @SerializedName("textValue")
            private String textValue;

            @SerializedName("href")
            private String href;

            public Link() {
            }

            public String getHref() {
                return href;
            }

            public String getTextValue() {
                return textValue;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public void setTextValue(String textValue) {
                this.textValue = textValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(textValue);
                dest.writeString(href);
            }

            /**
             * Reads textValue before href, matching writeToParcel; swapping the two calls would
             * exchange the displayed text and the href.
             */
            public Link(Parcel in) {
                textValue = in.readString();
                href = in.readString();
            }

            public static final Creator<Link> CREATOR = new Creator<Link>() {
                @Override
                public Link createFromParcel(Parcel in) {
                    return new Link(in);
                }

                @Override
                public Link[] newArray(int size) {
                    return new Link[size];
                }
            };
        }
    }
}
