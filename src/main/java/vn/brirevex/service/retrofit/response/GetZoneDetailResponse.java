package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Setting;
import vn.brirevex.models.news.News;

/**
 * Gson model of the first page of a zone: its news plus two optional boxes.
 */
public class GetZoneDetailResponse {

    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every part is null when its key is missing; FragmentZoneChild checks each before use.
     */
    public static class Data {
        /**
         * Null when "News" is missing. The boxes may still be present without it.
         */
        @SerializedName("News")
        private ArrayList<News> news;
        /**
         * The box itself is null when "BoxEventsToday" is missing. Its list key "EventsToday" sits
         * inside it.
         */
        @SerializedName("BoxEventsToday")
        private BoxEventsToday boxEventsToday;
        @SerializedName("BoxMostReadNews")
        private BoxMostReadNews boxMostReadNews;

        public ArrayList<News> getNews() {
            return news;
        }

        public BoxEventsToday getBoxEventsToday() {
            return boxEventsToday;
        }

        public BoxMostReadNews getBoxMostReadNews() {
            return boxMostReadNews;
        }

        /**
         * FragmentZoneChild reads setting.TimelinePosition without a null check whenever the list
         * is non-empty, so the server must send "setting" along with a non-empty list.
         */
        public static class BoxEventsToday {
            /**
             * Null when the box has no "setting". The class comment explains why a non-empty list
             * needs it.
             */
            @SerializedName("setting")
            private Setting setting;
            /**
             * Null when "EventsToday" is missing. An empty list does not require a setting.
             */
            @SerializedName("EventsToday")
            private ArrayList<News> eventsToday;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<News> getEventsToday() {
                return eventsToday;
            }
        }

        /**
         * Same rule as BoxEventsToday: a non-empty list needs a "setting".
         */
        public static class BoxMostReadNews {
            @SerializedName("setting")
            private Setting setting;
            /**
             * The list key is "MostReadNews" inside "BoxMostReadNews"; it is null when missing.
             */
            @SerializedName("MostReadNews")
            private ArrayList<News> mostReadNews;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<News> getMostReadNews() {
                return mostReadNews;
            }
        }
    }
}
