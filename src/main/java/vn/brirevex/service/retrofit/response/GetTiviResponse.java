/*
 * Models the TV listing reply: an envelope with code, status and message, and a Data object with
 * highlight videos, videos grouped by zone, and live channel boxes with their schedules. Data
 * starts each list as an empty ArrayList, so a key absent from the reply yields an empty list
 * instead of null, and it wraps the highlight and live box lists in holder objects built on first
 * request. The envelope and Data have getters but no setters.
 */
package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.LiveTivi;
import vn.brirevex.models.Schedule;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Zone;

public class GetTiviResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private GetTiviResponse.Data data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public int getCode() {
        return code;
    }

    public GetTiviResponse.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class Data {
        @SerializedName("VideoHighlight")
        private ArrayList<VideoMain> videoHighlights = new ArrayList<>();
        @SerializedName("VideoByZone")
        private ArrayList<VideoByZone> VideoByZone = new ArrayList<>();
        @SerializedName("LiveTvBox")
        private ArrayList<LiveTvBox> LiveTvBoxes = new ArrayList<>();

        /**
         * Holder objects with no JSON key; null until the matching getter builds them.
         */
        private VideoHightLightBox videoHightLightBox;
        private ListLiveTvBox listLiveTvBox;

        /**
         * The first call wraps LiveTvBoxes in a ListLiveTvBox and caches it; the holder shares
         * that list, so later reads see the same elements.
         */
        public ListLiveTvBox getListLiveTvBox() {
            if (listLiveTvBox == null) {
                listLiveTvBox = new ListLiveTvBox();
                listLiveTvBox.setListLiveTvBox(LiveTvBoxes);
            }
            return listLiveTvBox;
        }

        public ArrayList<VideoByZone> getVideoByZone() {
            return VideoByZone;
        }

        /**
         * Builds the highlight holder once; the setter call swaps the holder's own empty list for
         * Data's list, so the holder's initial ArrayList goes unused.
         */
        public VideoHightLightBox getVideoHightLightBox() {
            if (videoHightLightBox == null) {
                videoHightLightBox = new VideoHightLightBox();
                videoHightLightBox.setVideoHighlights(videoHighlights);
            }
            return videoHightLightBox;
        }

        public static class LiveTvBox {

            @SerializedName("LiveTv")
            private LiveTivi LiveTv;

            /**
             * Starts empty, so a live box without "Schedules" still returns a non-null list.
             */
            @SerializedName("Schedules")
            private ArrayList<Schedule> Schedules = new ArrayList<>();

            public LiveTivi getLiveTv() {
                return LiveTv;
            }

            public ArrayList<Schedule> getSchedules() {
                return Schedules;
            }

            public void setLiveTv(LiveTivi liveTv) {
                LiveTv = liveTv;
            }

            public void setSchedules(ArrayList<Schedule> schedules) {
                Schedules = schedules;
            }
        }

        public static class ListLiveTvBox {
            private ArrayList<LiveTvBox> listLiveTvBox;

            public ArrayList<LiveTvBox> getListLiveTvBox() {
                return listLiveTvBox;
            }

            public void setListLiveTvBox(ArrayList<LiveTvBox> listLiveTvBox) {
                this.listLiveTvBox = listLiveTvBox;
            }
        }

        public static class VideoHightLightBox {
            private ArrayList<VideoMain> videoHighlights = new ArrayList<>();

            public ArrayList<VideoMain> getVideoHighlights() {
                return videoHighlights;
            }

            public void setVideoHighlights(ArrayList<VideoMain> videoHighlights) {
                this.videoHighlights = videoHighlights;
            }
        }

        public static class VideoByZone {

            @SerializedName("Zone")
            private Zone Zone;
            /**
             * The "Data" key holds this zone's videos; since the field is named videos in Java,
             * only the annotation ties it to the reply.
             */
            @SerializedName("Data")
            private ArrayList<VideoMain> videos = new ArrayList<>();

            public ArrayList<VideoMain> getVideos() {
                return videos;
            }

            public vn.brirevex.models.Zone getZone() {
                return Zone;
            }

            public void setVideos(ArrayList<VideoMain> videos) {
                this.videos = videos;
            }

            public void setZone(vn.brirevex.models.Zone zone) {
                Zone = zone;
            }
        }
    }
}
