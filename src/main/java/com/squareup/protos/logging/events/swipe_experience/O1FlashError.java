/*
 * Carries the two numbers from an O1 flash error packet, counter and entropy, as an immutable Wire
 * protobuf message; O1Packet holds it in o1_flash_error. It is built with Builder, encoded and
 * decoded with ADAPTER, and copied back for editing with newBuilder().
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * An O1 reader's flash error packet.
 */
public final class O1FlashError extends Message<O1FlashError, O1FlashError.Builder> {
  public static final ProtoAdapter<O1FlashError> ADAPTER = ProtoAdapter.newMessageAdapter(O1FlashError.class);

  private static final long serialVersionUID = 0L;

  /**
   * Both values are int32 and are null when the field was not sent. equals treats two nulls as
   * equal, so two empty flash errors match.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer counter;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer entropy;

  public O1FlashError(Integer counter, Integer entropy, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.counter = counter;
    this.entropy = entropy;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.counter = counter;
    builder.entropy = entropy;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof O1FlashError)) return false;
    O1FlashError o = (O1FlashError) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(counter, o.counter) &&
        java.util.Objects.equals(entropy, o.entropy);
  }

  /**
   * The hash mixes the unknown fields with both values, matching exactly what equals compares, so
   * equal messages always hash alike.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), counter, entropy);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<O1FlashError, Builder> {
    public Integer counter;

    public Integer entropy;

    public Builder() {
    }

    public Builder counter(Integer counter) {
      this.counter = counter;
      return this;
    }

    public Builder entropy(Integer entropy) {
      this.entropy = entropy;
      return this;
    }

    @Override public O1FlashError build() {
      return new O1FlashError(counter, entropy, super.buildUnknownFields());
    }
  }
}
