package vn.brirevex.models.news.body;

import com.google.gson.annotations.SerializedName;

/**
 * A paragraph block of a news body ("type":"p"); its value is HTML.
 */
public class BodyP {

    /**
     * Null when the block has no "value" key; the HTML is kept as received.
     */
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
