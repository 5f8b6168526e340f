/*
 * Wraps one O1 packet as an immutable Wire protobuf message: its total_length plus up to three
 * nested payload messages, one per packet kind, each encoded by its own adapter. Readers tell the
 * kind by which payload is non-null. build(), equals and hashCode treat all three payloads alike,
 * so nothing here prevents two from being set at once.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * A packet an O1 reader sent: its length and which kind it was.
 */
public final class O1Packet extends Message<O1Packet, O1Packet.Builder> {
  public static final ProtoAdapter<O1Packet> ADAPTER = ProtoAdapter.newMessageAdapter(O1Packet.class);

  private static final long serialVersionUID = 0L;

  /**
   * total_length is int32, is kept as reported, and is not compared against any payload.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_length;

  /**
   * Tags 2, 3 and 4 hold the three payload kinds. Each is a nested message, and one left null is
   * omitted when the packet is encoded.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1SuccessfulSwipe#ADAPTER"
  )
  public final O1SuccessfulSwipe o1_successful_swipe;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1GeneralError#ADAPTER"
  )
  public final O1GeneralError o1_general_error;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1FlashError#ADAPTER"
  )
  public final O1FlashError o1_flash_error;

  public O1Packet(Integer total_length, O1SuccessfulSwipe o1_successful_swipe, O1GeneralError o1_general_error, O1FlashError o1_flash_error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.total_length = total_length;
    this.o1_successful_swipe = o1_successful_swipe;
    this.o1_general_error = o1_general_error;
    this.o1_flash_error = o1_flash_error;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.total_length = total_length;
    builder.o1_successful_swipe = o1_successful_swipe;
    builder.o1_general_error = o1_general_error;
    builder.o1_flash_error = o1_flash_error;
    // The nested payloads are copied by reference. Their fields are final, so sharing them between
    // the builder and this message cannot change either one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof O1Packet)) return false;
    O1Packet o = (O1Packet) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(total_length, o.total_length) &&
        java.util.Objects.equals(o1_successful_swipe, o.o1_successful_swipe) &&
        java.util.Objects.equals(o1_general_error, o.o1_general_error) &&
        java.util.Objects.equals(o1_flash_error, o.o1_flash_error);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), total_length, o1_successful_swipe, o1_general_error, o1_flash_error);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<O1Packet, Builder> {
    public Integer total_length;

    public O1SuccessfulSwipe o1_successful_swipe;

    public O1GeneralError o1_general_error;

    public O1FlashError o1_flash_error;

    public Builder() {
    }

    public Builder total_length(Integer total_length) {
      this.total_length = total_length;
      return this;
    }

    public Builder o1_successful_swipe(O1SuccessfulSwipe o1_successful_swipe) {
      this.o1_successful_swipe = o1_successful_swipe;
      return this;
    }

    public Builder o1_general_error(O1GeneralError o1_general_error) {
      this.o1_general_error = o1_general_error;
      return this;
    }

    public Builder o1_flash_error(O1FlashError o1_flash_error) {
      this.o1_flash_error = o1_flash_error;
      return this;
    }

    /**
     * Whichever payloads were set go into the packet, and setting one does not clear another. To
     * switch kinds on a copy made by newBuilder(), set the old payload to null.
     */
    @Override public O1Packet build() {
      return new O1Packet(total_length, o1_successful_swipe, o1_general_error, o1_flash_error, super.buildUnknownFields());
    }
  }
}
