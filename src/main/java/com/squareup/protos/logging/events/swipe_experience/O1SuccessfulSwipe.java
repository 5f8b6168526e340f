/*
 * Describes an O1 reader's card data packet as an immutable Wire protobuf message of eight int32
 * values, each held as a nullable Integer; O1Packet holds it in o1_successful_swipe. The Builder
 * setters gather the values, build() freezes them together with any unknown fields, and
 * newBuilder() reverses that for edits. equals and hashCode cover all eight values plus the
 * unknown fields.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * An O1 reader's card data packet, without the card data.
 */
public final class O1SuccessfulSwipe extends Message<O1SuccessfulSwipe, O1SuccessfulSwipe.Builder> {
  public static final ProtoAdapter<O1SuccessfulSwipe> ADAPTER = ProtoAdapter.newMessageAdapter(O1SuccessfulSwipe.class);

  private static final long serialVersionUID = 0L;

  /**
   * counter and entropy sit at tags 1 and 2, the same tags and types that O1FlashError uses.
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

  /**
   * authenticated_length is kept as sent and is not checked against total_length in the enclosing
   * O1Packet.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer authenticated_length;

  /**
   * resets through end_period occupy tags 4 to 8 here but 2 to 6 in O1GeneralError: the names line
   * up, the numbers do not.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer resets;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer wakeups;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_period;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer end_period;

  public O1SuccessfulSwipe(Integer counter, Integer entropy, Integer authenticated_length, Integer resets, Integer wakeups, Integer status, Integer start_period, Integer end_period, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.counter = counter;
    this.entropy = entropy;
    this.authenticated_length = authenticated_length;
    this.resets = resets;
    this.wakeups = wakeups;
    this.status = status;
    this.start_period = start_period;
    this.end_period = end_period;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.counter = counter;
    builder.entropy = entropy;
    builder.authenticated_length = authenticated_length;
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
    if (!(other instanceof O1SuccessfulSwipe)) return false;
    O1SuccessfulSwipe o = (O1SuccessfulSwipe) other;
    // All eight values and the unknown fields must match, and a null value equals only another
    // null.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(counter, o.counter) &&
        java.util.Objects.equals(entropy, o.entropy) &&
        java.util.Objects.equals(authenticated_length, o.authenticated_length) &&
        java.util.Objects.equals(resets, o.resets) &&
        java.util.Objects.equals(wakeups, o.wakeups) &&
        java.util.Objects.equals(status, o.status) &&
        java.util.Objects.equals(start_period, o.start_period) &&
        java.util.Objects.equals(end_period, o.end_period);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash takes the values in this order; changing the order would change hash values
      // but not equality.
      result = java.util.Objects.hash(unknownFields(), counter, entropy, authenticated_length, resets, wakeups, status, start_period, end_period);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<O1SuccessfulSwipe, Builder> {
    public Integer counter;

    public Integer entropy;

    public Integer authenticated_length;

    public Integer resets;

    public Integer wakeups;

    public Integer status;

    public Integer start_period;

    public Integer end_period;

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

    public Builder authenticated_length(Integer authenticated_length) {
      this.authenticated_length = authenticated_length;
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
     * Setters that were never called leave nulls, which build() passes through. For example, new
     * Builder().counter(3).build() has counter 3 and seven null fields.
     */
    @Override public O1SuccessfulSwipe build() {
      return new O1SuccessfulSwipe(counter, entropy, authenticated_length, resets, wakeups, status, start_period, end_period, super.buildUnknownFields());
    }
  }
}
