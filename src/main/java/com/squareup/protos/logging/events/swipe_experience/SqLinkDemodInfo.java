/*
 * Holds two optional enum fields, result and last4_status, plus the unknown field bytes read with
 * them. ADAPTER is built by reflection from the @WireField annotations and the Builder. Each
 * annotation names its nested enum's own ADAPTER, which turns wire numbers back into constants
 * through that enum's fromValue. Instances are immutable: a changed copy comes from newBuilder,
 * the Builder setters, then build, and the unknown bytes are carried across.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * How demodulating one SqLink (R4) signal went.
 */
public final class SqLinkDemodInfo extends Message<SqLinkDemodInfo, SqLinkDemodInfo.Builder> {
  public static final ProtoAdapter<SqLinkDemodInfo> ADAPTER = ProtoAdapter.newMessageAdapter(SqLinkDemodInfo.class);

  private static final long serialVersionUID = 0L;

  /**
   * Null when the field was absent. The adapter string points at DemodResult.ADAPTER by binary
   * class name ($) and field name, so a rename of either must be mirrored here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo$DemodResult#ADAPTER"
  )
  public final DemodResult result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo$Last4Status#ADAPTER"
  )
  public final Last4Status last4_status;

  public SqLinkDemodInfo(DemodResult result, Last4Status last4_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.last4_status = last4_status;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.last4_status = last4_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part in equality, so two messages with equal fields but different extra
   * bytes are unequal. Objects.equals lets either enum field be null.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SqLinkDemodInfo)) return false;
    SqLinkDemodInfo o = (SqLinkDemodInfo) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(result, o.result) &&
        java.util.Objects.equals(last4_status, o.last4_status);
  }

  @Override public int hashCode() {
    // The local result shadows the field of the same name, hence this.result below. The cached
    // hashCode field uses 0 to mean not yet computed, so a hash that really is 0 is computed again
    // on every call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), this.result, last4_status);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SqLinkDemodInfo, Builder> {
    public DemodResult result;

    public Last4Status last4_status;

    public Builder() {
    }

    public Builder result(DemodResult result) {
      this.result = result;
      return this;
    }

    public Builder last4_status(Last4Status last4_status) {
      this.last4_status = last4_status;
      return this;
    }

    /**
     * Nothing is checked: either field may still be null, and it is handed over as is together
     * with the collected unknown fields.
     */
    @Override public SqLinkDemodInfo build() {
      return new SqLinkDemodInfo(result, last4_status, super.buildUnknownFields());
    }
  }

  /**
   * Whether a packet came out of the signal, in the reader library's order.
   */
  public enum DemodResult implements WireEnum {
    SUCCESS(0),
    INCOMPLETE(1),
    FAILED(2);

    /**
     * EnumAdapter reads a varint and maps it through fromValue. A number with no constant, such as
     * 5, gives null there, and the adapter reports it as not found instead of returning null.
     */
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
      // Checks each constant in declaration order and returns the first match. fromValue(1) gives
      // INCOMPLETE, while fromValue(3) matches nothing and gives null.
      for (DemodResult c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * Whether the card's last four digits in the packet checked out, in the reader library's order.
   */
  public enum Last4Status implements WireEnum {
    /**
     * UNKNOWN shares wire number 0 with DemodResult.SUCCESS, but each enum has its own adapter, so
     * the numbers never mix.
     */
    UNKNOWN(0),
    MATCHED(1),
    NOT_MATCHED(2);

    public static final ProtoAdapter<Last4Status> ADAPTER = new EnumAdapter<Last4Status>(Last4Status.class) {
      @Override protected Last4Status fromValue(int value) {
        return Last4Status.fromValue(value);
      }
    };

    private final int value;

    Last4Status(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Last4Status fromValue(int value) {
      for (Last4Status c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
