package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Setting;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Zone;

/**
 * Gson model of the VOD replies (home, home paging, zone paging, festival zone paging).
 */
public class GetVodResponse {

    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    /**
     * A missing status reads as 0.
     */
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
     * Static with a public no-arg constructor, because FragmentVod creates an empty Data for each
     * zone tab. videos starts empty since FragmentVodChild copies it without a null check; zones
     * and the two boxes stay null when their keys are missing.
     */
    public static class Data {
        /**
         * This default holds only while Data keeps its no-arg constructor. Without one, Gson
         * allocates the object without running initializers, and videos would be null.
         */
        @SerializedName("Videos")
        private ArrayList<VideoMain> videos = new ArrayList<>();
        /**
         * Null when "Zones" is missing. Unlike videos, it has no empty default.
         */
        @SerializedName("Zones")
        private ArrayList<Zone> zones;
        @SerializedName("VideosInterested")
        private VideosInterested videosInterested;
        @SerializedName("VideosLatest")
        private VideosLatest videosLatest;

        public Data() {
        }

        public ArrayList<VideoMain> getVideos() {
            return videos;
        }

        public ArrayList<Zone> getZones() {
            return zones;
        }

        public VideosInterested getVideosInterested() {
            return videosInterested;
        }

        public VideosLatest getVideosLatest() {
            return videosLatest;
        }

        /**
         * A box placed into the video timeline at setting.TimelinePosition when
         * setting.AttachToTimeline is 1.
         */
        public static class VideosInterested {
            /**
             * Null when the box has no "setting". In that case, TimelinePosition and
             * AttachToTimeline cannot be read.
             */
            @SerializedName("setting")
            private Setting setting;
            /**
             * Null when "Videos" is missing inside the box.
             */
            @SerializedName("Videos")
            private ArrayList<VideoMain> videos;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<VideoMain> getVideos() {
                return videos;
            }
        }

        /**
         * Same shape as VideosInterested; it is a separate type because the adapters tell the two
         * boxes apart with instanceof.
         */
        public static class VideosLatest {
            /**
             * Uses the same keys as VideosInterested. A change to one box's JSON keys applies to
             * both.
             */
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Videos")
            private ArrayList<VideoMain> videos;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<VideoMain> getVideos() {
                return videos;
            }
        }
    }
}
