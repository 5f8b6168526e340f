/*
 * Carries a request to remove a list of tenders from one bill, as an immutable Wire protobuf
 * message that can also be passed through an Android Parcel. The outer message holds a
 * request_uuid string, the bill's id pair, the repeated RemoveTender entries and a cart. Each
 * nested RemoveTender names one tender by id pair, with an optional tender type. Each message has
 * its own builder and private adapter, and the outer adapter hands every tag-3 entry to
 * RemoveTender.ADAPTER, so the list is encoded, decoded and redacted through the inner type.
 * Unknown tags and unrecognised tender-type numbers are kept as unknown fields so they are written
 * again on re-encode.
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

/** Removes tenders from a bill that is not completed. */
public final class RemoveTendersRequest extends AndroidMessage<RemoveTendersRequest, RemoveTendersRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order and CREATOR is built
   * from this adapter.
   */
  public static final ProtoAdapter<RemoveTendersRequest> ADAPTER = new ProtoAdapter_RemoveTendersRequest();

  public static final Parcelable.Creator<RemoveTendersRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  /**
   * A repeated field: each element is written as its own tag-3 entry, and decoding appends entries
   * in the order they arrive.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.RemoveTendersRequest$RemoveTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RemoveTender> remove_tender;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  public RemoveTendersRequest(String request_uuid, com.squareup.protos.client.IdPair bill_id_pair, List<RemoveTender> remove_tender, Cart cart) {
    // Passes ByteString.EMPTY, so the request starts with no unknown fields.
    this(request_uuid, bill_id_pair, remove_tender, cart, ByteString.EMPTY);
  }

  public RemoveTendersRequest(String request_uuid, com.squareup.protos.client.IdPair bill_id_pair, List<RemoveTender> remove_tender, Cart cart, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_uuid = request_uuid;
    this.bill_id_pair = bill_id_pair;
    // equals, hashCode and toString call methods on this list without a null check, so they depend
    // on the non-null result stored here.
    this.remove_tender = Internal.immutableCopyOf("remove_tender", remove_tender);
    this.cart = cart;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_uuid = request_uuid;
    builder.bill_id_pair = bill_id_pair;
    // The builder gets its list from Internal.copyOf rather than this message's own list.
    // Decode-style add calls and redactElements then act on that builder list.
    builder.remove_tender = Internal.copyOf(remove_tender);
    builder.cart = cart;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoveTendersRequest)) return false;
    RemoveTendersRequest o = (RemoveTendersRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_uuid, o.request_uuid)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && remove_tender.equals(o.remove_tender)
        && Internal.equals(cart, o.cart);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      // The list hash is always folded in. By the java.util.List contract an empty list hashes to
      // 1, so an empty list still changes the result.
      result = result * 37 + remove_tender.hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_uuid != null) builder.append(", request_uuid=").append(request_uuid);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // An empty list is left out of the text, just as a null single field is.
    if (!remove_tender.isEmpty()) builder.append(", remove_tender=").append(remove_tender);
    if (cart != null) builder.append(", cart=").append(cart);
    return builder.replace(0, Math.min(2, builder.length()), "RemoveTendersRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RemoveTendersRequest, Builder> {
    public String request_uuid;

    public com.squareup.protos.client.IdPair bill_id_pair;

    public List<RemoveTender> remove_tender;

    public Cart cart;

    public Builder() {
      // Starts with an empty mutable list, so decode can add entries without setting the list
      // first.
      remove_tender = Internal.newMutableList();
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder remove_tender(List<RemoveTender> remove_tender) {
      // Rejects a list that holds null elements. The caller's list itself is stored, so later
      // changes to it show up in the builder until build runs.
      Internal.checkElementsNotNull(remove_tender);
      this.remove_tender = remove_tender;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    @Override
    public RemoveTendersRequest build() {
      return new RemoveTendersRequest(request_uuid, bill_id_pair, remove_tender, cart, super.buildUnknownFields());
    }
  }

  /**
   * One entry of the removal list: a tender id pair and an optional tender type, with its own
   * builder, equality and adapter built the same way as the outer message.
   */
  public static final class RemoveTender extends AndroidMessage<RemoveTender, RemoveTender.Builder> {
    public static final ProtoAdapter<RemoveTender> ADAPTER = new ProtoAdapter_RemoveTender();

    public static final Parcelable.Creator<RemoveTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final com.squareup.protos.client.IdPair tender_id_pair;

    /** The kind of tender, when the client knows it. */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
    )
    public final Tender.Type tender_type;

    public RemoveTender(com.squareup.protos.client.IdPair tender_id_pair) {
      // Leaves tender_type null and the unknown fields empty, so no tag 2 is written for this
      // entry.
      this(tender_id_pair, null, ByteString.EMPTY);
    }

    public RemoveTender(com.squareup.protos.client.IdPair tender_id_pair, ByteString unknownFields) {
      // Keeps the given unknown fields but still leaves tender_type null.
      this(tender_id_pair, null, unknownFields);
    }

    public RemoveTender(com.squareup.protos.client.IdPair tender_id_pair, Tender.Type tender_type) {
      this(tender_id_pair, tender_type, ByteString.EMPTY);
    }

    public RemoveTender(com.squareup.protos.client.IdPair tender_id_pair, Tender.Type tender_type,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tender_id_pair = tender_id_pair;
      this.tender_type = tender_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender_id_pair = tender_id_pair;
      builder.tender_type = tender_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RemoveTender)) return false;
      RemoveTender o = (RemoveTender) other;
      // Unknown fields count toward equality here too, so entries that differ only in kept
      // unrecognised tender-type numbers are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender_id_pair, o.tender_id_pair)
          && Internal.equals(tender_type, o.tender_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
        // tender_type is an enum, so its hash is the identity hash of the constant. That hash is
        // stable within one run but can differ between runs.
        result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
      if (tender_type != null) builder.append(", tender_type=").append(tender_type);
      return builder.replace(0, Math.min(2, builder.length()), "RemoveTender{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RemoveTender, Builder> {
      public com.squareup.protos.client.IdPair tender_id_pair;

      public Tender.Type tender_type;

      public Builder() {
      }

      public Builder tender_type(Tender.Type tender_type) {
        this.tender_type = tender_type;
        return this;
      }

      public Builder tender_id_pair(com.squareup.protos.client.IdPair tender_id_pair) {
        this.tender_id_pair = tender_id_pair;
        return this;
      }

      @Override
      public RemoveTender build() {
        return new RemoveTender(tender_id_pair, tender_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_RemoveTender extends ProtoAdapter<RemoveTender> {
      public ProtoAdapter_RemoveTender() {
        super(FieldEncoding.LENGTH_DELIMITED, RemoveTender.class, "type.googleapis.com/squareup.client.bills.RemoveTendersRequest.RemoveTender",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(RemoveTender value) {
        int size = 0;
        // A null id pair or a null type adds nothing to the size, matching what encode skips.
        size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair);
        size += Tender.Type.ADAPTER.encodedSizeWithTag(2, value.tender_type);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RemoveTender value) throws IOException {
        com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
        Tender.Type.ADAPTER.encodeWithTag(writer, 2, value.tender_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RemoveTender decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tender_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
            case 2: {
              try {
                // A tender-type number with no Tender.Type constant raises
                // EnumConstantNotFoundException. The catch stores that number as a varint unknown
                // field under tag 2, so encode writes it back while tender_type stays null.
                builder.tender_type(Tender.Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Any other tag is consumed here and returned later by endMessageAndGetUnknownFields.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public RemoveTender redact(RemoveTender value) {
        Builder builder = value.newBuilder();
        // Only the id pair is redacted. tender_type is kept, and the unknown fields are removed
        // next.
        if (builder.tender_id_pair != null) builder.tender_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.tender_id_pair);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_RemoveTendersRequest extends ProtoAdapter<RemoveTendersRequest> {
    public ProtoAdapter_RemoveTendersRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RemoveTendersRequest.class, "type.googleapis.com/squareup.client.bills.RemoveTendersRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RemoveTendersRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.bill_id_pair);
      // asRepeated adds one tagged entry per element, so an empty list adds 0 bytes.
      size += RemoveTender.ADAPTER.asRepeated().encodedSizeWithTag(3, value.remove_tender);
      size += Cart.ADAPTER.encodedSizeWithTag(4, value.cart);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RemoveTendersRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.bill_id_pair);
      // Writes one tag-3 entry per element, in list order. Message elements cannot be packed, so
      // each entry carries its own key and length.
      RemoveTender.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.remove_tender);
      Cart.ADAPTER.encodeWithTag(writer, 4, value.cart);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RemoveTendersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop, to close the message and collect the skipped tags.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 2 replaces the earlier bill_id_pair rather than merging with it.
          case 2: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Appends to the list that the Builder constructor created, one entry per tag-3 field,
          // keeping the wire order.
          case 3: builder.remove_tender.add(RemoveTender.ADAPTER.decode(reader)); break;
          case 4: builder.cart(Cart.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RemoveTendersRequest redact(RemoveTendersRequest value) {
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      // Redacts each entry in the builder's list through RemoveTender.ADAPTER, which redacts its
      // id pair and clears its unknown fields.
      Internal.redactElements(builder.remove_tender, RemoveTender.ADAPTER);
      // The cart goes through its own redact as the bill id pair does; request_uuid is kept
      // unchanged.
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
