/*
 * Records an O1 reader's error packet as an immutable Wire protobuf message: an ErrorCode saying
 * what went wrong, plus five int32 counters and readings. O1Packet holds it in o1_general_error.
 * Values enter through the Builder setters and are frozen by build(). newBuilder() copies them
 * back into a builder, carrying any unknown fields so a round trip keeps them.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * An O1 reader's error packet: why it could not read the card, with its counters.
 */
public final class O1GeneralError extends Message<O1GeneralError, O1GeneralError.Builder> {
  public static final ProtoAdapter<O1GeneralError> ADAPTER = ProtoAdapter.newMessageAdapter(O1GeneralError.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1GeneralError$ErrorCode#ADAPTER"
  )
  public final ErrorCode error_code;

  /**
   * The same five names, resets through end_period, sit at tags 2 to 6 here but at tags 4 to 8 in
   * O1SuccessfulSwipe. Code relating the two messages must match fields by name, not by tag.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer resets;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer wakeups;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  /**
   * start_period and end_period are stored independently, and no ordering between them is checked
   * here.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_period;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer end_period;

  public O1GeneralError(ErrorCode error_code, Integer resets, Integer wakeups, Integer status, Integer start_period, Integer end_period, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_code = error_code;
    this.resets = resets;
    this.wakeups = wakeups;
    this.status = status;
    this.start_period = start_period;
    this.end_period = end_period;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_code = error_code;
    builder.resets = resets;
    builder.wakeups = wakeups;
    builder.status = status;
    builder.start_period = start_period;
    builder.end_period = end_period;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof O1GeneralError)) return false;
    O1GeneralError o = (O1GeneralError) other;
    // Unknown fields are compared first, so two errors with identical declared fields but
    // different extra tags are unequal.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(error_code, o.error_code) &&
        java.util.Objects.equals(resets, o.resets) &&
        java.util.Objects.equals(wakeups, o.wakeups) &&
        java.util.Objects.equals(status, o.status) &&
        java.util.Objects.equals(start_period, o.start_period) &&
        java.util.Objects.equals(end_period, o.end_period);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), error_code, resets, wakeups, status, start_period, end_period);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<O1GeneralError, Builder> {
    public ErrorCode error_code;

    public Integer resets;

    public Integer wakeups;

    public Integer status;

    public Integer start_period;

    public Integer end_period;

    public Builder() {
    }

    public Builder error_code(ErrorCode error_code) {
      this.error_code = error_code;
      return this;
    }

    public Builder resets(Integer resets) {
      this.resets = resets;
      return this;
    }

    public Builder wakeups(Integer wakeups) {
      this.wakeups = wakeups;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder start_period(Integer start_period) {
      this.start_period = start_period;
      return this;
    }

    public Builder end_period(Integer end_period) {
      this.end_period = end_period;
      return this;
    }

    /**
     * No field is required: build() passes whatever is set, so an error with only error_code, or
     * with nothing at all, is valid.
     */
    @Override public O1GeneralError build() {
      return new O1GeneralError(error_code, resets, wakeups, status, start_period, end_period, super.buildUnknownFields());
    }
  }

  /**
   * What the reader found wrong with the swipe.
   */
  public enum ErrorCode implements WireEnum {
    /**
     * UNKNOWN_ERROR takes 0, and the nine specific codes run from 1 through 9 without gaps.
     */
    UNKNOWN_ERROR(0),
    START_SENTINEL_NOT_FOUND(1),
    END_SENTINEL_NOT_FOUND(2),
    CARD_DATA_TOO_SHORT(3),
    CARD_DATA_TOO_LONG(4),
    CARD_DATA_FAILED_LRC_CHECK(5),
    CARD_DATA_FAILED_PARITY_CHECK(6),
    NO_LEADING_ZEROS_DETECTED(7),
    SWIPE_COUNTER_ERROR(8),
    OTHER_INTERNAL_ERROR(9);

    public static final ProtoAdapter<ErrorCode> ADAPTER = new EnumAdapter<ErrorCode>(ErrorCode.class) {
      @Override protected ErrorCode fromValue(int value) {
        return ErrorCode.fromValue(value);
      }
    };

    private final int value;

    ErrorCode(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static ErrorCode fromValue(int value) {
      // Linear scan: 5 yields CARD_DATA_FAILED_LRC_CHECK, and 10 matches no constant, so the
      // method returns null.
      for (ErrorCode c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
