/*
 * A Warning held as two Android string resource ids and turned into text only when getStrings gets
 * Resources. It is Parcelable: writeToParcel writes title then body, CREATOR reads them back in
 * that order, and equals and hashCode use just the two ids.
 */
package com.squareup.widgets.warning;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

public class WarningIds implements Warning {
  public static final Parcelable.Creator<WarningIds> CREATOR =
      new Parcelable.Creator<WarningIds>() {
        @Override public WarningIds createFromParcel(Parcel source) {
          // Arguments evaluate left to right, so the first readInt becomes the title id, matching
          // writeToParcel's order.
          return new WarningIds(source.readInt(), source.readInt());
        }

        @Override public WarningIds[] newArray(int size) {
          return new WarningIds[size];
        }
      };

  public final int titleResId;
  public final int bodyResId;

  public WarningIds(int titleResId, int bodyResId) {
    this.titleResId = titleResId;
    this.bodyResId = bodyResId;
  }

  @Override public Strings getStrings(Resources res) {
    return new Strings(res.getString(titleResId), res.getString(bodyResId));
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    WarningIds that = (WarningIds) o;

    if (bodyResId != that.bodyResId) return false;
    //noinspection RedundantIfStatement
    if (titleResId != that.titleResId) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = titleResId;
    // Example: title id 1 and body id 2 give 31*1+2 = 33.
    result = 31 * result + bodyResId;
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(titleResId);
    dest.writeInt(bodyResId);
  }
}
