/*
 * Holds a reply made of a status, a list of bills and a pagination token, and converts it to and
 * from protobuf bytes and Android Parcels. Instances are immutable. To change one, call
 * newBuilder, which copies the fields into a mutable Builder, then call build to make a new
 * message. The nested adapter writes fields in tag order and then any unknown fields it kept. Its
 * decode fills a fresh Builder tag by tag, so fields this class doesn't know survive a decode and
 * re-encode. redact returns a copy with the nested messages redacted and the unknown fields
 * dropped.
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

public final class GetBillsResponse extends AndroidMessage<GetBillsResponse, GetBillsResponse.Builder> {
  /**
   * One adapter serves encoding, decoding, redaction and the Parcelable creator. It is declared
   * before CREATOR because CREATOR reads it during static initialisation.
   */
  public static final ProtoAdapter<GetBillsResponse> ADAPTER = new ProtoAdapter_GetBillsResponse();

  /**
   * Sends the message through an Android Parcel by way of ADAPTER's encoded bytes.
   */
  public static final Parcelable.Creator<GetBillsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Bill#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Bill> bill;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  public GetBillsResponse(com.squareup.protos.client.Status status, List<Bill> bill, String pagination_token) {
    this(status, bill, pagination_token, ByteString.EMPTY);
  }

  public GetBillsResponse(com.squareup.protos.client.Status status, List<Bill> bill, String pagination_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // The list is stored as an immutable copy, so later edits to the caller's list or a builder's
    // list can't change this message. equals, hashCode and toString then use it with no null
    // check.
    this.bill = Internal.immutableCopyOf("bill", bill);
    this.pagination_token = pagination_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The stored list is immutable and the builder's list may be appended to or edited, so the
    // builder gets its own mutable copy.
    builder.bill = Internal.copyOf(bill);
    builder.pagination_token = pagination_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillsResponse)) return false;
    GetBillsResponse o = (GetBillsResponse) other;
    // Unknown fields count, so two replies with the same known fields but different unrecognised
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && bill.equals(o.bill)
        && Internal.equals(pagination_token, o.pagination_token);
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache inherited from the message base class, and 0 means not yet
    // computed. A hash that really comes out as 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, using 0 for a null field. For
      // example, unknown hash u, a null status, list hash b and token hash t give
      // ((u*37)*37+b)*37+t.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + bill.hashCode();
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!bill.isEmpty()) builder.append(", bill=").append(bill);
    if (pagination_token != null) builder.append(", pagination_token=").append(pagination_token);
    // Each appended part begins with ", ", and replacing the first two characters with the prefix
    // removes that separator. For example, ", status=S" becomes "GetBillsResponse{status=S}". With
    // nothing appended the length is 0, so the prefix is simply inserted, giving
    // "GetBillsResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetBillsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillsResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public List<Bill> bill;

    public String pagination_token;

    public Builder() {
      // Starts with a mutable list because decode adds one Bill straight onto this field for each
      // tag-2 entry it reads.
      bill = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    /**
     * Keeps the given list itself, not a copy; build makes the immutable copy later.
     */
    public Builder bill(List<Bill> bill) {
      Internal.checkElementsNotNull(bill);
      this.bill = bill;
      return this;
    }

    public Builder pagination_token(String pagination_token) {
      this.pagination_token = pagination_token;
      return this;
    }

    @Override
    public GetBillsResponse build() {
      return new GetBillsResponse(status, bill, pagination_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBillsResponse extends ProtoAdapter<GetBillsResponse> {
    public ProtoAdapter_GetBillsResponse() {
      // Sets the length-delimited wire type, proto2 syntax and the type URL string that names this
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, GetBillsResponse.class, "type.googleapis.com/squareup.client.bills.GetBillsResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillsResponse value) {
      int size = 0;
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += Bill.ADAPTER.asRepeated().encodedSizeWithTag(2, value.bill);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pagination_token);
      // Must count exactly the bytes that encode writes, including the unknown fields copied out
      // raw. Otherwise a length prefix taken from this size won't match the body.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillsResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // The repeated adapter writes each bill as its own tag-2 entry, which is why decode adds
      // them one at a time.
      Bill.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.bill);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pagination_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A second status or token tag overwrites the
      // earlier value, while each bill tag adds to the list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          case 2: builder.bill.add(Bill.ADAPTER.decode(reader)); break;
          case 3: builder.pagination_token(ProtoAdapter.STRING.decode(reader)); break;
          // The reader buffers unknown tags, and endMessageAndGetUnknownFields returns them when
          // given the token that beginMessage produced.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillsResponse redact(GetBillsResponse value) {
      Builder builder = value.newBuilder();
      // Only the nested status and bills are redacted; the pagination token is kept as it is.
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      // The bills are redacted within the builder's own list, which newBuilder copied, so the
      // original message stays unchanged.
      Internal.redactElements(builder.bill, Bill.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
