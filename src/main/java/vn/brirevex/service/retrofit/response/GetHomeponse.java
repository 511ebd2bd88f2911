/*
 * Models the home-screen reply that Gson builds from JSON: an envelope with code, status and
 * message, and a Data object holding one entry per home section. Most sections pair a Setting with
 * their content, which may be a list of News, Trend or Weather items, a single News, Interview or
 * Vote, or MC picks; NewsStream and HomeNewsPosition carry only a list. No class here has field
 * initializers, so any key absent from the reply leaves its field null, or 0 for the ints, and
 * callers must check each section before use. All methods are plain accessors that hand back the
 * stored references.
 */
package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Interview;
import vn.brirevex.models.LastUpdated;
import vn.brirevex.models.MC;
import vn.brirevex.models.Setting;
import vn.brirevex.models.Trend;
import vn.brirevex.models.VideoMain;
import vn.brirevex.models.Vote;
import vn.brirevex.models.Weather;
import vn.brirevex.models.news.News;

public class GetHomeponse {


    /**
     * Ints, so a missing "code" or "status" reads as 0; both are kept exactly as sent.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no "data" key; every section getter below is reached through it.
     */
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

        /**
         * Fields share the names of their types, as in VideoHot VideoHot; in an expression the
         * bare name resolves to the field, so use the qualified form such as
         * GetHomeponse.Data.VideoHot when the type is meant.
         */
        @SerializedName("VideoHot")
        private VideoHot VideoHot;
        /**
         * The JSON key "EventBox" fills BoxEvent; key and field names also differ for McBox to
         * BoxMc, Trend to BoxTrend, InterviewBox to BoxInterview, Weather to BoxWeather and Vote
         * to BoxVote.
         */
        @SerializedName("EventBox")
        private BoxEvent BoxEvent;
        @SerializedName("McBox")
        private BoxMc BoxMc;
        @SerializedName("NewsStream")
        private NewsStream NewsStream;
        @SerializedName("ReadMost")
        private ReadMost ReadMost;
        @SerializedName("OldNews")
        private OldNews OldNews;
        @SerializedName("Trend")
        private BoxTrend BoxTrend;
        @SerializedName("InterviewBox")
        private BoxInterview BoxInterview;
        @SerializedName("Weather")
        private BoxWeather BoxWeather;
        @SerializedName("NewsDontSkip")
        private NewsDontSkip NewsDontSkip;
        @SerializedName("Vote")
        private BoxVote BoxVote;
        /**
         * LastUpdated is the model class from vn.brirevex.models, not a nested type, which is why
         * its setter names it by package path.
         */
        @SerializedName("LastUpdated")
        private LastUpdated LastUpdated;
        /**
         * Unlike most sections, HomeNewsPosition has no Setting; its list comes only from the
         * "Data" key inside it.
         */
        @SerializedName("HomeNewsPosition")
        private HomeNewsPosition HomeNewsPosition;

        public VideoHot getVideoHot() {
            return VideoHot;
        }

        public BoxEvent getBoxEvent() {
            return BoxEvent;
        }

        public BoxMc getBoxMc() {
            return BoxMc;
        }

        public NewsStream getNewsStream() {
            return NewsStream;
        }

        public ReadMost getReadMost() {
            return ReadMost;
        }

        public OldNews getOldNews() {
            return OldNews;
        }

        public BoxTrend getBoxTrend() {
            return BoxTrend;
        }

        public BoxInterview getBoxInterview() {
            return BoxInterview;
        }

        public BoxWeather getBoxWeather() {
            return BoxWeather;
        }

        public NewsDontSkip getNewsDontSkip() {
            return NewsDontSkip;
        }

        public BoxVote getBoxVote() {
            return BoxVote;
        }

        public LastUpdated getLastUpdated() {
            return LastUpdated;
        }

        public HomeNewsPosition getHomeNewsPosition() {
            return HomeNewsPosition;
        }

        /**
         * Each setter stores the given reference as is, null included, with no copy of the section
         * object.
         */
        public void setVideoHot(GetHomeponse.Data.VideoHot videoHot) {
            VideoHot = videoHot;
        }

        public void setBoxEvent(GetHomeponse.Data.BoxEvent boxEvent) {
            BoxEvent = boxEvent;
        }

        public void setBoxMc(GetHomeponse.Data.BoxMc boxMc) {
            BoxMc = boxMc;
        }

        public void setNewsStream(GetHomeponse.Data.NewsStream newsStream) {
            NewsStream = newsStream;
        }

        public void setReadMost(GetHomeponse.Data.ReadMost readMost) {
            ReadMost = readMost;
        }

        public void setOldNews(GetHomeponse.Data.OldNews oldNews) {
            OldNews = oldNews;
        }

        public void setBoxTrend(GetHomeponse.Data.BoxTrend boxTrend) {
            BoxTrend = boxTrend;
        }

        public void setBoxInterview(GetHomeponse.Data.BoxInterview boxInterview) {
            BoxInterview = boxInterview;
        }

        public void setBoxWeather(GetHomeponse.Data.BoxWeather boxWeather) {
            BoxWeather = boxWeather;
        }

