/*
 * Defines a proto2 message, encoded with the Wire library, that names a bill by id pair and
 * carries a repeated list of AddTender entries, a Cart and a request_uuid string. The nested
 * Builder gathers these values. Its tender list starts empty and mutable so that decode can append
 * one element per tag-2 record, and build() passes everything to the constructor, which keeps its
 * own copy of the list. The private adapter sizes, writes and reads the fields in tag order, keeps
 * unknown tags on decode, and redacts the id pair, each tender and the cart. Parcelable support
 * reuses the same adapter.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** Captures the authorized tenders of a bill. */
public final class CaptureTendersRequest extends AndroidMessage<CaptureTendersRequest, CaptureTendersRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in text order, and newCreator needs
   * this adapter to be set.
   */
  public static final ProtoAdapter<CaptureTendersRequest> ADAPTER = new ProtoAdapter_CaptureTendersRequest();

  public static final Parcelable.Creator<CaptureTendersRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  /**
   * Repeated field in which each element is written as its own tag-2 record. equals, hashCode and
   * toString use this list directly, with no null check.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.AddTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AddTender> add_tender;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_uuid;

  public CaptureTendersRequest(com.squareup.protos.client.IdPair bill_id_pair, List<AddTender> add_tender, Cart cart, String request_uuid) {
    this(bill_id_pair, add_tender, cart, request_uuid, ByteString.EMPTY);
  }

  public CaptureTendersRequest(com.squareup.protos.client.IdPair bill_id_pair, List<AddTender> add_tender, Cart cart, String request_uuid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    // immutableCopyOf takes a read-only copy, so the builder's list, which the caller may go on
    // changing, is not shared with the message.
    this.add_tender = Internal.immutableCopyOf("add_tender", add_tender);
    this.cart = cart;
    this.request_uuid = request_uuid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    // Gives the builder its own mutable copy of the list, so adding or redacting tenders through
    // the builder leaves this message untouched. redact below relies on this.
    builder.add_tender = Internal.copyOf(add_tender);
    builder.cart = cart;
    builder.request_uuid = request_uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CaptureTendersRequest)) return false;
    CaptureTendersRequest o = (CaptureTendersRequest) other;
    // The tender lists are compared element by element in order, and unknown fields also count.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && add_tender.equals(o.add_tender)
        && Internal.equals(cart, o.cart)
        && Internal.equals(request_uuid, o.request_uuid);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not computed, so a real hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + add_tender.hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // An empty tender list is left out of the text in the same way as a null field.
    if (!add_tender.isEmpty()) builder.append(", add_tender=").append(add_tender);
    if (cart != null) builder.append(", cart=").append(cart);
    if (request_uuid != null) builder.append(", request_uuid=").append(request_uuid);
    return builder.replace(0, Math.min(2, builder.length()), "CaptureTendersRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CaptureTendersRequest, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public List<AddTender> add_tender;

    public Cart cart;

    public String request_uuid;

    public Builder() {
      // Starts non-null and mutable so that decode can call add on it directly, without going
      // through a setter.
      add_tender = Internal.newMutableList();
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder add_tender(List<AddTender> add_tender) {
      // Rejects a list that holds a null element, then stores the caller's list itself rather than
      // a copy, so changes the caller makes before build() still appear.
      Internal.checkElementsNotNull(add_tender);
      this.add_tender = add_tender;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    @Override
    public CaptureTendersRequest build() {
      return new CaptureTendersRequest(bill_id_pair, add_tender, cart, request_uuid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CaptureTendersRequest extends ProtoAdapter<CaptureTendersRequest> {
    public ProtoAdapter_CaptureTendersRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CaptureTendersRequest.class, "type.googleapis.com/squareup.client.bills.CaptureTendersRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CaptureTendersRequest value) {
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair);
      // asRepeated sizes each tender as a separate tag-2 field, and an empty list adds 0.
      size += AddTender.ADAPTER.asRepeated().encodedSizeWithTag(2, value.add_tender);
      size += Cart.ADAPTER.encodedSizeWithTag(3, value.cart);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_uuid);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaptureTendersRequest value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      AddTender.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.add_tender);
      Cart.ADAPTER.encodeWithTag(writer, 3, value.cart);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_uuid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaptureTendersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Each tag-2 record appends one tender, so the list keeps the order in which the records
          // arrived.
          case 2: builder.add_tender.add(AddTender.ADAPTER.decode(reader)); break;
          case 3: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 4: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CaptureTendersRequest redact(CaptureTendersRequest value) {
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      // Redacts each tender in place inside the builder's copied list, while the request passed in
      // keeps its original tenders. request_uuid is left as it is.
      Internal.redactElements(builder.add_tender, AddTender.ADAPTER);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
