package vn.brirevex.service.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.brirevex.models.Comment;

/**
 * Gson model of a page of comments. The class name keeps the "Reponse" spelling that MainService
 * and CommentActivity2 use. Here "data" is the comment list itself, not a nested object.
 */
public class GetCommentReponse {

    /**
     * The type is a list, so a JSON object here makes Gson fail to parse the reply.
     */
    @SerializedName("data")
    private ArrayList<Comment> data;
    @SerializedName("message")
    private String message;
    /**
     * A missing status reads as 0.
     */
    @SerializedName("status")
    private int status;

    public ArrayList<Comment> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
