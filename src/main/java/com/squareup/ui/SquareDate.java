/*
 * An immutable date held as year, zero-based month and day of month, plus a precomputed yyyyMMdd
 * string with a one-based month. The date can be written to a Parcel and rebuilt from one. For
 * example, new SquareDate(2000, 0, 5) has apiDate "20000105".
 */
package com.squareup.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.util.Times;

import java.util.Calendar;
import java.util.Date;

/**
 * A three-tuple of day/month/year.
 * <p>
 * January is 0!
 */
public class SquareDate implements Parcelable {

  public final int year;
  public final int month;
  public final int dayOfMonth;

  public static final Parcelable.Creator<SquareDate> CREATOR = new Parcelable.Creator<SquareDate>() {
    @Override public SquareDate createFromParcel(Parcel source) {
      return new SquareDate(source);
    }

    @Override public SquareDate[] newArray(int size) {
      return new SquareDate[size];
    }
  };
  public final String apiDate;

  public SquareDate(int year, int month, int dayOfMonth) {
    this.year = year;
    this.month = month;
    this.dayOfMonth = dayOfMonth;
    // The month is shifted to one-based here: month 11 becomes "12". The string is built before
    // the range checks, but a bad argument still throws before the object can be used.
    this.apiDate = String.format("%04d%02d%02d", year, month + 1, dayOfMonth);

    if (month < 0 || month > 11) {
      throw new IllegalArgumentException("month: " + month);
    }
    // Only years 1900 through 2100 are accepted.
    if (year < 1900 || year > 2100) {
      throw new IllegalArgumentException("year: " + year);
    }
    // The day is checked against 1–31 only, regardless of which month it is.
    if (dayOfMonth < 1 || dayOfMonth > 31) {
      throw new IllegalArgumentException("dayOfMonth: " + dayOfMonth);
    }
  }

  /**
   * The fields are read in the exact order writeToParcel writes them: a string, then three ints.
   * Changing one method requires changing the other. No range checks run on this path.
   */
  public SquareDate(Parcel in) {
    this.apiDate = in.readString();
    this.year = in.readInt();
    this.month = in.readInt();
    this.dayOfMonth = in.readInt();
  }

  public Date asDate() {
    return Times.asDate(year, month, dayOfMonth);
  }

  public static SquareDate defaultBirthDate() {
    Calendar calendar = Calendar.getInstance();
    // roll changes only the year field, so the result is today's month and day 18 years back.
    calendar.roll(Calendar.YEAR, -18);
    return new SquareDate(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE));
  }

  @Override public int describeContents() {
    return 0;
  }
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(apiDate);
    dest.writeInt(year);
    dest.writeInt(month);
    dest.writeInt(dayOfMonth);
  }
}
