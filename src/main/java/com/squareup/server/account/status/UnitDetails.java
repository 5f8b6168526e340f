/*
 * Defines a protobuf message tree for a unit's time zone and weekly business hours. UnitDetails
 * holds a time zone string and a list of BusinessHours, each BusinessHours holds a day number and
 * a list of Intervals, and each Intervals holds a StartTime (second, minute, hour) and a length in
 * minutes. Every message has final fields, is made through its Builder, and is read and written by
 * its private ProtoAdapter, which also backs Android parceling through CREATOR. populateDefaults
 * walks down the tree and fills null numeric fields with zero defaults. overlay copies the set
 * fields of a supplied message over the receiver. Both return the receiver itself when nothing
 * changes and create a builder only on the first changed field.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import com.squareup.wired.Wired;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class UnitDetails extends AndroidMessage<UnitDetails, UnitDetails.Builder> implements
    PopulatesDefaults<UnitDetails>, OverlaysMessage<UnitDetails> {
  /**
   * Shared codec for this message, passed to the superclass by the constructor and used to build
   * CREATOR below.
   */
  public static final ProtoAdapter<UnitDetails> ADAPTER = new ProtoAdapter_UnitDetails();

  /**
   * Android parcel support is built from ADAPTER, so a parceled UnitDetails is carried as its
   * protobuf encoding.
   */
  public static final Parcelable.Creator<UnitDetails> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TIME_ZONE = "";

  /**
   * Unit's timezone.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String time_zone;

  /**
   * Set of intervals per day of the week during which the unit does business.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.UnitDetails$BusinessHours#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BusinessHours> business_hours;

  /**
   * Convenience form for a message with no unknown fields; it delegates with an empty ByteString.
   */
  public UnitDetails(String time_zone, List<BusinessHours> business_hours) {
    this(time_zone, business_hours, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by Builder.build and by the delegating one above. unknownFields holds
   * the bytes of tags this class does not model, so re-encoding can emit them again.
   */
  public UnitDetails(String time_zone, List<BusinessHours> business_hours, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.time_zone = time_zone;
    // equals, hashCode, toString and overlay read business_hours without a null check, so the
    // field is treated as never null once built.
    this.business_hours = Internal.immutableCopyOf("business_hours", business_hours);
  }

  /**
   * Returns a builder seeded with this message's values and unknown fields. populateDefaults and
   * overlay start from it through requireBuilder, so their edits begin from the current state.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.time_zone = time_zone;
    builder.business_hours = Internal.copyOf(business_hours);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when the unknown fields, the time zone (null-aware through
   * Internal.equals) and the business-hours lists all match. The lists are compared element by
   * element, in order.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitDetails)) return false;
    UnitDetails o = (UnitDetails) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(time_zone, o.time_zone)
        && business_hours.equals(o.business_hours);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose real hash is 0 is recomputed on every call. With an unknown-field hash of 1, a
   * time_zone hash of 2 and a list hash of 3, the result is (1*37+2)*37+3 = 1446.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (time_zone != null ? time_zone.hashCode() : 0);
      result = result * 37 + business_hours.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
   * separator for the class prefix. A time_zone of "UTC" with no hours gives
   * "UnitDetails{time_zone=UTC}". With nothing present the buffer is empty and the result is
   * "UnitDetails{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (time_zone != null) builder.append(", time_zone=").append(time_zone);
    if (!business_hours.isEmpty()) builder.append(", business_hours=").append(business_hours);
    return builder.replace(0, 2, "UnitDetails{").append('}').toString();
  }

  /**
   * Only the business_hours list is visited here, by handing it to Wired.populateDefaults;
   * time_zone is left as it is.
   */
  @Override
  public UnitDetails populateDefaults() {
    UnitDetails.Builder newBuilder = null;

    if (business_hours != null) {
      List<BusinessHours> newBusinessHours = Wired.populateDefaults(business_hours);
      // Only a different list object coming back triggers a rebuild; the same object leaves this
      // instance as it is.
      if (newBusinessHours != business_hours) {
        newBuilder = requireBuilder(newBuilder).business_hours(newBusinessHours);
      }
    }

    // Returns this when nothing was replaced, so a caller can compare the result by identity to
    // learn whether any defaults were added.
    return newBuilder != null ? newBuilder.build() : this;
  }

  /**
   * Fields set in suppliedMessage win, while a null time_zone or an empty business_hours list in
   * it keeps this message's value. The list is replaced whole, not merged: overlaying two entries
   * onto five leaves two. Unknown fields come from this message, not the supplied one, because the
   * builder starts from newBuilder(). A null suppliedMessage throws NullPointerException on the
   * first field read.
   */
  @Override
  public UnitDetails overlay(UnitDetails suppliedMessage) {
    Builder newBuilder = null;
    if (suppliedMessage.time_zone != null) {
      newBuilder = requireBuilder(newBuilder).time_zone(suppliedMessage.time_zone);
    }
    if (!suppliedMessage.business_hours.isEmpty()) {
      newBuilder = requireBuilder(newBuilder).business_hours(suppliedMessage.business_hours);
    }
    return newBuilder != null ? newBuilder.build() : this;
  }

  /**
   * Creates the builder on first need and reuses it after that. Every call site stores the chained
   * result back into its local, so the edits of earlier steps carry over to later ones.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * One day's entry: a day number and that day's list of intervals. It follows the same builder,
   * adapter, defaults and overlay pattern as the outer message.
   */
  public static final class BusinessHours extends AndroidMessage<BusinessHours, BusinessHours.Builder> implements
      PopulatesDefaults<BusinessHours>, OverlaysMessage<BusinessHours> {
    public static final ProtoAdapter<BusinessHours> ADAPTER = new ProtoAdapter_BusinessHours();

    public static final Parcelable.Creator<BusinessHours> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Applied by populateDefaults when day_of_week is null.
     */
    public static final Long DEFAULT_DAY_OF_WEEK = 0L;

    /**
     * Day of the week this instance applies to.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long day_of_week;

    /**
     * The intervals for this day, kept in wire order. The list may be empty, but equals, hashCode,
     * toString and overlay read it without a null check.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.server.account.status.UnitDetails$BusinessHours$Intervals#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Intervals> intervals;

    public BusinessHours(Long day_of_week, List<Intervals> intervals) {
      this(day_of_week, intervals, ByteString.EMPTY);
    }

    public BusinessHours(Long day_of_week, List<Intervals> intervals, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.day_of_week = day_of_week;
      this.intervals = Internal.immutableCopyOf("intervals", intervals);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.day_of_week = day_of_week;
      builder.intervals = Internal.copyOf(intervals);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BusinessHours)) return false;
      BusinessHours o = (BusinessHours) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(day_of_week, o.day_of_week)
          && intervals.equals(o.intervals);
    }

    /**
     * Same cached scheme with multiplier 37 as UnitDetails.hashCode, taken over the unknown
     * fields, day_of_week and intervals.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (day_of_week != null ? day_of_week.hashCode() : 0);
        result = result * 37 + intervals.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (day_of_week != null) builder.append(", day_of_week=").append(day_of_week);
      if (!intervals.isEmpty()) builder.append(", intervals=").append(intervals);
      return builder.replace(0, 2, "BusinessHours{").append('}').toString();
    }

    /**
     * A null day_of_week becomes 0, and the interval list is passed to Wired.populateDefaults. A
     * builder is made only for the first change, so a message that needs nothing comes back as
     * this.
     */
    @Override
    public BusinessHours populateDefaults() {
      BusinessHours.Builder newBuilder = null;

      if (day_of_week == null) {
        newBuilder = requireBuilder(newBuilder).day_of_week(DEFAULT_DAY_OF_WEEK);
      }

      if (intervals != null) {
        List<Intervals> newIntervals = Wired.populateDefaults(intervals);
        if (newIntervals != intervals) {
          newBuilder = requireBuilder(newBuilder).intervals(newIntervals);
        }
      }

      return newBuilder != null ? newBuilder.build() : this;
    }

    /**
     * Same rules as UnitDetails.overlay: a non-null day_of_week and a non-empty intervals list in
     * suppliedMessage replace this message's values, and the list is replaced whole.
     */
    @Override
    public BusinessHours overlay(BusinessHours suppliedMessage) {
      Builder newBuilder = null;
      if (suppliedMessage.day_of_week != null) {
        newBuilder = requireBuilder(newBuilder).day_of_week(suppliedMessage.day_of_week);
      }
      if (!suppliedMessage.intervals.isEmpty()) {
        newBuilder = requireBuilder(newBuilder).intervals(suppliedMessage.intervals);
      }
      return newBuilder != null ? newBuilder.build() : this;
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Time of day at which an interval begins, held as three separate nullable longs. The code
     * checks no ranges, so an hour_of_day of 25 is stored and encoded as given.
     */
    public static final class StartTime extends AndroidMessage<StartTime, StartTime.Builder> implements
        PopulatesDefaults<StartTime>, OverlaysMessage<StartTime> {
      public static final ProtoAdapter<StartTime> ADAPTER = new ProtoAdapter_StartTime();

      public static final Parcelable.Creator<StartTime> CREATOR =
          AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * These zero defaults let populateDefaults complete a partly set start: a StartTime with
       * only hour_of_day 9 becomes 9:00:00.
       */
      public static final Long DEFAULT_SECOND_OF_MINUTE = 0L;

      public static final Long DEFAULT_MINUTE_OF_HOUR = 0L;

      public static final Long DEFAULT_HOUR_OF_DAY = 0L;

      /**
       * Second of minute for the start of this interval.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long second_of_minute;

      /**
       * Minute of hour for the start of this interval.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long minute_of_hour;

      /**
       * Hour of day for the start of this interval.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long hour_of_day;

      public StartTime(Long second_of_minute, Long minute_of_hour, Long hour_of_day) {
        this(second_of_minute, minute_of_hour, hour_of_day, ByteString.EMPTY);
      }

      public StartTime(Long second_of_minute, Long minute_of_hour, Long hour_of_day,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.second_of_minute = second_of_minute;
        this.minute_of_hour = minute_of_hour;
        this.hour_of_day = hour_of_day;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.second_of_minute = second_of_minute;
        builder.minute_of_hour = minute_of_hour;
        builder.hour_of_day = hour_of_day;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * All three fields are compared null-aware, so an unset field equals only another unset
       * field, not an explicit 0. Running populateDefaults on both sides makes those two forms
       * compare equal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartTime)) return false;
        StartTime o = (StartTime) other;
        return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(second_of_minute, o.second_of_minute)
            && Internal.equals(minute_of_hour, o.minute_of_hour)
            && Internal.equals(hour_of_day, o.hour_of_day);
      }

      /**
       * Same cached multiply-by-37 scheme, over the unknown fields and the three time fields in
       * declaration order.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (second_of_minute != null ? second_of_minute.hashCode() : 0);
          result = result * 37 + (minute_of_hour != null ? minute_of_hour.hashCode() : 0);
          result = result * 37 + (hour_of_day != null ? hour_of_day.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Same separator trick as UnitDetails.toString. With only minute_of_hour 30 set, the result
       * is "StartTime{minute_of_hour=30}".
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (second_of_minute != null) {
          builder.append(", second_of_minute=").append(second_of_minute);
        }
        if (minute_of_hour != null) {
          builder.append(", minute_of_hour=").append(minute_of_hour);
        }
        if (hour_of_day != null) builder.append(", hour_of_day=").append(hour_of_day);
        return builder.replace(0, 2, "StartTime{").append('}').toString();
      }

      /**
       * Each null field gets its zero default. All three checks share one lazily created builder,
       * so a single rebuild covers any mix of missing fields.
       */
      @Override
      public StartTime populateDefaults() {
        StartTime.Builder newBuilder = null;

        if (second_of_minute == null) {
          newBuilder = requireBuilder(newBuilder).second_of_minute(DEFAULT_SECOND_OF_MINUTE);
        }

        if (minute_of_hour == null) {
          newBuilder = requireBuilder(newBuilder).minute_of_hour(DEFAULT_MINUTE_OF_HOUR);
        }

        if (hour_of_day == null) {
          newBuilder = requireBuilder(newBuilder).hour_of_day(DEFAULT_HOUR_OF_DAY);
        }

        return newBuilder != null ? newBuilder.build() : this;
      }

      /**
       * Field-by-field merge in which each non-null field of suppliedMessage replaces the matching
       * one here. Overlaying {hour 10} onto {hour 9, minute 30} gives hour 10, minute 30.
       */
      @Override
      public StartTime overlay(StartTime suppliedMessage) {
        Builder newBuilder = null;
        if (suppliedMessage.second_of_minute != null) {
          newBuilder = requireBuilder(newBuilder).second_of_minute(suppliedMessage.second_of_minute);
        }
        if (suppliedMessage.minute_of_hour != null) {
          newBuilder = requireBuilder(newBuilder).minute_of_hour(suppliedMessage.minute_of_hour);
        }
        if (suppliedMessage.hour_of_day != null) {
          newBuilder = requireBuilder(newBuilder).hour_of_day(suppliedMessage.hour_of_day);
        }
        return newBuilder != null ? newBuilder.build() : this;
      }

      private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
      }

      private static final class ProtoAdapter_StartTime extends ProtoAdapter<StartTime> {
        public ProtoAdapter_StartTime() {
          super(FieldEncoding.LENGTH_DELIMITED, StartTime.class);
        }

        /**
         * Must add up to exactly what encode writes, because a parent writes this size as the
         * length prefix before the bytes. Unknown fields count as their raw byte length because
         * encode writes them verbatim.
         */
        @Override
        public int encodedSize(StartTime value) {
          return ProtoAdapter.INT64.encodedSizeWithTag(1, value.second_of_minute)
              + ProtoAdapter.INT64.encodedSizeWithTag(2, value.minute_of_hour)
              + ProtoAdapter.INT64.encodedSizeWithTag(3, value.hour_of_day)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StartTime value) throws IOException {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.second_of_minute);
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.minute_of_hour);
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.hour_of_day);
          // Unknown fields are written last as the raw bytes kept from decoding, so fields this
          // class does not know survive a decode and re-encode.
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message. A tag repeated on the
         * wire overwrites the earlier value, so the last one wins. Any other tag goes to
         * readUnknownField and is kept rather than dropped.
         */
        @Override
        public StartTime decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // The token marks where this nested message began and must be passed back to
          // endMessageAndGetUnknownFields after the loop.
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: {
                builder.second_of_minute(ProtoAdapter.INT64.decode(reader));
                break;
              }
              case 2: {
                builder.minute_of_hour(ProtoAdapter.INT64.decode(reader));
                break;
              }
              case 3: {
                builder.hour_of_day(ProtoAdapter.INT64.decode(reader));
                break;
              }
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * No StartTime field is marked for redaction, so redaction only drops unknown fields and
         * keeps the three times.
         */
        @Override
        public StartTime redact(StartTime value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Mutable holder used by decode, newBuilder, populateDefaults and overlay. Setters return
       * this for chaining, and each build call creates a new StartTime.
       */
      public static final class Builder extends Message.Builder<StartTime, Builder> {
        public Long second_of_minute;

        public Long minute_of_hour;

        public Long hour_of_day;

        public Builder() {
        }

        /**
         * Second of minute for the start of this interval.
         */
        public Builder second_of_minute(Long second_of_minute) {
          this.second_of_minute = second_of_minute;
          return this;
        }

        /**
         * Minute of hour for the start of this interval.
         */
        public Builder minute_of_hour(Long minute_of_hour) {
          this.minute_of_hour = minute_of_hour;
          return this;
        }

        /**
         * Hour of day for the start of this interval.
         */
        public Builder hour_of_day(Long hour_of_day) {
          this.hour_of_day = hour_of_day;
          return this;
        }

        @Override
        public StartTime build() {
          return new StartTime(second_of_minute, minute_of_hour, hour_of_day,
              super.buildUnknownFields());
        }
      }
    }

    /**
     * Pairs a nested StartTime with a duration in minutes. Nothing here combines the two or checks
     * that the duration is positive.
     */
    public static final class Intervals extends AndroidMessage<Intervals, Intervals.Builder> implements
        PopulatesDefaults<Intervals>, OverlaysMessage<Intervals> {
      public static final ProtoAdapter<Intervals> ADAPTER = new ProtoAdapter_Intervals();

      public static final Parcelable.Creator<Intervals> CREATOR =
          AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Applied by populateDefaults when duration_minutes is null.
       */
      public static final Long DEFAULT_DURATION_MINUTES = 0L;

      /**
       * Nested message that may be null. populateDefaults leaves a null start as null and does not
       * create a zero start.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.server.account.status.UnitDetails$BusinessHours$StartTime#ADAPTER"
      )
      public final StartTime start_time;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long duration_minutes;

      public Intervals(StartTime start_time, Long duration_minutes) {
        this(start_time, duration_minutes, ByteString.EMPTY);
      }

      public Intervals(StartTime start_time, Long duration_minutes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_time = start_time;
        this.duration_minutes = duration_minutes;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time = start_time;
        builder.duration_minutes = duration_minutes;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * start_time is compared through StartTime.equals, so an unset field inside the start
       * differs from an explicit 0.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Intervals)) return false;
        Intervals o = (Intervals) other;
        return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(start_time, o.start_time)
            && Internal.equals(duration_minutes, o.duration_minutes);
      }

      /**
       * Uses start_time.hashCode, which caches its own value, so hashing the nested message again
       * stays cheap.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
          result = result * 37 + (duration_minutes != null ? duration_minutes.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (start_time != null) builder.append(", start_time=").append(start_time);
        if (duration_minutes != null) {
          builder.append(", duration_minutes=").append(duration_minutes);
        }
        return builder.replace(0, 2, "Intervals{").append('}').toString();
      }

      /**
       * Recurses into start_time first. StartTime.populateDefaults returns the same object when
       * nothing is missing, so the identity check below rebuilds only when the start gained
       * defaults.
       */
      @Override
      public Intervals populateDefaults() {
        Intervals.Builder newBuilder = null;

        StartTime newStartTime = start_time != null ? start_time.populateDefaults() : null;
        if (newStartTime != start_time) {
          newBuilder = requireBuilder(newBuilder).start_time(newStartTime);
        }

        if (duration_minutes == null) {
          newBuilder = requireBuilder(newBuilder).duration_minutes(DEFAULT_DURATION_MINUTES);
        }

        return newBuilder != null ? newBuilder.build() : this;
      }

      /**
       * A non-null supplied start_time replaces the whole start here and is not merged field by
       * field. Overlaying {hour 10} onto {hour 9, minute 30} therefore leaves a start with only
       * hour 10.
       */
      @Override
      public Intervals overlay(Intervals suppliedMessage) {
        Builder newBuilder = null;
        if (suppliedMessage.start_time != null) {
          newBuilder = requireBuilder(newBuilder).start_time(suppliedMessage.start_time);
        }
        if (suppliedMessage.duration_minutes != null) {
          newBuilder = requireBuilder(newBuilder).duration_minutes(suppliedMessage.duration_minutes);
        }
        return newBuilder != null ? newBuilder.build() : this;
      }

      private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
      }

      /**
       * Codec for Intervals; the start time is written through StartTime.ADAPTER as a nested,
       * length-delimited message under tag 1.
       */
      private static final class ProtoAdapter_Intervals extends ProtoAdapter<Intervals> {
        public ProtoAdapter_Intervals() {
          super(FieldEncoding.LENGTH_DELIMITED, Intervals.class);
        }

        /**
         * Includes the nested start's size with its tag and length prefix, as computed by
         * StartTime.ADAPTER, matching what encode writes.
         */
        @Override
        public int encodedSize(Intervals value) {
          return StartTime.ADAPTER.encodedSizeWithTag(1, value.start_time)
              + ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration_minutes)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Intervals value) throws IOException {
          StartTime.ADAPTER.encodeWithTag(writer, 1, value.start_time);
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration_minutes);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 1 is decoded by StartTime.ADAPTER, which reads the nested message to its end. A
         * second tag 1 replaces the first start rather than merging into it.
         */
        @Override
        public Intervals decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: {
                builder.start_time(StartTime.ADAPTER.decode(reader));
                break;
              }
              case 2: {
                builder.duration_minutes(ProtoAdapter.INT64.decode(reader));
                break;
              }
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the nested start as well as clearing this level's unknown fields. A null start
         * is skipped because there is nothing to pass to redact.
         */
        @Override
        public Intervals redact(Intervals value) {
          Builder builder = value.newBuilder();
          if (builder.start_time != null) builder.start_time = StartTime.ADAPTER.redact(builder.start_time);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Setters store values as given, without checks. build hands them, with the unknown fields
       * collected so far, to the three-argument constructor.
       */
      public static final class Builder extends Message.Builder<Intervals, Builder> {
        public StartTime start_time;

        public Long duration_minutes;

        public Builder() {
        }

        public Builder start_time(StartTime start_time) {
          this.start_time = start_time;
          return this;
        }

        public Builder duration_minutes(Long duration_minutes) {
          this.duration_minutes = duration_minutes;
          return this;
        }

        @Override
        public Intervals build() {
          return new Intervals(start_time, duration_minutes, super.buildUnknownFields());
        }
      }
    }

    /**
     * Codec for BusinessHours; intervals go through the repeated form of Intervals.ADAPTER, which
     * writes each element as its own tag-2 field.
     */
    private static final class ProtoAdapter_BusinessHours extends ProtoAdapter<BusinessHours> {
      public ProtoAdapter_BusinessHours() {
        super(FieldEncoding.LENGTH_DELIMITED, BusinessHours.class);
      }

      @Override
      public int encodedSize(BusinessHours value) {
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.day_of_week)
            + Intervals.ADAPTER.asRepeated().encodedSizeWithTag(2, value.intervals)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BusinessHours value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.day_of_week);
        Intervals.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.intervals);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag-2 occurrence appends one Intervals to the builder's list, so the list keeps wire
       * order and three tag-2 fields give three entries. This relies on the Builder constructor
       * having created that list.
       */
      @Override
      public BusinessHours decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.day_of_week(ProtoAdapter.INT64.decode(reader));
              break;
            }
            case 2: {
              builder.intervals.add(Intervals.ADAPTER.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redacts each interval in the builder's list through Internal.redactElements, then drops
       * unknown fields; day_of_week is kept.
       */
      @Override
      public BusinessHours redact(BusinessHours value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.intervals, Intervals.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * intervals starts as an empty mutable list, so decode can add to it directly without calling
     * a setter.
     */
    public static final class Builder extends Message.Builder<BusinessHours, Builder> {
      public Long day_of_week;

      public List<Intervals> intervals;

      public Builder() {
        intervals = Internal.newMutableList();
      }

      /**
       * Day of the week this instance applies to.
       */
      public Builder day_of_week(Long day_of_week) {
        this.day_of_week = day_of_week;
        return this;
      }

      /**
       * Rejects a list with null elements through Internal.checkElementsNotNull, then stores the
       * given list object itself.
       */
      public Builder intervals(List<Intervals> intervals) {
        Internal.checkElementsNotNull(intervals);
        this.intervals = intervals;
        return this;
      }

      @Override
      public BusinessHours build() {
        return new BusinessHours(day_of_week, intervals, super.buildUnknownFields());
      }
    }
  }

  /**
   * Codec for the top message: tag 1 is the time zone string, each tag 2 is one BusinessHours
   * entry, and the raw unknown bytes follow.
   */
  private static final class ProtoAdapter_UnitDetails extends ProtoAdapter<UnitDetails> {
    public ProtoAdapter_UnitDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitDetails.class);
    }

    @Override
    public int encodedSize(UnitDetails value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.time_zone)
          + BusinessHours.ADAPTER.asRepeated().encodedSizeWithTag(2, value.business_hours)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.time_zone);
      BusinessHours.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.business_hours);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Same loop as the nested adapters. Tag 1 sets time_zone, and the last one wins. Each tag 2
     * appends a BusinessHours decoded to its own end, and other tags are kept as unknown fields.
     */
    @Override
    public UnitDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.time_zone(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.business_hours.add(BusinessHours.ADAPTER.decode(reader));
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redaction goes down the tree: each BusinessHours is redacted, which redacts its intervals
     * and their starts. time_zone is kept, and only the unknown fields are removed at each level.
     */
    @Override
    public UnitDetails redact(UnitDetails value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.business_hours, BusinessHours.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * business_hours starts as an empty mutable list for decode to append to. build passes it to the
   * three-argument constructor with the unknown fields collected so far.
   */
  public static final class Builder extends Message.Builder<UnitDetails, Builder> {
    public String time_zone;

    public List<BusinessHours> business_hours;

    public Builder() {
      business_hours = Internal.newMutableList();
    }

    /**
     * Unit's timezone.
     */
    public Builder time_zone(String time_zone) {
      this.time_zone = time_zone;
      return this;
    }

    /**
     * Set of intervals per day of the week during which the unit does business.
     */
    public Builder business_hours(List<BusinessHours> business_hours) {
      // A list with a null element is rejected before the list object itself is stored.
      Internal.checkElementsNotNull(business_hours);
      this.business_hours = business_hours;
      return this;
    }

    @Override
    public UnitDetails build() {
      return new UnitDetails(time_zone, business_hours, super.buildUnknownFields());
    }
  }
}
