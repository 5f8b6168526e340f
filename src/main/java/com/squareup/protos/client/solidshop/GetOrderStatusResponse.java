/*
 * Wire message carrying a repeated list of Order entries returned for an order-status query, with
 * its binary adapter, Builder and Parcelable creator. Decoding appends one Order to the Builder's
 * list for each tag-1 entry, in the order read, and build turns that list into the message field.
 * Encoding writes every entry under tag 1 through the repeated form of Order.ADAPTER, followed by
 * any retained unknown fields. redact runs Order's own redaction on each entry, so nested orders
 * follow Order's rules.
 */
package com.squareup.protos.client.solidshop;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetOrderStatusResponse extends AndroidMessage<GetOrderStatusResponse, GetOrderStatusResponse.Builder> {
  public static final ProtoAdapter<GetOrderStatusResponse> ADAPTER = new ProtoAdapter_GetOrderStatusResponse();

  public static final Parcelable.Creator<GetOrderStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.solidshop.Order#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Order> order;

  public GetOrderStatusResponse(List<Order> order) {
    this(order, ByteString.EMPTY);
  }

  public GetOrderStatusResponse(List<Order> order, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order = Internal.immutableCopyOf("order", order);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order = Internal.copyOf(order);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOrderStatusResponse)) return false;
    GetOrderStatusResponse o = (GetOrderStatusResponse) other;
    // Retained unknown fields take part in equality, so responses with equal order lists but
    // different unknown data are not equal.
    return unknownFields().equals(o.unknownFields())
        && order.equals(o.order);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list's hash depends on its elements and their order, so equal lists hash alike; the
      // 0-means-uncomputed cache applies as in the other messages.
      result = result * 37 + order.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, so a response with no orders prints as
    // GetOrderStatusResponse{}.
    if (!order.isEmpty()) builder.append(", order=").append(order);
    return builder.replace(0, 2, "GetOrderStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetOrderStatusResponse, Builder> {
    public List<Order> order;

    public Builder() {
      // Starts with a list from Internal.newMutableList so decode can call order.add directly
      // without a null check.
      order = Internal.newMutableList();
    }

    public Builder order(List<Order> order) {
      // Replaces the whole list rather than appending, after checkElementsNotNull; the caller's
      // list is stored by reference, so changes made to it before build carry through.
      Internal.checkElementsNotNull(order);
      this.order = order;
      return this;
    }

    @Override
    public GetOrderStatusResponse build() {
      return new GetOrderStatusResponse(order, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetOrderStatusResponse extends ProtoAdapter<GetOrderStatusResponse> {
    public ProtoAdapter_GetOrderStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOrderStatusResponse.class,
          "type.googleapis.com/squareup.client.solidshop.GetOrderStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetOrderStatusResponse value) {
      int size = 0;
      size += Order.ADAPTER.asRepeated().encodedSizeWithTag(1, value.order);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOrderStatusResponse value) throws IOException {
      Order.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.order);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOrderStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence holds one encoded Order, so three such entries decode to a
          // three-element list in wire order.
          case 1: builder.order.add(Order.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetOrderStatusResponse redact(GetOrderStatusResponse value) {
      Builder builder = value.newBuilder();
      // Every entry is replaced with its Order.ADAPTER redaction before the unknown fields are
      // cleared.
      Internal.redactElements(builder.order, Order.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
