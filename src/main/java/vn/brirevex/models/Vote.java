/*
 * Models a poll parsed from JSON through Gson: a title, Sapo text, date strings, a MaxAnswers
 * value and a list of VoteAnswers. writeToParcel writes the answer list first and then the scalar
 * fields. The Parcel constructor reads them back in the same order, rebuilding each answer through
 * VoteAnswers.CREATOR.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Vote implements Parcelable {

  public Vote() {
  }

  /**
   * The getter returns this same list object, so changes made through it, such as ticking answers,
   * are seen by this Vote.
   */
  @SerializedName("Answers")
  private ArrayList<VoteAnswers> Answers;

  /**
   * Dates are kept as raw strings; no parsing or ordering check between start, end and creation
   * happens here.
   */
  @SerializedName("EndedDate")
  private String EndedDate;

  @SerializedName("CreatedDate")
  private String CreatedDate;

  @SerializedName("StartedDate")
  private String StartedDate;

  @SerializedName("Sapo")
  private String Sapo;

  /**
   * Stored as parsed; this class does not check the size of Answers or the number of checked
   * answers against it.
   */
  @SerializedName("MaxAnswers")
  private int MaxAnswers;

  @SerializedName("Title")
  private String Title;

  @SerializedName("Id")
  private int Id;

  public ArrayList<VoteAnswers> getAnswers() {
    return Answers;
  }

  public String getCreatedDate() {
    return CreatedDate;
  }

  public String getEndedDate() {
    return EndedDate;
  }

  public int getId() {
    return Id;
  }

  public int getMaxAnswers() {
    return MaxAnswers;
  }

  public String getSapo() {
    return Sapo;
  }

  public String getStartedDate() {
    return StartedDate;
  }

  public String getTitle() {
    return Title;
  }

  public void setAnswers(ArrayList<VoteAnswers> answers) {
    Answers = answers;
  }

  public void setCreatedDate(String createdDate) {
    CreatedDate = createdDate;
  }

  public void setEndedDate(String endedDate) {
    EndedDate = endedDate;
  }

  public void setId(int id) {
    Id = id;
  }

  public void setMaxAnswers(int maxAnswers) {
    MaxAnswers = maxAnswers;
  }

  public void setSapo(String sapo) {
    Sapo = sapo;
  }

  public void setStartedDate(String startedDate) {
    StartedDate = startedDate;
  }

  public void setTitle(String title) {
    Title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList stores the list length followed by each answer written by
    // VoteAnswers.writeToParcel; a null list is written as length -1.
    dest.writeTypedList(Answers);
    dest.writeString(this.EndedDate);
    dest.writeString(this.CreatedDate);
    dest.writeString(this.StartedDate);
    dest.writeString(this.Sapo);
    dest.writeInt(this.MaxAnswers);
    dest.writeString(this.Title);
    dest.writeInt(this.Id);
  }

  public Vote(Parcel in) {
    // Must stay the first read to match writeTypedList; a length of -1 yields a null list rather
    // than an empty one.
    this.Answers = in.createTypedArrayList(VoteAnswers.CREATOR);
    this.EndedDate = in.readString();
    this.CreatedDate = in.readString();
    this.StartedDate = in.readString();
    this.Sapo = in.readString();
    this.MaxAnswers = in.readInt();
    this.Title = in.readString();
    this.Id = in.readInt();
  }

  public static final Creator<Vote> CREATOR = new Creator<Vote>() {
    @Override
    public Vote createFromParcel(Parcel source) {
      return new Vote(source);
    }

    @Override
    public Vote[] newArray(int size) {
      return new Vote[size];
    }
  };
}
