/*
 * Holds a title and body that getStrings returns as-is, ignoring Resources. The parcel writes
 * title then body, and CREATOR reads them back in that same order. equals and hashCode compare
 * both fields, allowing nulls.
 */
package com.squareup.widgets.warning;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.util.Objects;

/** A {@link Warning} whose title and body are already resolved strings. */
public class WarningStrings implements Warning {
  public static final Parcelable.Creator<WarningStrings> CREATOR =
      new Parcelable.Creator<WarningStrings>() {
        @Override public WarningStrings createFromParcel(Parcel source) {
          // The read order must match writeToParcel's: title first, then body.
          String title = source.readString();
          String body = source.readString();
          return new WarningStrings(title, body);
        }

        @Override public WarningStrings[] newArray(int size) {
          return new WarningStrings[size];
        }
      };

  public final String title;
  public final String body;

  public WarningStrings(String title, String body) {
    this.title = title;
    this.body = body;
  }

  @Override public Strings getStrings(Resources res) {
    // Returns a new Strings on each call.
    return new Strings(title, body);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing classes makes an instance of a subclass unequal to an instance of this class.
    if (o == null || getClass() != o.getClass()) return false;
    WarningStrings that = (WarningStrings) o;
    return Objects.equal(title, that.title) && Objects.equal(body, that.body);
  }

  @Override public int hashCode() {
    return Objects.hashCode(title, body);
  }

  @Override public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(body);
  }

  @Override public String toString() {
    return "WarningStrings{title='" + title + "', body='" + body + "'}";
  }
}
