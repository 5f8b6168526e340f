/*
 * Describes a product set as an immutable Wire message holding an id, a repeated list of object
 * ids and two optional flags. Builder setters collect the values, and build hands them, with the
 * gathered unknown fields, to the five-argument constructor; newBuilder hands them back for the
 * next edit. Equality and the cached hash cover the unknown fields and all four values, with the
 * list compared in order.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * A set of products (items, categories) that taxes and tax rules apply to: all products, or any
 * of the listed ones, and whether custom amounts count.
 */
public final class ProductSet extends Message<ProductSet, ProductSet.Builder> {
  public static final ProtoAdapter<ProductSet> ADAPTER = ProtoAdapter.newMessageAdapter(ProductSet.class);

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructor, which stores both flags as given, so an unset
   * flag stays null rather than false.
   */
  public static final Boolean DEFAULT_ALL_PRODUCTS = false;

  public static final Boolean DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.api.sync.ObjectId> products_any;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean all_products;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean applies_to_custom_amounts;

  /**
   * Builds a set with no unknown fields by passing an empty set to the five-argument constructor.
   */
  public ProductSet(String id, List<com.squareup.api.sync.ObjectId> products_any, Boolean all_products, Boolean applies_to_custom_amounts) {
    this(id, products_any, all_products, applies_to_custom_amounts, ByteString.EMPTY);
  }

  public ProductSet(String id, List<com.squareup.api.sync.ObjectId> products_any, Boolean all_products, Boolean applies_to_custom_amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    // Unlike in PricingRule, no step here turns a null list into an empty one, so products_any
    // reaches immutableCopyOf exactly as passed; the builder starts from an empty list rather than
    // null.
    this.products_any = Internal.immutableCopyOf("products_any", products_any);
    this.all_products = all_products;
    this.applies_to_custom_amounts = applies_to_custom_amounts;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.products_any = Internal.copyOf(products_any);
    builder.all_products = all_products;
    builder.applies_to_custom_amounts = applies_to_custom_amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProductSet)) return false;
    ProductSet o = (ProductSet) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && products_any.equals(o.products_any)
        && Internal.equals(all_products, o.all_products)
        && Internal.equals(applies_to_custom_amounts, o.applies_to_custom_amounts);
  }

  @Override public int hashCode() {
    // Example: with unknown-field hash u, id hash i, an empty products_any (hash 1), all_products
    // true (hash 1231) and applies_to_custom_amounts null, the result is
    // (((u*37+i)*37+1)*37+1231)*37+0. It is cached, and zero means recompute.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + products_any.hashCode();
      result = result * 37 + (all_products != null ? all_products.hashCode() : 0);
      result = result * 37 + (applies_to_custom_amounts != null ? applies_to_custom_amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ProductSet, Builder> {
    public String id;

    public List<com.squareup.api.sync.ObjectId> products_any;

    public Boolean all_products;

    public Boolean applies_to_custom_amounts;

    public Builder() {
      // The list is set here rather than at its declaration, with the same effect: a fresh builder
      // holds an empty list, not null.
      products_any = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder products_any(List<com.squareup.api.sync.ObjectId> products_any) {
      // checkElementsNotNull runs before the assignment, so a rejected list leaves the old one in
      // place. An accepted list is kept by reference, so the caller's later changes to it reach
      // build.
      Internal.checkElementsNotNull(products_any);
      this.products_any = products_any;
      return this;
    }

    public Builder all_products(Boolean all_products) {
      this.all_products = all_products;
      return this;
    }

    public Builder applies_to_custom_amounts(Boolean applies_to_custom_amounts) {
      this.applies_to_custom_amounts = applies_to_custom_amounts;
      return this;
    }

    @Override public ProductSet build() {
      return new ProductSet(id, products_any, all_products, applies_to_custom_amounts, super.buildUnknownFields());
    }
  }
}
