/*
 * Immutable value holding a URL and four string resource ids for a learn more dialog, with value
 * equality and Parcelable support so it can be written to and rebuilt from a Parcel. The write
 * order in writeToParcel must match the read order in CREATOR.
 */
package com.squareup.register.widgets;

import android.os.Parcel;
import android.os.Parcelable;

/** The url and string resources needed to build a learn more dialog */
public class LearnMoreMessages implements Parcelable {
  public final String url;
  public final int titleResId;
  public final int bodyResId;
  public final int learnMoreResId;
  public final int cancelResId;

  public LearnMoreMessages(String url, int titleResId, int bodyResId, int learnMoreResId,
      int cancelResId) {
    this.url = url;
    this.titleResId = titleResId;
    this.bodyResId = bodyResId;
    this.learnMoreResId = learnMoreResId;
    this.cancelResId = cancelResId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LearnMoreMessages that = (LearnMoreMessages) o;

    // url is dereferenced directly, so equals and hashCode throw NullPointerException when url is
    // null.
    if (!url.equals(that.url)) return false;
    if (titleResId != that.titleResId) return false;
    if (bodyResId != that.bodyResId) return false;
    if (learnMoreResId != that.learnMoreResId) return false;
    if (cancelResId != that.cancelResId) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = url.hashCode();
    result = 31 * result + titleResId;
    result = 31 * result + bodyResId;
    result = 31 * result + learnMoreResId;
    result = 31 * result + cancelResId;
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Fields are written in constructor argument order: url, title, body, learn more, cancel;
   * createFromParcel reads them back in that same order, so reordering either side would swap
   * resource ids.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url);
    dest.writeInt(titleResId);
    dest.writeInt(bodyResId);
    dest.writeInt(learnMoreResId);
    dest.writeInt(cancelResId);
  }

  public static final Creator<LearnMoreMessages> CREATOR = new Creator<LearnMoreMessages>() {

    @Override public LearnMoreMessages createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, which keeps the four readInt calls aligned with
      // the constructor's parameter order.
      return new LearnMoreMessages(source.readString(), source.readInt(), source.readInt(),
        source.readInt(), source.readInt());
    }

    @Override public LearnMoreMessages[] newArray(int size) {
      return new LearnMoreMessages[size];
    }
  };
}
