/*
 * Request message for a refund, convertible to and from protobuf bytes and Android Parcels. It
 * holds a request id, a bill id pair, a cart, two unit tokens, creator details and a list of
 * refunds. Instances are immutable, and the seven-field constructor delegates to the eight-field
 * one with empty unknown fields. newBuilder copies everything into a mutable Builder, including
 * its own copy of the refund list. The nested adapter writes tags 1 to 7 in order and then the
 * kept unknown fields, and decodes into a fresh Builder tag by tag. On redaction it redacts the
 * three nested messages and each refund but leaves the strings unchanged.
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

/** Refunds money of a bill. */
public final class IssueRefundsRequest extends AndroidMessage<IssueRefundsRequest, IssueRefundsRequest.Builder> {
  /**
   * Shared adapter. It is declared before CREATOR because CREATOR reads it during static
   * initialisation.
   */
  public static final ProtoAdapter<IssueRefundsRequest> ADAPTER = new ProtoAdapter_IssueRefundsRequest();

  /**
   * Sends the request through an Android Parcel by way of ADAPTER's encoded bytes.
   */
  public static final Parcelable.Creator<IssueRefundsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source_unit_token;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final com.squareup.protos.client.CreatorDetails creator_details;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.bills.Refund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final java.util.List<Refund> refund;

  public IssueRefundsRequest(String request_uuid, com.squareup.protos.client.IdPair bill_id_pair, Cart cart, String unit_token, String source_unit_token, com.squareup.protos.client.CreatorDetails creator_details, java.util.List<Refund> refund) {
    // Same as the full constructor but with no unknown fields.
    this(request_uuid, bill_id_pair, cart, unit_token, source_unit_token, creator_details, refund, ByteString.EMPTY);
  }

  public IssueRefundsRequest(String request_uuid, com.squareup.protos.client.IdPair bill_id_pair, Cart cart, String unit_token, String source_unit_token, com.squareup.protos.client.CreatorDetails creator_details, java.util.List<Refund> refund, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The refund list is stored as an immutable copy, so the caller's list can't change this
    // message later; the other fields are stored as given. toString and hashCode call the list
    // without a null check.
    this.refund = Internal.immutableCopyOf("refund", refund);
    this.creator_details = creator_details;
    this.source_unit_token = source_unit_token;
    this.unit_token = unit_token;
    this.request_uuid = request_uuid;
    this.bill_id_pair = bill_id_pair;
    this.cart = cart;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_uuid = request_uuid;
    builder.bill_id_pair = bill_id_pair;
    builder.cart = cart;
    builder.unit_token = unit_token;
    builder.source_unit_token = source_unit_token;
    builder.creator_details = creator_details;
    // The builder gets a mutable copy, so appending to or editing it leaves this message's
    // immutable list untouched.
    builder.refund = Internal.copyOf(refund);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IssueRefundsRequest)) return false;
    IssueRefundsRequest o = (IssueRefundsRequest) other;
    // The two requests must match on all seven fields and on the unknown bytes. The refund lists
    // are compared element by element through the list's own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_uuid, o.request_uuid)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(cart, o.cart)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(source_unit_token, o.source_unit_token)
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(refund, o.refund);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (source_unit_token != null ? source_unit_token.hashCode() : 0);
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      // For example, with all six single fields null, unknown hash u and refund-list hash r, the
      // six null steps give u*37^6 and this line gives u*37^7+r.
      result = result * 37 + refund.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_uuid != null) builder.append(", request_uuid=").append(request_uuid);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (cart != null) builder.append(", cart=").append(cart);
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (source_unit_token != null) builder.append(", source_unit_token=").append(source_unit_token);
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    // Refunds are printed only when the list is non-empty.
    if (!refund.isEmpty()) builder.append(", refund=").append(refund);
    // The leading ", " is replaced by the prefix, and with nothing set the result is
    // "IssueRefundsRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "IssueRefundsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IssueRefundsRequest, Builder> {
    public String request_uuid;

    public com.squareup.protos.client.IdPair bill_id_pair;

    public Cart cart;

    public String unit_token;

    public String source_unit_token;

    public com.squareup.protos.client.CreatorDetails creator_details;

    public java.util.List<Refund> refund;

    public Builder() {
      // Starts with a mutable list because decode adds each tag-7 refund straight onto this field.
      refund = Internal.newMutableList();
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder source_unit_token(String source_unit_token) {
      this.source_unit_token = source_unit_token;
      return this;
    }

    public Builder creator_details(com.squareup.protos.client.CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    /**
     * checkElementsNotNull checks the list's elements before it is kept. The list itself is kept
     * by reference until build copies it.
     */
    public Builder refund(java.util.List<Refund> refund) {
      Internal.checkElementsNotNull(refund);
      this.refund = refund;
      return this;
    }

    @Override
    public IssueRefundsRequest build() {
      // Passes every field along with the unknown fields gathered through addUnknownFields.
      return new IssueRefundsRequest(request_uuid, bill_id_pair, cart, unit_token, source_unit_token, creator_details, refund, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IssueRefundsRequest extends ProtoAdapter<IssueRefundsRequest> {
    public ProtoAdapter_IssueRefundsRequest() {
      // Sets the length-delimited wire type, proto2 syntax and the type URL string that names this
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, IssueRefundsRequest.class, "type.googleapis.com/squareup.client.bills.IssueRefundsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IssueRefundsRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.bill_id_pair);
      size += Cart.ADAPTER.encodedSizeWithTag(3, value.cart);
      // The fully qualified STRING is the same adapter as ProtoAdapter.STRING and sizes the two
      // unit tokens under tags 4 and 5.
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(4, value.unit_token);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(5, value.source_unit_token);
      size += com.squareup.protos.client.CreatorDetails.ADAPTER.encodedSizeWithTag(6, value.creator_details);
      size += com.squareup.protos.client.bills.Refund.ADAPTER.asRepeated().encodedSizeWithTag(7, value.refund);
      // Must equal the number of bytes encode writes, or a length prefix taken from this size
      // won't match the body.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IssueRefundsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.bill_id_pair);
      Cart.ADAPTER.encodeWithTag(writer, 3, value.cart);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unit_token);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source_unit_token);
      com.squareup.protos.client.CreatorDetails.ADAPTER.encodeWithTag(writer, 6, value.creator_details);
      // The repeated adapter writes each refund as its own tag-7 entry, which is why decode adds
      // them one at a time.
      com.squareup.protos.client.bills.Refund.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.refund);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IssueRefundsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag for a single field overwrites the earlier value, while each tag 7 adds
      // another refund.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 3: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 4: builder.unit_token(com.squareup.wire.ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.source_unit_token(com.squareup.wire.ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.creator_details(com.squareup.protos.client.CreatorDetails.ADAPTER.decode(reader)); break;
          case 7: builder.refund.add(com.squareup.protos.client.bills.Refund.ADAPTER.decode(reader)); break;
          // The reader keeps unknown tags and hands them back through
          // endMessageAndGetUnknownFields for the same token.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public IssueRefundsRequest redact(IssueRefundsRequest value) {
      Builder builder = value.newBuilder();
      // Null nested messages are skipped. The request id and both unit tokens are copied
      // unchanged.
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.creator_details != null) builder.creator_details = com.squareup.protos.client.CreatorDetails.ADAPTER.redact(builder.creator_details);
      // The refunds are redacted within the builder's own list, which newBuilder copied, so the
      // original request stays unchanged.
      Internal.redactElements(builder.refund, com.squareup.protos.client.bills.Refund.ADAPTER);
      // Unknown fields are dropped because their contents can't be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
