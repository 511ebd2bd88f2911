package vn.brirevex.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the ads host reply to requestVideoAds. Callers use only the first source of the
 * first result and catch the exception thrown when the list is missing or empty.
 */
public class ResponseVideoAds {

    @SerializedName("result")
    @Expose
    private List<AdsVideo> result = null;

    public List<AdsVideo> getResult() {
        return result;
    }
}
