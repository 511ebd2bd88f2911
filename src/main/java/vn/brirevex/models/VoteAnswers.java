/*
 * Models one option of a poll: its text, ids, priority, status and VoteRate from JSON, plus a
 * checked flag for selection. Parcelable support writes the six mapped fields and then checked as
 * a byte. The Parcel constructor reads them back in the same order. Vote uses CREATOR to rebuild
 * its answer list.
 */
package vn.brirevex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoteAnswers implements Parcelable {
  public boolean checked = false;

  public VoteAnswers() {
  }

  @SerializedName("Priority")
  private int Priority;

  @SerializedName("Status")
  private int Status;

  @SerializedName("Value")
  private String Value;

  @SerializedName("VoteId")
  private int VoteId;

  @SerializedName("Id")
  private int Id;

  @SerializedName("VoteRate")
  private int VoteRate;

  public int getId() {
    return Id;
  }

  public int getPriority() {
    return Priority;
  }

  public int getStatus() {
    return Status;
  }

  public String getValue() {
    return Value;
  }

  public int getVoteId() {
    return VoteId;
  }

  public int getVoteRate() {
    return VoteRate;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public void setId(int id) {
    Id = id;
  }

  public void setPriority(int priority) {
    Priority = priority;
  }

  public void setStatus(int status) {
    Status = status;
  }

  public void setValue(String value) {
    Value = value;
  }

  public void setVoteId(int voteId) {
    VoteId = voteId;
  }

  public void setVoteRate(int voteRate) {
    VoteRate = voteRate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.Priority);
    dest.writeInt(this.Status);
    dest.writeString(this.Value);
    dest.writeInt(this.VoteId);
    dest.writeInt(this.Id);
    dest.writeInt(this.VoteRate);
    // Written last as 1 or 0, so its matching read in the Parcel constructor must also stay last.
    dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
  }

  public VoteAnswers(Parcel in) {
    this.Priority = in.readInt();
    this.Status = in.readInt();
    this.Value = in.readString();
    this.VoteId = in.readInt();
    this.Id = in.readInt();
    this.VoteRate = in.readInt();
    this.checked = in.readByte() != 0;
  }

  public static final Creator<VoteAnswers> CREATOR = new Creator<VoteAnswers>() {
    @Override
    public VoteAnswers createFromParcel(Parcel source) {
      return new VoteAnswers(source);
    }

    @Override
    public VoteAnswers[] newArray(int size) {
      return new VoteAnswers[size];
    }
  };
}
