package com.squareup.api.items;

import com.squareup.api.sync.ObjectId;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * A rule that applies a discount by itself; it belongs to the discount it applies. The discount
 * applies to the match products (every product, with {@code all_products}) but never to the
 * exclude products; only from {@code valid_from} until {@code valid_until} (ISO 8601), and, with
 * time periods, only during one of them.
 */
public final class PricingRule extends Message<PricingRule, PricingRule.Builder> {
  public static final ProtoAdapter<PricingRule> ADAPTER = ProtoAdapter.newMessageAdapter(PricingRule.class);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_ALL_PRODUCTS = false;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> match_products;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> exclude_products;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean all_products;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_from;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_until;

  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.TimePeriod#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TimePeriod> time_periods;

  public PricingRule(String id, ObjectId discount) {
    this(id, discount, null, null, null, null, null, null, ByteString.EMPTY);
  }

  public PricingRule(String id, ObjectId discount, ByteString unknownFields) {
    this(id, discount, null, null, null, null, null, null, unknownFields);
  }

  public PricingRule(String id, ObjectId discount, List<ObjectId> match_products,
      List<ObjectId> exclude_products, Boolean all_products,
      String valid_from, String valid_until, List<TimePeriod> time_periods,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.discount = discount;
    this.match_products = Internal.immutableCopyOf("match_products", orEmpty(match_products));
    this.exclude_products = Internal.immutableCopyOf("exclude_products", orEmpty(exclude_products));
    this.all_products = all_products;
    this.valid_from = valid_from;
    this.valid_until = valid_until;
    this.time_periods = Internal.immutableCopyOf("time_periods", orEmpty(time_periods));
  }

  private static <T> List<T> orEmpty(List<T> list) {
    return list == null ? Internal.<T>newMutableList() : list;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.discount = discount;
    builder.match_products = Internal.copyOf(match_products);
    builder.exclude_products = Internal.copyOf(exclude_products);
    builder.all_products = all_products;
    builder.valid_from = valid_from;
    builder.valid_until = valid_until;
    builder.time_periods = Internal.copyOf(time_periods);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PricingRule)) return false;
    PricingRule o = (PricingRule) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(discount, o.discount)
        && match_products.equals(o.match_products)
        && exclude_products.equals(o.exclude_products)
        && Internal.equals(all_products, o.all_products)
        && Internal.equals(valid_from, o.valid_from)
        && Internal.equals(valid_until, o.valid_until)
        && time_periods.equals(o.time_periods);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + match_products.hashCode();
      result = result * 37 + exclude_products.hashCode();
      result = result * 37 + (all_products != null ? all_products.hashCode() : 0);
      result = result * 37 + (valid_from != null ? valid_from.hashCode() : 0);
      result = result * 37 + (valid_until != null ? valid_until.hashCode() : 0);
      result = result * 37 + time_periods.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PricingRule, Builder> {
    public String id;

    public ObjectId discount;

    public List<ObjectId> match_products = Internal.newMutableList();

    public List<ObjectId> exclude_products = Internal.newMutableList();

    public Boolean all_products;

    public String valid_from;

    public String valid_until;

    public List<TimePeriod> time_periods = Internal.newMutableList();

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

    public Builder match_products(List<ObjectId> match_products) {
      Internal.checkElementsNotNull(match_products);
      this.match_products = match_products;
      return this;
    }

    public Builder exclude_products(List<ObjectId> exclude_products) {
      Internal.checkElementsNotNull(exclude_products);
      this.exclude_products = exclude_products;
      return this;
    }

    public Builder all_products(Boolean all_products) {
      this.all_products = all_products;
      return this;
    }

    public Builder valid_from(String valid_from) {
      this.valid_from = valid_from;
      return this;
    }

    public Builder valid_until(String valid_until) {
      this.valid_until = valid_until;
      return this;
    }

    public Builder time_periods(List<TimePeriod> time_periods) {
      Internal.checkElementsNotNull(time_periods);
      this.time_periods = time_periods;
      return this;
    }

    @Override public PricingRule build() {
      return new PricingRule(id, discount, match_products, exclude_products, all_products,
          valid_from, valid_until, time_periods, super.buildUnknownFields());
    }
  }
}
