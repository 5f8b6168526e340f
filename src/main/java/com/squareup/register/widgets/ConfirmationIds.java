/*
 * Holds four string resource IDs for a confirmation dialog and turns them into text only when
 * getStrings is given Resources. As a result, the object holds just four ints and can be parcelled
 * before any text is loaded. The creator reads the IDs in the order writeToParcel writes them:
 * title, body, confirm, cancel. Changing one order without the other would swap the dialog's
 * labels.
 */
package com.squareup.register.widgets;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmationIds implements Confirmation {
  public static final Parcelable.Creator<ConfirmationIds> CREATOR =
      new Parcelable.Creator<ConfirmationIds>() {
        @Override public ConfirmationIds createFromParcel(final Parcel source) {
          int title = source.readInt();
          int body = source.readInt();
          int confirm = source.readInt();
          int cancel = source.readInt();
          return new ConfirmationIds(title, body, confirm, cancel);
        }

        @Override public ConfirmationIds[] newArray(final int size) {
          return new ConfirmationIds[size];
        }
      };

  private final int titleResId;
  private final int bodyResId;
  private final int confirmResId;
  private final int cancelResId;

  public ConfirmationIds(int titleResId, int bodyResId, int confirmResId, int cancelResId) {
    this.titleResId = titleResId;
    this.bodyResId = bodyResId;
    this.confirmResId = confirmResId;
    this.cancelResId = cancelResId;
  }

  /**
   * Each ID must name an existing string resource, since Resources.getString throws
   * NotFoundException for an unknown ID.
   */
  @Override public Strings getStrings(Resources resources) {
    return new Strings(resources.getString(titleResId), //
        resources.getString(bodyResId), //
        resources.getString(confirmResId), //
        resources.getString(cancelResId));
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ConfirmationIds that = (ConfirmationIds) o;
    if (bodyResId != that.bodyResId) return false;
    if (cancelResId != that.cancelResId) return false;
    if (confirmResId != that.confirmResId) return false;
    if (titleResId != that.titleResId) return false;
    return true;
  }

  /**
   * Hashes the same four fields that equals compares; IDs 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 =
   * 31810, and with real resource IDs the int overflow just wraps.
   */
  @Override public int hashCode() {
    int result = titleResId;
    result = 31 * result + bodyResId;
    result = 31 * result + confirmResId;
    result = 31 * result + cancelResId;
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(titleResId);
    dest.writeInt(bodyResId);
    dest.writeInt(confirmResId);
    dest.writeInt(cancelResId);
  }
}
