/*
 * Holds a confirmation dialog's four texts directly, as the literal-text counterpart of
 * ConfirmationIds, so getStrings needs no resource lookup. The texts go into a parcel in title,
 * body, confirm, cancel order, and the creator reads them back in the same order. Any change to
 * one sequence has to be made to the other.
 */
package com.squareup.register.widgets;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.util.Objects;

public class ConfirmationStrings implements Confirmation {
  public static final Parcelable.Creator<ConfirmationStrings> CREATOR =
      new Parcelable.Creator<ConfirmationStrings>() {
        @Override public ConfirmationStrings createFromParcel(final Parcel source) {
          String title = source.readString();
          String body = source.readString();
          String confirm = source.readString();
          String cancel = source.readString();
          return new ConfirmationStrings(title, body, confirm, cancel);
        }

        @Override public ConfirmationStrings[] newArray(final int size) {
          return new ConfirmationStrings[size];
        }
      };

  private final String title;
  private final String body;
  private final String confirm;
  private final String cancel;

  public ConfirmationStrings(String title, String body, String confirm, String cancel) {
    this.title = title;
    this.body = body;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  /**
   * The Resources argument is unused here because the texts were fixed at construction.
   */
  @Override public Strings getStrings(Resources resources) {
    return new Strings(title, body, confirm, cancel);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ConfirmationStrings that = (ConfirmationStrings) o;

    // Each field of this object is dereferenced, so equals expects all four texts to be non-null;
    // the constructor and the parcel creator do not check this.
    if (!title.equals(that.title)) return false;
    if (!body.equals(that.body)) return false;
    if (!confirm.equals(that.confirm)) return false;
    if (!cancel.equals(that.cancel)) return false;
    return true;
  }

  @Override public int hashCode() {
    // Covers the same four fields that equals compares, so equal objects hash alike.
    return Objects.hashCode(title, body, confirm, cancel);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(title);
    dest.writeString(body);
    dest.writeString(confirm);
    dest.writeString(cancel);
  }

  /**
   * Wraps each text in single quotes so that empty and surrounding whitespace stay visible in
   * logs.
   */
  @Override public String toString() {
    return "ConfirmationStrings{" +
        "title='" + title + '\'' +
        ", body='" + body + '\'' +
        ", confirm='" + confirm + '\'' +
        ", cancel='" + cancel + '\'' +
        '}';
  }
}
