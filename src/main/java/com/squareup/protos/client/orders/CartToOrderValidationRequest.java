/*
 * Bundles a bill Cart, the Order built from it and an integer validation version into one proto2
 * message for a validation call. The nested Cart and Order are encoded and decoded by their own
 * adapters, so this adapter only frames them under tags 1 and 3, with the version as an INT32
 * under tag 2. Decoding fills a Builder one tag at a time and then attaches the collected unknown
 * fields, and build hands everything to the four-argument constructor. Every field may be null,
 * and a null one is left out of the encoding.
 */
package com.squareup.protos.client.orders;

import com.squareup.orders.model.Order;
import com.squareup.protos.client.bills.Cart;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A completed bill cart sent for validation with the Order the app converted from it, and the
 * version of the validation the converter follows.
 */
public final class CartToOrderValidationRequest extends Message<CartToOrderValidationRequest, CartToOrderValidationRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CartToOrderValidationRequest> ADAPTER = new ProtoAdapter_CartToOrderValidationRequest();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart bill_cart;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer validation_version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  public final Order order;

  public CartToOrderValidationRequest(Cart bill_cart, Integer validation_version, Order order) {
    this(bill_cart, validation_version, order, ByteString.EMPTY);
  }

  public CartToOrderValidationRequest(Cart bill_cart, Integer validation_version, Order order, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_cart = bill_cart;
    // validation_version is a boxed Integer, so an absent field stays null instead of reading as
    // 0.
    this.validation_version = validation_version;
    this.order = order;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_cart = bill_cart;
    builder.validation_version = validation_version;
    builder.order = order;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CartToOrderValidationRequest)) return false;
    CartToOrderValidationRequest o = (CartToOrderValidationRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_cart, o.bill_cart)
        && Internal.equals(validation_version, o.validation_version)
        && Internal.equals(order, o.order);
  }

  @Override
  public int hashCode() {
    // Fields fold in the order unknown fields, bill_cart, validation_version, order, each step
    // multiplying by 37; with an unknown-fields hash u and only validation_version set to 2, the
    // steps give 37u, 1369u + 2, then 50653u + 74. The result is cached, with 0 meaning not
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_cart != null ? bill_cart.hashCode() : 0);
      result = result * 37 + (validation_version != null ? validation_version.hashCode() : 0);
      result = result * 37 + (order != null ? order.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_cart != null) builder.append(", bill_cart=").append(bill_cart);
    if (validation_version != null) builder.append(", validation_version=").append(validation_version);
    if (order != null) builder.append(", order=").append(order);
    // replace(0, 2, ...) strips the ", " in front of the first set field; StringBuilder clamps the
    // end to the length, so with no field set the output is CartToOrderValidationRequest{}.
    return builder.replace(0, 2, "CartToOrderValidationRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_CartToOrderValidationRequest extends ProtoAdapter<CartToOrderValidationRequest> {
    public ProtoAdapter_CartToOrderValidationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CartToOrderValidationRequest.class, "type.googleapis.com/squareup.client.orders.CartToOrderValidationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CartToOrderValidationRequest value) {
      // Sizes of the nested Cart and Order come from their own adapters and include their tag and
      // length prefixes; null fields add 0.
      return Cart.ADAPTER.encodedSizeWithTag(1, value.bill_cart)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.validation_version)
          + Order.ADAPTER.encodedSizeWithTag(3, value.order)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CartToOrderValidationRequest value) throws IOException {
      Cart.ADAPTER.encodeWithTag(writer, 1, value.bill_cart);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.validation_version);
      Order.ADAPTER.encodeWithTag(writer, 3, value.order);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CartToOrderValidationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 or 3 replaces the earlier Cart or Order rather than merging into it,
      // since each case calls the setter with a fresh decode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_cart(Cart.ADAPTER.decode(reader)); break;
          case 2: builder.validation_version(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.order(Order.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CartToOrderValidationRequest redact(CartToOrderValidationRequest value) {
      Builder builder = value.newBuilder();
      // Redaction reaches into the nested Cart and Order through their adapters, keeps
      // validation_version, and drops unknown fields; null nested fields are skipped so redact is
      // never called with null.
      if (builder.bill_cart != null) builder.bill_cart = Cart.ADAPTER.redact(builder.bill_cart);
      if (builder.order != null) builder.order = Order.ADAPTER.redact(builder.order);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Builder has only the implicit no-argument constructor; its public fields can be set directly
   * or through the chained setters before build.
   */
  public static final class Builder extends Message.Builder<CartToOrderValidationRequest, Builder> {
    public Cart bill_cart;

    public Integer validation_version;

    public Order order;

    public Builder bill_cart(Cart bill_cart) {
      this.bill_cart = bill_cart;
      return this;
    }

    public Builder validation_version(Integer validation_version) {
      this.validation_version = validation_version;
      return this;
    }

    public Builder order(Order order) {
      this.order = order;
      return this;
    }

    @Override
    public CartToOrderValidationRequest build() {
      return new CartToOrderValidationRequest(bill_cart, validation_version, order, super.buildUnknownFields());
    }
  }
}
