/*
 * Models the TV-detail reply that Gson parses: an envelope around Data, which holds the live
 * channel, its schedules and programs, a TodayVideo group, highlight videos and per-program video
 * groups. Data also offers two grouped views, BoxLiveTivi and BoxHighLight, which it builds from
 * the parsed fields on first request and then reuses. Those views hold the same list objects as
 * Data, so changing a list through a view changes it in Data too.
 */
package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.LastUpdated;
import vn.brirevex.models.LiveTivi;
import vn.brirevex.models.Program;
import vn.brirevex.models.Schedule;
import vn.brirevex.models.VideoMain;

public class GetTiviDetailResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Data {
        @SerializedName("LastUpdated")
        private LastUpdated LastUpdated;
        /**
         * A plain int; an absent key reads as 0, and no meaning is given to its values here.
         */
        @SerializedName("AllowPlay")
        private int AllowPlay;
        @SerializedName("LiveTv")
        private LiveTivi LiveTv;
        @SerializedName("Schedules")
        private ArrayList<Schedule> Schedules;
        @SerializedName("Programs")
        private ArrayList<Program> Programs;
        @SerializedName("TodayVideo")
        private TodayVideo TodayVideo;
        @SerializedName("VideoHighlightSlideBox")
        private ArrayList<VideoMain> VideoHighlightSlideBox;
        @SerializedName("VideoInPrograms")
        private ArrayList<VideoInPrograms> VideoInPrograms;

        private BoxLiveTivi boxLiveTivi;
        private BoxHighLight boxHighLight;

        public int getAllowPlay() {
            return AllowPlay;
        }

        /**
         * The first call creates a BoxHighLight around the parsed VideoHighlightSlideBox list and
         * caches it; later calls return the same object. If the list was absent, the box still
         * exists but its list is null.
         */
        public BoxHighLight getBoxHighLight() {
            if (boxHighLight == null) {
                boxHighLight = new BoxHighLight();
                boxHighLight.setVideoHighlightSlideBox(VideoHighlightSlideBox);
            }
            return boxHighLight;
        }

        /**
         * Builds the live box once from the LiveTv, Schedules and Programs references; Data has no
         * setters for those fields, so the cached box keeps matching them. Keys missing from the
         * reply leave nulls inside the box.
         */
        public BoxLiveTivi getBoxLiveTivi() {
            if (boxLiveTivi == null) {
                boxLiveTivi = new BoxLiveTivi();
                boxLiveTivi.setLiveTv(LiveTv);
                boxLiveTivi.setSchedules(Schedules);
                boxLiveTivi.setPrograms(Programs);
            }
            return boxLiveTivi;
        }

        public LastUpdated getLastUpdated() {
            return LastUpdated;
        }

        public TodayVideo getTodayVideo() {
            return TodayVideo;
        }

        public ArrayList<VideoInPrograms> getVideoInPrograms() {
            return VideoInPrograms;
        }

        /**
         * Pairs one VideoMain under "VideoTop1" with a list under "TodayVideoSlideBox"; each is
         * null when its key is absent.
         */
        public static class TodayVideo {
            @SerializedName("VideoTop1")
            private VideoMain VideoTop1;
            @SerializedName("TodayVideoSlideBox")
            private ArrayList<VideoMain> TodayVideoSlideBox;

            public VideoMain getVideoTop1() {
                return VideoTop1;
            }

            public ArrayList<VideoMain> getTodayVideoSlideBox() {
                return TodayVideoSlideBox;
            }

            public void setVideoTop1(VideoMain videoTop1) {
                VideoTop1 = videoTop1;
            }

            public void setTodayVideoSlideBox(ArrayList<VideoMain> todayVideoSlideBox) {
                TodayVideoSlideBox = todayVideoSlideBox;
            }
        }

        /**
         * One element of the VideoInPrograms list: a Program, its top video and a slide list of
         * further videos.
         */
        public static class VideoInPrograms {
            @SerializedName("Program")
            private Program Program;
            @SerializedName("Top1Video")
            private VideoMain Top1Video;
            @SerializedName("VideoSlideBox")
            private ArrayList<VideoMain> VideoSlideBox;

            public Program getProgram() {
                return Program;
            }

            public VideoMain getTop1Video() {
                return Top1Video;
            }

            public ArrayList<VideoMain> getVideoSlideBox() {
                return VideoSlideBox;
            }

            public void setProgram(Program program) {
                Program = program;
            }

            public void setTop1Video(VideoMain top1Video) {
                Top1Video = top1Video;
            }

            public void setVideoSlideBox(ArrayList<VideoMain> videoSlideBox) {
                VideoSlideBox = videoSlideBox;
            }
        }

        public static class BoxLiveTivi {
            private LiveTivi LiveTv;
            private ArrayList<Schedule> Schedules;
            private ArrayList<Program> Programs;

            public LiveTivi getLiveTv() {
                return LiveTv;
            }

            public ArrayList<Schedule> getSchedules() {
                return Schedules;
            }

            public ArrayList<Program> getPrograms() {
                return Programs;
            }

            public void setLiveTv(LiveTivi liveTv) {
                LiveTv = liveTv;
            }

            public void setSchedules(ArrayList<Schedule> schedules) {
                Schedules = schedules;
            }

            public void setPrograms(ArrayList<Program> programs) {
                Programs = programs;
            }
        }

        /**
         * Wraps the highlight list alone; getBoxHighLight builds it.
         */
        public static class BoxHighLight {
            private ArrayList<VideoMain> VideoHighlightSlideBox;

            public ArrayList<VideoMain> getVideoHighlightSlideBox() {
                return VideoHighlightSlideBox;
            }

            public void setVideoHighlightSlideBox(ArrayList<VideoMain> videoHighlightSlideBox) {
                VideoHighlightSlideBox = videoHighlightSlideBox;
            }
        }
    }
}
