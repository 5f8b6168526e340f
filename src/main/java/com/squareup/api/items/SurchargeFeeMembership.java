/*
 * Holds an immutable link record with its own id and two ObjectId references, one named surcharge
 * and one named fee, which Wire encodes through ADAPTER under tags 1 to 3. It is made through a
 * constructor or the Builder. newBuilder() turns it back into an editable Builder and carries the
 * unknown fields along. equals and hashCode cover all three fields plus the unknown fields.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Says that a tax applies to a surcharge.
 */
public final class SurchargeFeeMembership extends Message<SurchargeFeeMembership, SurchargeFeeMembership.Builder> {
  public static final ProtoAdapter<SurchargeFeeMembership> ADAPTER = ProtoAdapter.newMessageAdapter(SurchargeFeeMembership.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId surcharge;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId fee;

  public SurchargeFeeMembership(String id, com.squareup.api.sync.ObjectId surcharge, com.squareup.api.sync.ObjectId fee) {
    // Starts with empty unknown fields. The four-argument form is the one that keeps them.
    this(id, surcharge, fee, ByteString.EMPTY);
  }

  public SurchargeFeeMembership(String id, com.squareup.api.sync.ObjectId surcharge, com.squareup.api.sync.ObjectId fee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.surcharge = surcharge;
    this.fee = fee;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.surcharge = surcharge;
    builder.fee = fee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurchargeFeeMembership)) return false;
    SurchargeFeeMembership o = (SurchargeFeeMembership) other;
    // Both ObjectId references compare by their own equals, and a null on both sides counts as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(surcharge, o.surcharge)
        && Internal.equals(fee, o.fee);
  }

  @Override public int hashCode() {
    // Example: with unknown-field hash u and only id set (hash x), the result is u*37^3 + x*37^2.
    // A null field adds 0 but still triggers the multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Setters accept null and do no checks, so build() can yield a membership with either reference
   * missing.
   */
  public static final class Builder extends Message.Builder<SurchargeFeeMembership, Builder> {
    public String id;

    public com.squareup.api.sync.ObjectId surcharge;

    public com.squareup.api.sync.ObjectId fee;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder surcharge(com.squareup.api.sync.ObjectId surcharge) {
      this.surcharge = surcharge;
      return this;
    }

    public Builder fee(com.squareup.api.sync.ObjectId fee) {
      this.fee = fee;
      return this;
    }

    @Override public SurchargeFeeMembership build() {
      return new SurchargeFeeMembership(id, surcharge, fee, super.buildUnknownFields());
    }
  }
}
