package com.squareup.api.items;

import com.squareup.api.sync.ObjectId;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A rule that applies a discount by itself; it belongs to the discount it applies.
 */
public final class PricingRule extends Message<PricingRule, PricingRule.Builder> {
  public static final ProtoAdapter<PricingRule> ADAPTER = ProtoAdapter.newMessageAdapter(PricingRule.class);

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
  public final ObjectId discount;

  public PricingRule(String id, ObjectId discount) {
    this(id, discount, ByteString.EMPTY);
  }

  public PricingRule(String id, ObjectId discount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.discount = discount;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.discount = discount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PricingRule)) return false;
    PricingRule o = (PricingRule) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(discount, o.discount);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PricingRule, Builder> {
    public String id;

    public ObjectId discount;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder discount(ObjectId discount) {
      this.discount = discount;
      return this;
    }

    @Override public PricingRule build() {
      return new PricingRule(id, discount, super.buildUnknownFields());
    }
  }
}
