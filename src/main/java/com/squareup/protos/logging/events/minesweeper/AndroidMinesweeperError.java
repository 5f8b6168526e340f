/*
 * Carries an error type and a free-text message as an immutable Wire message. Its adapter comes
 * from ProtoAdapter.newMessageAdapter, which works from the @WireField annotations on the class
 * and its Builder, not from a hand-written adapter. The class has no Parcel creator. The nested
 * ErrorType enum maps wire numbers to constants by a linear search over its values.
 */
package com.squareup.protos.logging.events.minesweeper;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * Logged when the device-integrity checks fail to start on an Android device.
 */
public final class AndroidMinesweeperError extends Message<AndroidMinesweeperError, AndroidMinesweeperError.Builder> {
  public static final ProtoAdapter<AndroidMinesweeperError> ADAPTER = ProtoAdapter.newMessageAdapter(AndroidMinesweeperError.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError$ErrorType#ADAPTER"
  )
  public final ErrorType error_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  /**
   * This is the only constructor, so code that bypasses Builder must pass the unknown fields
   * itself, for example ByteString.EMPTY when there are none.
   */
  public AndroidMinesweeperError(ErrorType error_type, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_type = error_type;
    this.message = message;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_type = error_type;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AndroidMinesweeperError)) return false;
    AndroidMinesweeperError o = (AndroidMinesweeperError) other;
    // Objects.equals treats two nulls as equal, and the retained unknown bytes must also match.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(error_type, o.error_type)
        && java.util.Objects.equals(message, o.message);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash combines the unknown fields, error type and message in that order. The result
      // is cached in the inherited field, and a hash of exactly 0 is recomputed on each call.
      result = java.util.Objects.hash(unknownFields(), error_type, message);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AndroidMinesweeperError, Builder> {
    public ErrorType error_type;

    public String message;

    public Builder() {
    }

    public Builder error_type(ErrorType error_type) {
      this.error_type = error_type;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override public AndroidMinesweeperError build() {
      return new AndroidMinesweeperError(error_type, message, super.buildUnknownFields());
    }
  }

  /** How the checks failed to start. */
  public enum ErrorType implements WireEnum {
    UNKNOWN(0),
    TOTAL_FAILURE(1);

    /**
     * When fromValue returns null, the adapter treats the number as having no constant rather than
     * mapping it to UNKNOWN.
     */
    public static final ProtoAdapter<ErrorType> ADAPTER = new EnumAdapter<ErrorType>(ErrorType.class) {
      @Override protected ErrorType fromValue(int value) {
        return ErrorType.fromValue(value);
      }
    };

    private final int value;

    ErrorType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static ErrorType fromValue(int value) {
      // A linear scan: 0 gives UNKNOWN, 1 gives TOTAL_FAILURE, and any other number, such as 2,
      // falls through to null.
      for (ErrorType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
