/*
 * Holds three optional millisecond durations as a Wire Message whose adapter is derived from the
 * field annotations. Each value is a boxed Long, so a field missing on the wire stays null rather
 * than reading as 0. The Builder and newBuilder copy the three values and unknown bytes across
 * unchanged, without range checks.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * How to poll for a linked buyer: the wait before the first poll, the wait between polls and how long to keep polling, in milliseconds.
 */
public final class PollingSettings extends Message<PollingSettings, PollingSettings.Builder> {
  public static final ProtoAdapter<PollingSettings> ADAPTER = ProtoAdapter.newMessageAdapter(PollingSettings.class);

  private static final long serialVersionUID = 0L;

  /**
   * INT64 is a varint on the wire. For example, 1500 needs two value bytes plus one tag byte,
   * while any negative value takes ten value bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long delay_to_first_poll_ms;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long polling_interval_ms;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_polling_duration_ms;

  /**
   * Stores the values as given: no range or ordering checks tie the delay, interval and maximum
   * together.
   */
  public PollingSettings(Long delay_to_first_poll_ms, Long polling_interval_ms, Long max_polling_duration_ms) {
    this(delay_to_first_poll_ms, polling_interval_ms, max_polling_duration_ms, ByteString.EMPTY);
  }

  public PollingSettings(Long delay_to_first_poll_ms, Long polling_interval_ms, Long max_polling_duration_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.delay_to_first_poll_ms = delay_to_first_poll_ms;
    this.polling_interval_ms = polling_interval_ms;
    this.max_polling_duration_ms = max_polling_duration_ms;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.delay_to_first_poll_ms = delay_to_first_poll_ms;
    builder.polling_interval_ms = polling_interval_ms;
    builder.max_polling_duration_ms = max_polling_duration_ms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PollingSettings)) return false;
    PollingSettings o = (PollingSettings) other;
    // Internal.equals compares boxed Longs by value, so two separately parsed 1500L values match.
    // A null matches only a null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(delay_to_first_poll_ms, o.delay_to_first_poll_ms)
        && Internal.equals(polling_interval_ms, o.polling_interval_ms)
        && Internal.equals(max_polling_duration_ms, o.max_polling_duration_ms);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Long.hashCode folds the high 32 bits into the low 32, so 1500 hashes to 1500. The fields
      // are combined in declaration order, so swapping two values changes the result.
      result = result * 37 + (delay_to_first_poll_ms != null ? delay_to_first_poll_ms.hashCode() : 0);
      result = result * 37 + (polling_interval_ms != null ? polling_interval_ms.hashCode() : 0);
      result = result * 37 + (max_polling_duration_ms != null ? max_polling_duration_ms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PollingSettings, Builder> {
    public Long delay_to_first_poll_ms;

    public Long polling_interval_ms;

    public Long max_polling_duration_ms;

    public Builder() {
    }

    public Builder delay_to_first_poll_ms(Long delay_to_first_poll_ms) {
      this.delay_to_first_poll_ms = delay_to_first_poll_ms;
      return this;
    }

    public Builder polling_interval_ms(Long polling_interval_ms) {
      this.polling_interval_ms = polling_interval_ms;
      return this;
    }

    public Builder max_polling_duration_ms(Long max_polling_duration_ms) {
      this.max_polling_duration_ms = max_polling_duration_ms;
      return this;
    }

    @Override public PollingSettings build() {
      // Unknown bytes added to the builder are kept and written back after tags 1 to 3.
      return new PollingSettings(delay_to_first_poll_ms, polling_interval_ms, max_polling_duration_ms, super.buildUnknownFields());
    }
  }
}
