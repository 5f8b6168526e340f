package com.squareup.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The screen of a popup that carries nothing: the popup is either showing or not. All instances
 * are equal.
 */
public final class Showing implements Parcelable {
  public static final Parcelable.Creator<Showing> CREATOR = new Parcelable.Creator<Showing>() {
    @Override public Showing createFromParcel(Parcel source) {
      return new Showing();
    }

    @Override public Showing[] newArray(int size) {
      return new Showing[size];
    }
  };

  @Override public boolean equals(Object o) {
    return o instanceof Showing;
  }

  @Override public int hashCode() {
    return Showing.class.hashCode();
  }

  @Override public String toString() {
    return "Showing";
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }
}
