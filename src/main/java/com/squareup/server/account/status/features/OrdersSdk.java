/*
 * Holds two optional flags as an immutable Wire protobuf message that can also be passed in an
 * Android Parcel through CREATOR. Instances come from Builder or from ProtoAdapter_OrdersSdk,
 * which maps tag 1 and tag 2 to the two fields and keeps any other tags as unknown fields. A null
 * field means the flag was absent. populateDefaults fills absent flags with false, and overlay
 * copies the flags set on another instance over this one. Both methods return a new instance only
 * when a value changes, and otherwise return this same object.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

// class that hold orders specific attributes gotten from checking account status
public final class OrdersSdk extends AndroidMessage<OrdersSdk, OrdersSdk.Builder>
    implements PopulatesDefaults<OrdersSdk>, OverlaysMessage<OrdersSdk> {
  private static final long serialVersionUID = 0L;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
  public final Boolean bill_cart_to_order_converter_analytics;
  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
  public final Boolean convert_bill_cart_to_order_for_checkout_flow;

  /**
   * Starts with no unknown fields, so a message built this way encodes only its two tags.
   */
  public OrdersSdk(
      Boolean bill_cart_to_order_converter_analytics,
      Boolean convert_bill_cart_to_order_for_checkout_flow) {
    this(
        bill_cart_to_order_converter_analytics, convert_bill_cart_to_order_for_checkout_flow,
        ByteString.EMPTY);
  }

  public OrdersSdk(
      Boolean bill_cart_to_order_converter_analytics,
      Boolean convert_bill_cart_to_order_for_checkout_flow, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_cart_to_order_converter_analytics = bill_cart_to_order_converter_analytics;
    this.convert_bill_cart_to_order_for_checkout_flow = convert_bill_cart_to_order_for_checkout_flow;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_cart_to_order_converter_analytics = bill_cart_to_order_converter_analytics;
    builder.convert_bill_cart_to_order_for_checkout_flow = convert_bill_cart_to_order_for_checkout_flow;
    // Copies the unknown fields as well, so a message rebuilt from this builder still re-encodes
    // tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OrdersSdk)) return false;
    OrdersSdk o = (OrdersSdk) other;
    // Unknown fields take part in equality, so two instances with the same flags but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_cart_to_order_converter_analytics, o.bill_cart_to_order_converter_analytics)
        && Internal.equals(convert_bill_cart_to_order_for_checkout_flow, o.convert_bill_cart_to_order_for_checkout_flow);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call. With unknown-field hash u and both flags true, the
    // result is (u*37+1231)*37+1231.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_cart_to_order_converter_analytics != null ? bill_cart_to_order_converter_analytics.hashCode() : 0);
      result = result * 37 + (convert_bill_cart_to_order_for_checkout_flow != null ? convert_bill_cart_to_order_for_checkout_flow.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_cart_to_order_converter_analytics != null) builder.append(", bill_cart_to_order_converter_analytics=").append(bill_cart_to_order_converter_analytics);
    if (convert_bill_cart_to_order_for_checkout_flow != null) builder.append(", convert_bill_cart_to_order_for_checkout_flow=").append(convert_bill_cart_to_order_for_checkout_flow);
    // Each appended part starts with ", ", and replacing the first two characters turns the
    // leading separator into the class prefix. With both flags null the builder is empty, replace
    // clamps its end, and the result is OrdersSdk{}.
    return builder.replace(0, 2, "OrdersSdk{").append('}').toString();
  }

  public static final ProtoAdapter<OrdersSdk> ADAPTER = new ProtoAdapter_OrdersSdk();

  public static final Parcelable.Creator<OrdersSdk> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_BILL_CART_TO_ORDER_CONVERTER_ANALYTICS = false;

  /**
   * Aliases the other default, so changing that constant changes this one too.
   */
  public static final Boolean DEFAULT_CONVERT_BILL_CART_TO_ORDER_FOR_CHECKOUT_FLOW = DEFAULT_BILL_CART_TO_ORDER_CONVERTER_ANALYTICS;

  @Override
  public OrdersSdk populateDefaults() {
    // The builder is created only once a null flag is found. Example: analytics null and convert
    // true give a new instance with analytics false, convert true and the same unknown fields.
    Builder builder = null;
    if (this.bill_cart_to_order_converter_analytics == null) {
      builder = requireBuilder(builder).bill_cart_to_order_converter_analytics(DEFAULT_BILL_CART_TO_ORDER_CONVERTER_ANALYTICS);
    }
    if (this.convert_bill_cart_to_order_for_checkout_flow == null) {
      builder = requireBuilder(builder).convert_bill_cart_to_order_for_checkout_flow(DEFAULT_CONVERT_BILL_CART_TO_ORDER_FOR_CHECKOUT_FLOW);
    }
    return builder != null ? builder.build() : this;
  }

  @Override
  public OrdersSdk overlay(OrdersSdk parent) {
    // Each non-null flag of parent replaces this instance's value, and a null flag leaves it
    // unchanged. Unknown fields come from this instance, not from parent. Example: this has true
    // and false, parent has null and true, so the result is true and true.
    Builder builder = null;
    if (parent.bill_cart_to_order_converter_analytics != null) {
      builder = requireBuilder(builder).bill_cart_to_order_converter_analytics(parent.bill_cart_to_order_converter_analytics);
    }
    if (parent.convert_bill_cart_to_order_for_checkout_flow != null) {
      builder = requireBuilder(builder).convert_bill_cart_to_order_for_checkout_flow(parent.convert_bill_cart_to_order_for_checkout_flow);
    }
    return builder != null ? builder.build() : this;
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<OrdersSdk, Builder> {
    public Boolean bill_cart_to_order_converter_analytics;

    public Boolean convert_bill_cart_to_order_for_checkout_flow;

    public Builder() {
    }

    public Builder bill_cart_to_order_converter_analytics(Boolean bill_cart_to_order_converter_analytics) {
      this.bill_cart_to_order_converter_analytics = bill_cart_to_order_converter_analytics;
      return this;
    }

    public Builder convert_bill_cart_to_order_for_checkout_flow(Boolean convert_bill_cart_to_order_for_checkout_flow) {
      this.convert_bill_cart_to_order_for_checkout_flow = convert_bill_cart_to_order_for_checkout_flow;
      return this;
    }

    @Override
    public OrdersSdk build() {
      return new OrdersSdk(bill_cart_to_order_converter_analytics, convert_bill_cart_to_order_for_checkout_flow, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OrdersSdk extends ProtoAdapter<OrdersSdk> {
    public ProtoAdapter_OrdersSdk() {
      super(FieldEncoding.LENGTH_DELIMITED, OrdersSdk.class);
    }

    @Override
    public int encodedSize(OrdersSdk value) {
      // Must match encode tag for tag. A null flag adds 0 bytes and a set flag adds 2 bytes (one
      // tag byte, one value byte), so both flags set with no unknown fields gives 4.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.bill_cart_to_order_converter_analytics)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.convert_bill_cart_to_order_for_checkout_flow)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrdersSdk value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.bill_cart_to_order_converter_analytics);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.convert_bill_cart_to_order_for_checkout_flow);
      // Unknown fields are written back raw after the known tags, so they survive a decode and
      // encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrdersSdk decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. A repeated tag calls the setter again, so
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_cart_to_order_converter_analytics(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.convert_bill_cart_to_order_for_checkout_flow(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OrdersSdk redact(OrdersSdk value) {
      // Keeps both flags and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
