/*
 * Records one demodulation attempt as an immutable Wire protobuf message: which DemodType ran, its
 * runtime, and an optional nested result message for the SQLINK or O1 demodulator. The nested
 * results are messages of their own. Encoding this message encodes whichever of them is non-null,
 * and decoding rebuilds them through their own adapters. Builder collects values, build() freezes
 * them, and newBuilder() copies every field and the unknown fields back out for editing.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * One demodulation attempt on a signal.
 */
public final class DemodInfo extends Message<DemodInfo, DemodInfo.Builder> {
  public static final ProtoAdapter<DemodInfo> ADAPTER = ProtoAdapter.newMessageAdapter(DemodInfo.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.DemodInfo$DemodType#ADAPTER"
  )
  public final DemodType demod_type;

  /**
   * runtime_in_us is int32, so the largest value it can hold is 2,147,483,647.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer runtime_in_us;

  /**
   * Both nested-result fields may be set, or neither, and nothing here ties either one to
   * demod_type. Readers should therefore check each for null rather than infer its presence from
   * the type.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo#ADAPTER"
  )
  public final SqLinkDemodInfo sqlink_demod_info;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1DemodInfo#ADAPTER"
  )
  public final O1DemodInfo o1_demod_info;

  public DemodInfo(DemodType demod_type, Integer runtime_in_us, SqLinkDemodInfo sqlink_demod_info, O1DemodInfo o1_demod_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.demod_type = demod_type;
    this.runtime_in_us = runtime_in_us;
    this.sqlink_demod_info = sqlink_demod_info;
    this.o1_demod_info = o1_demod_info;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.demod_type = demod_type;
    builder.runtime_in_us = runtime_in_us;
    builder.sqlink_demod_info = sqlink_demod_info;
    builder.o1_demod_info = o1_demod_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DemodInfo)) return false;
    DemodInfo o = (DemodInfo) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(demod_type, o.demod_type) &&
        java.util.Objects.equals(runtime_in_us, o.runtime_in_us) &&
        java.util.Objects.equals(sqlink_demod_info, o.sqlink_demod_info) &&
        java.util.Objects.equals(o1_demod_info, o.o1_demod_info);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), demod_type, runtime_in_us, sqlink_demod_info, o1_demod_info);
      hashCode = result;
    }
    return result;
  }

  /**
   * The builder declares the nested-result fields first, but that order has no effect: build()
   * passes the values to the constructor by position, in the constructor's order.
   */
  public static final class Builder extends Message.Builder<DemodInfo, Builder> {
    public SqLinkDemodInfo sqlink_demod_info;

    public O1DemodInfo o1_demod_info;

    public DemodType demod_type;

    public Integer runtime_in_us;

    public Builder() {
    }

    public Builder demod_type(DemodType demod_type) {
      this.demod_type = demod_type;
      return this;
    }

    public Builder runtime_in_us(Integer runtime_in_us) {
      this.runtime_in_us = runtime_in_us;
      return this;
    }

    public Builder sqlink_demod_info(SqLinkDemodInfo sqlink_demod_info) {
      this.sqlink_demod_info = sqlink_demod_info;
      return this;
    }

    public Builder o1_demod_info(O1DemodInfo o1_demod_info) {
      this.o1_demod_info = o1_demod_info;
      return this;
    }

    @Override public DemodInfo build() {
      return new DemodInfo(demod_type, runtime_in_us, sqlink_demod_info, o1_demod_info, super.buildUnknownFields());
    }
  }

  /**
   * The demodulator that ran.
   */
  public enum DemodType implements WireEnum {
    /**
     * These wire numbers differ from ClassifyInfo.LinkType's. For example, R4_FAST is 4 here but 2
     * there, so convert between the two enums by constant, never by number.
     */
    UNKNOWN(0),
    SQLINK(1),
    O1(2),
    GEN2(3),
    R4_FAST(4),
    R4_SLOW(5);

    public static final ProtoAdapter<DemodType> ADAPTER = new EnumAdapter<DemodType>(DemodType.class) {
      @Override protected DemodType fromValue(int value) {
        return DemodType.fromValue(value);
      }
    };

    private final int value;

    DemodType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static DemodType fromValue(int value) {
      // Same linear lookup as the other enums: 3 yields GEN2, while 6 or any negative number finds
      // nothing and gives null.
      for (DemodType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
