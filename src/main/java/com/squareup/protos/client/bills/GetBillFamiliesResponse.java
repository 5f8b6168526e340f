/*
 * Holds the reply to a bill-family lookup: an optional status, a list of BillFamily entries and an
 * optional pagination token. Each BillFamily pairs one bill with its related bills and related
 * bill tokens. Messages are immutable and made through their Builder classes. The ProtoAdapter
 * classes turn both types to and from protobuf bytes, and the outer adapter hands each tag-2 entry
 * to BillFamily.ADAPTER. Decoding fills a Builder field by field and then calls build, while
 * newBuilder copies a message back into a Builder so it can be edited and rebuilt.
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

public final class GetBillFamiliesResponse extends AndroidMessage<GetBillFamiliesResponse, GetBillFamiliesResponse.Builder> {
  /**
   * This one adapter is used by the constructors' super call, by CREATOR and by every encode,
   * decode and redact of this type.
   */
  public static final ProtoAdapter<GetBillFamiliesResponse> ADAPTER = new ProtoAdapter_GetBillFamiliesResponse();

  /**
   * Parcels the message by writing and reading its protobuf bytes through ADAPTER, so Parcel
   * transport and wire encoding share one format.
   */
  public static final Parcelable.Creator<GetBillFamiliesResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Repeated tag 2: a Builder starts it as an empty list, so a message built without setting it
   * holds an empty list rather than null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.GetBillFamiliesResponse$BillFamily#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BillFamily> bill_family;

  /**
   * Optional tag 3. It is null when the decoded bytes had no field 3, and toString and hashCode
   * treat null as absent.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  public GetBillFamiliesResponse(com.squareup.protos.client.Status status, List<BillFamily> bill_family, String pagination_token) {
    // Passing ByteString.EMPTY means a message made directly in code carries no unknown fields.
    this(status, bill_family, pagination_token, ByteString.EMPTY);
  }

  public GetBillFamiliesResponse(com.squareup.protos.client.Status status, List<BillFamily> bill_family, String pagination_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Goes through Internal.immutableCopyOf, so the public field is not the caller's list object;
    // equals and the cached hashCode depend on it staying fixed.
    this.bill_family = Internal.immutableCopyOf("bill_family", bill_family);
    this.pagination_token = pagination_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Internal.copyOf gives the builder its own list, so adding to builder.bill_family does not
    // touch this message's list.
    builder.bill_family = Internal.copyOf(bill_family);
    builder.pagination_token = pagination_token;
    // Carrying unknown fields over keeps the bytes from unrecognised tags when the message is
    // rebuilt and re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBillFamiliesResponse)) return false;
    GetBillFamiliesResponse o = (GetBillFamiliesResponse) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && bill_family.equals(o.bill_family)
        && Internal.equals(pagination_token, o.pagination_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning "not yet computed"; if the
    // real hash happens to be 0 it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + bill_family.hashCode();
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!bill_family.isEmpty()) builder.append(", bill_family=").append(bill_family);
    if (pagination_token != null) builder.append(", pagination_token=").append(pagination_token);
    // Every part starts with ", ", and replace swaps the first two characters for the type name.
    // With only status S set, ", status=S" becomes "GetBillFamiliesResponse{status=S}"; with
    // nothing set, min(2,0)=0 and the result is "GetBillFamiliesResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "GetBillFamiliesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBillFamiliesResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public List<BillFamily> bill_family;

    public String pagination_token;

    public Builder() {
      // Starting with an empty mutable list lets decode append each tag-2 entry straight onto it.
      bill_family = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder bill_family(List<BillFamily> bill_family) {
      // Null elements are checked for, but the caller's list itself is kept. Changes the caller
      // makes to it before build still show up in the built message.
      Internal.checkElementsNotNull(bill_family);
      this.bill_family = bill_family;
      return this;
    }

    public Builder pagination_token(String pagination_token) {
      this.pagination_token = pagination_token;
      return this;
    }

    @Override
    public GetBillFamiliesResponse build() {
      // buildUnknownFields supplies whatever addUnknownFields collected, which decode and
      // newBuilder use to carry unrecognised bytes through.
      return new GetBillFamiliesResponse(status, bill_family, pagination_token, super.buildUnknownFields());
    }
  }

  /** A bill and the bills related to it. */
  public static final class BillFamily extends AndroidMessage<BillFamily, BillFamily.Builder> {
    /**
     * Used by the outer adapter for each element of bill_family as well as for BillFamily messages
     * on their own.
     */
    public static final ProtoAdapter<BillFamily> ADAPTER = new ProtoAdapter_BillFamily();

    public static final Parcelable.Creator<BillFamily> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Bill#ADAPTER"
    )
    public final Bill bill;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Bill#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Bill> related_bill;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> related_bill_tokens;

    /**
     * The constructors without a token list default related_bill_tokens to an empty list, so the
     * field is never left unset by them.
     */
    public BillFamily(Bill bill, List<Bill> related_bill) {
      this(bill, related_bill, java.util.Collections.<String>emptyList(), ByteString.EMPTY);
    }

    public BillFamily(Bill bill, List<Bill> related_bill, ByteString unknownFields) {
      this(bill, related_bill, java.util.Collections.<String>emptyList(), unknownFields);
    }

    public BillFamily(Bill bill, List<Bill> related_bill, List<String> related_bill_tokens,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.bill = bill;
      this.related_bill = Internal.immutableCopyOf("related_bill", related_bill);
      // Like related_bill, this is stored through immutableCopyOf, keeping the message's lists
      // apart from the lists passed in.
      this.related_bill_tokens =
          Internal.immutableCopyOf("related_bill_tokens", related_bill_tokens);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.bill = bill;
      builder.related_bill = Internal.copyOf(related_bill);
      builder.related_bill_tokens = Internal.copyOf(related_bill_tokens);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BillFamily)) return false;
      BillFamily o = (BillFamily) other;
      // Equality compares both lists element by element and in order, so the same bills in a
      // different order are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(bill, o.bill)
          && related_bill.equals(o.related_bill)
          && related_bill_tokens.equals(o.related_bill_tokens);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (bill != null ? bill.hashCode() : 0);
        result = result * 37 + related_bill.hashCode();
        result = result * 37 + related_bill_tokens.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (bill != null) builder.append(", bill=").append(bill);
      // Empty lists are left out of the text, so a family with only a bill prints as
      // "BillFamily{bill=...}".
      if (!related_bill.isEmpty()) builder.append(", related_bill=").append(related_bill);
      if (!related_bill_tokens.isEmpty()) {
        builder.append(", related_bill_tokens=").append(related_bill_tokens);
      }
      return builder.replace(0, Math.min(2, builder.length()), "BillFamily{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BillFamily, Builder> {
      public Bill bill;

      public List<Bill> related_bill;

      public List<String> related_bill_tokens;

      public Builder() {
        // Both lists start empty and mutable, so decode can add to them without calling the
        // setters.
        related_bill = Internal.newMutableList();
        related_bill_tokens = Internal.newMutableList();
      }

      public Builder bill(Bill bill) {
        this.bill = bill;
        return this;
      }

      public Builder related_bill(List<Bill> related_bill) {
        Internal.checkElementsNotNull(related_bill);
        this.related_bill = related_bill;
        return this;
      }

      public Builder related_bill_tokens(List<String> related_bill_tokens) {
        Internal.checkElementsNotNull(related_bill_tokens);
        this.related_bill_tokens = related_bill_tokens;
        return this;
      }

      @Override
      public BillFamily build() {
        return new BillFamily(bill, related_bill, related_bill_tokens, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BillFamily extends ProtoAdapter<BillFamily> {
      public ProtoAdapter_BillFamily() {
        super(FieldEncoding.LENGTH_DELIMITED, BillFamily.class, "type.googleapis.com/squareup.client.bills.GetBillFamiliesResponse.BillFamily",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BillFamily value) {
        int size = 0;
        // Must add up to exactly the bytes that encode writes. Each field's size includes its tag,
        // a null bill adds nothing, and each related bill adds its own tag and length prefix.
        size += Bill.ADAPTER.encodedSizeWithTag(1, value.bill);
        size += Bill.ADAPTER.asRepeated().encodedSizeWithTag(2, value.related_bill);
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.related_bill_tokens);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BillFamily value) throws IOException {
        Bill.ADAPTER.encodeWithTag(writer, 1, value.bill);
        Bill.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.related_bill);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.related_bill_tokens);
        // Unknown fields are written last, after all known tags, as raw bytes already holding
        // their own tags.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BillFamily decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears more than once, each call replaces the bill, so the last one wins.
            case 1: builder.bill(Bill.ADAPTER.decode(reader)); break;
            // Each tag-2 occurrence appends one bill, keeping wire order.
            case 2: builder.related_bill.add(Bill.ADAPTER.decode(reader)); break;
            case 3: builder.related_bill_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
            // Unrecognised tags are read and kept by the reader, then attached by
            // endMessageAndGetUnknownFields below.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BillFamily redact(BillFamily value) {
        Builder builder = value.newBuilder();
        // The bill and each related bill are passed through Bill.ADAPTER.redact.
        // related_bill_tokens is left as it is, and unknown fields are dropped because their
        // contents cannot be inspected.
        if (builder.bill != null) builder.bill = Bill.ADAPTER.redact(builder.bill);
        Internal.redactElements(builder.related_bill, Bill.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetBillFamiliesResponse extends ProtoAdapter<GetBillFamiliesResponse> {
    public ProtoAdapter_GetBillFamiliesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBillFamiliesResponse.class, "type.googleapis.com/squareup.client.bills.GetBillFamiliesResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBillFamiliesResponse value) {
      int size = 0;
      // Sums the same three fields that encode writes. A null status or pagination token adds 0,
      // and each family adds its own tag, length prefix and encodedSize.
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += BillFamily.ADAPTER.asRepeated().encodedSizeWithTag(2, value.bill_family);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pagination_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBillFamiliesResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Each family is written as its own tag-2 length-delimited record, in list order.
      BillFamily.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.bill_family);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pagination_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBillFamiliesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          // Appends to the builder's list, so N tag-2 records decode to N families in wire order.
          case 2: builder.bill_family.add(BillFamily.ADAPTER.decode(reader)); break;
          case 3: builder.pagination_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBillFamiliesResponse redact(GetBillFamiliesResponse value) {
      Builder builder = value.newBuilder();
      // status and every family are redacted through their own adapters. pagination_token is kept,
      // and unknown fields are cleared.
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      Internal.redactElements(builder.bill_family, BillFamily.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
