/*
 * Holds one optional integer limit in a Wire protocol-buffer message and converts it to and from
 * binary. Callers make one through a constructor or Builder. The nested adapter's encode writes
 * tag 1 and then any unknown fields kept from an earlier decode. Its decode fills a fresh Builder
 * tag by tag and then calls build. The field is final, so a changed message takes newBuilder, a
 * setter and build; equals and hashCode account for both the unknown fields and the limit.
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

import okio.ByteString;

/**
 * Asks for the merchant's latest hardware orders.
 */
public final class GetOrderStatusRequest extends AndroidMessage<GetOrderStatusRequest, GetOrderStatusRequest.Builder> {
  public static final ProtoAdapter<GetOrderStatusRequest> ADAPTER = new ProtoAdapter_GetOrderStatusRequest();

  /**
   * Must stay after ADAPTER: static fields initialise in textual order, so declaring this first
   * would hand newCreator a null adapter.
   */
  public static final Parcelable.Creator<GetOrderStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer max_orders_to_retrieve;

  public GetOrderStatusRequest(Integer max_orders_to_retrieve) {
    this(max_orders_to_retrieve, ByteString.EMPTY);
  }

  public GetOrderStatusRequest(Integer max_orders_to_retrieve, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.max_orders_to_retrieve = max_orders_to_retrieve;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.max_orders_to_retrieve = max_orders_to_retrieve;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOrderStatusRequest)) return false;
    GetOrderStatusRequest o = (GetOrderStatusRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(max_orders_to_retrieve, o.max_orders_to_retrieve);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose hash is truly 0 recomputes it on every call; with unknown-field hash h and a limit of
    // 5 the result is h * 37 + 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (max_orders_to_retrieve != null ? max_orders_to_retrieve.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (max_orders_to_retrieve != null) {
      builder.append(", max_orders_to_retrieve=").append(max_orders_to_retrieve);
    }
    // Each set field is written with a leading ", " and replace(0, 2, ...) swaps the first one for
    // the class name: a limit of 5 gives GetOrderStatusRequest{max_orders_to_retrieve=5}, and with
    // no limit the empty text becomes GetOrderStatusRequest{}.
    return builder.replace(0, 2, "GetOrderStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetOrderStatusRequest, Builder> {
    public Integer max_orders_to_retrieve;

    public Builder() {
    }

    public Builder max_orders_to_retrieve(Integer max_orders_to_retrieve) {
      this.max_orders_to_retrieve = max_orders_to_retrieve;
      return this;
    }

    @Override
    public GetOrderStatusRequest build() {
      return new GetOrderStatusRequest(max_orders_to_retrieve, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetOrderStatusRequest extends ProtoAdapter<GetOrderStatusRequest> {
    public ProtoAdapter_GetOrderStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOrderStatusRequest.class,
          "type.googleapis.com/squareup.client.solidshop.GetOrderStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetOrderStatusRequest value) {
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.max_orders_to_retrieve);
      // Has to count exactly the bytes encode writes: the tagged limit plus the retained unknown
      // fields.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOrderStatusRequest value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_orders_to_retrieve);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOrderStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; any tag other than 1 is skipped with
      // readUnknownField and later returned by endMessageAndGetUnknownFields, so unknown data
      // survives a decode and re-encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.max_orders_to_retrieve(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetOrderStatusRequest redact(GetOrderStatusRequest value) {
      Builder builder = value.newBuilder();
      // The limit is kept unchanged; only the retained unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
