/*
 * Holds a refund policy's title and text as two final strings and carries them through Android
 * Parcels.
 */
package com.squareup.ui.buyer.signature;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundPolicy implements Parcelable {
  public final String title;
  public final String policy;

  public RefundPolicy(String title, String policy) {
    this.title = title;
    this.policy = policy;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(policy);
  }

  public static final Parcelable.Creator<RefundPolicy> CREATOR
      = new Parcelable.Creator<RefundPolicy>() {
    @Override
    public RefundPolicy createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so the first readString becomes the title,
      // matching the title-then-policy order in writeToParcel.
      return new RefundPolicy(source.readString(), source.readString());
    }

    @Override
    public RefundPolicy[] newArray(int size) {
      return new RefundPolicy[size];
    }
  };
}