        public void setNewsDontSkip(GetHomeponse.Data.NewsDontSkip newsDontSkip) {
            NewsDontSkip = newsDontSkip;
        }

        public void setBoxVote(GetHomeponse.Data.BoxVote boxVote) {
            BoxVote = boxVote;
        }

        public void setLastUpdated(vn.brirevex.models.LastUpdated lastUpdated) {
            LastUpdated = lastUpdated;
        }

        public void setHomeNewsPosition(GetHomeponse.Data.HomeNewsPosition homeNewsPosition) {
            HomeNewsPosition = homeNewsPosition;
        }

        /**
         * Its list sits under the capitalised key "Videos", not the "Data" key that most sections
         * use.
         */
        public static class VideoHot {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Videos")
            private ArrayList<VideoMain> Videos;


            public Setting getSetting() {
                return setting;
            }

            public ArrayList<VideoMain> getVideos() {
                return Videos;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setVideos(ArrayList<VideoMain> videos) {
                Videos = videos;
            }
        }


        /**
         * A Setting plus a list of News under "Data"; a missing list stays null, not empty.
         */
        public static class BoxEvent {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Data")
            private ArrayList<News> Data;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<News> getData() {
                return Data;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setData(ArrayList<News> data) {
                Data = data;
            }
        }


        /**
         * One MC under "Top1MC" and a list under "Top3MC"; the list holds as many entries as the
         * server sends, and nothing here limits it to three.
         */
        public static class BoxMc {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Top1MC")
            private MC Top1MC;
            @SerializedName("Top3MC")
            private ArrayList<MC> Top3MC;

            public Setting getSetting() {
                return setting;
            }

            public MC getTop1MC() {
                return Top1MC;
            }

            public ArrayList<MC> getTop3MC() {
                return Top3MC;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setTop1MC(MC top1MC) {
                Top1MC = top1MC;
            }

            public void setTop3MC(ArrayList<MC> top3MC) {
                Top3MC = top3MC;
            }
        }

        /**
         * Holds only the News list, with no Setting object.
         */
        public static class NewsStream {

            @SerializedName("Data")
            private ArrayList<News> Data;

            public ArrayList<News> getData() {
                return Data;
            }

            public void setData(ArrayList<News> data) {
                Data = data;
            }
        }

        /**
         * Same shape as BoxEvent and OldNews: a Setting and a News list under "Data".
         */
        public static class ReadMost {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Data")
            private ArrayList<News> Data;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<News> getData() {
                return Data;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setData(ArrayList<News> data) {
                Data = data;
            }
        }


        public static class OldNews {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Data")
            private ArrayList<News> Data;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<News> getData() {
                return Data;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setData(ArrayList<News> data) {
                Data = data;
            }
        }

        /**
         * The list elements are Trend models rather than News.
         */
        public static class BoxTrend {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Data")
            private ArrayList<Trend> Data;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<Trend> getData() {
                return Data;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setData(ArrayList<Trend> data) {
                Data = data;
            }
        }

        /**
         * The key "News" here holds a single Interview object, not a News and not a list.
         */
        public static class BoxInterview {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("News")
            private Interview News;

            public Setting getSetting() {
                return setting;
            }

            public Interview getNews() {
                return News;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setNews(Interview news) {
                News = news;
            }
        }

        /**
         * Carries a Weather list under "Data" and, apart from it, one VideoMain under "VideoTop1";
         * either can be null on its own.
         */
        public static class BoxWeather {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Data")
            private ArrayList<Weather> Data;
            @SerializedName("VideoTop1")
            private VideoMain VideoTop1;

            public Setting getSetting() {
                return setting;
            }

            public ArrayList<Weather> getData() {
                return Data;
            }

            public VideoMain getVideoTop1() {
                return VideoTop1;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setData(ArrayList<Weather> data) {
                Data = data;
            }

            public void setVideoTop1(VideoMain videoTop1) {
                VideoTop1 = videoTop1;
            }
        }


        /**
         * Holds a single News under "News", not a list, alongside its Setting.
         */
        public static class NewsDontSkip {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("News")
            private News News;

            public Setting getSetting() {
                return setting;
            }

            public News getNews() {
                return News;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setNews(News news) {
                News = news;
            }
        }

        /**
         * The "Data" key here is one Vote object, whereas in the other sections "Data" is a list.
         */
        public static class BoxVote {
            @SerializedName("setting")
            private Setting setting;
            @SerializedName("Data")
            private Vote Data;

            public Setting getSetting() {
                return setting;
            }

            public Vote getData() {
                return Data;
            }

            public void setSetting(Setting setting) {
                this.setting = setting;
            }

            public void setData(Vote data) {
                Data = data;
            }
        }

        /**
         * Like NewsStream, a bare News list without a Setting.
         */
        public static class HomeNewsPosition {
            @SerializedName("Data")
            private ArrayList<News> Data;

            public ArrayList<News> getData() {
                return Data;
            }

            public void setData(ArrayList<News> data) {
                Data = data;
            }
        }
    }
}
