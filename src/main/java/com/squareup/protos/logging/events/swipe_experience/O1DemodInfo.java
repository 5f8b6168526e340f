/*
 * Holds the outcome of one O1 demodulation as an immutable Wire protobuf message with a single
 * enum field; DemodInfo carries it in o1_demod_info. Builder, build(), newBuilder() and ADAPTER
 * behave as in the sibling messages, with the unknown fields carried through each copy.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * What the O1 demodulator made of a signal.
 */
public final class O1DemodInfo extends Message<O1DemodInfo, O1DemodInfo.Builder> {
  public static final ProtoAdapter<O1DemodInfo> ADAPTER = ProtoAdapter.newMessageAdapter(O1DemodInfo.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1DemodInfo$DemodResult#ADAPTER"
  )
  public final DemodResult result;

  public O1DemodInfo(DemodResult result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof O1DemodInfo)) return false;
    O1DemodInfo o = (O1DemodInfo) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(result, o.result);
  }

  @Override public int hashCode() {
    // The local variable named result shadows the field of the same name, which is why the hash
    // call reads this.result. Dropping "this." would hash the local int instead of the enum.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), this.result);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<O1DemodInfo, Builder> {
    public DemodResult result;

    public Builder() {
    }

    public Builder result(DemodResult result) {
      this.result = result;
      return this;
    }

    @Override public O1DemodInfo build() {
      return new O1DemodInfo(result, super.buildUnknownFields());
    }
  }

  /**
   * How an O1 demodulation attempt ended.
   */
  public enum DemodResult implements WireEnum {
    /**
     * The five FAIL_ values take the numbers 2 through 6; SUCCESS is 1, and UNKNOWN_RESULT holds
     * 0.
     */
    UNKNOWN_RESULT(0),
    SUCCESS(1),
    FAIL_BAD_STREAM(2),
    FAIL_LENGTH_MISMATCH(3),
    FAIL_LRC(4),
    FAIL_DECODE(5),
    FAIL_INVALID_COUNTER(6);

    public static final ProtoAdapter<DemodResult> ADAPTER = new EnumAdapter<DemodResult>(DemodResult.class) {
      @Override protected DemodResult fromValue(int value) {
        return DemodResult.fromValue(value);
      }
    };

    private final int value;

    DemodResult(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static DemodResult fromValue(int value) {
      // Scans the seven constants: 6 yields FAIL_INVALID_COUNTER, and 7 matches none, so the
      // method returns null.
      for (DemodResult c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
