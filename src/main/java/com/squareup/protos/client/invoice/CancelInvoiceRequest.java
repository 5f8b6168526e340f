/*
 * Carries a request that names an invoice by an id pair and says whether to email its recipients,
 * and converts it to and from protobuf bytes and Android parcels. Either field may be null,
 * meaning unset. A null field is written as nothing, adds 0 to the hash and is omitted from
 * toString. newBuilder carries the values and unknown fields into a Builder. The adapter's decode
 * fills a Builder tag by tag and then builds the message.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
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
 * Cancels an invoice, telling its recipients by email or not.
 */
public final class CancelInvoiceRequest extends AndroidMessage<CancelInvoiceRequest, CancelInvoiceRequest.Builder> {
  public static final ProtoAdapter<CancelInvoiceRequest> ADAPTER = new ProtoAdapter_CancelInvoiceRequest();

  public static final Parcelable.Creator<CancelInvoiceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_email_to_recipients;

  public CancelInvoiceRequest(IdPair id_pair, Boolean send_email_to_recipients) {
    this(id_pair, send_email_to_recipients, ByteString.EMPTY);
  }

  public CancelInvoiceRequest(IdPair id_pair, Boolean send_email_to_recipients,
      ByteString unknownFields) {
    // Keeping the unknown-field bytes lets re-encoding reproduce fields this type does not define.
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.send_email_to_recipients = send_email_to_recipients;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.send_email_to_recipients = send_email_to_recipients;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelInvoiceRequest)) return false;
    CancelInvoiceRequest o = (CancelInvoiceRequest) other;
    // Internal.equals treats two nulls as equal, so two requests with neither field set and no
    // unknown fields compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(send_email_to_recipients, o.send_email_to_recipients);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      // Boolean.TRUE hashes to 1231 and FALSE to 1237, so a set flag always gives a different term
      // from the 0 used for unset.
      result = result * 37 + (send_email_to_recipients != null ? send_email_to_recipients.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out, so with both unset the result is "CancelInvoiceRequest{}".
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (send_email_to_recipients != null) {
      builder.append(", send_email_to_recipients=").append(send_email_to_recipients);
    }
    return builder.replace(0, 2, "CancelInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelInvoiceRequest, Builder> {
    public IdPair id_pair;

    public Boolean send_email_to_recipients;

    /**
     * All fields start null.
     */
    public Builder() {
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder send_email_to_recipients(Boolean send_email_to_recipients) {
      this.send_email_to_recipients = send_email_to_recipients;
      return this;
    }

    @Override
    public CancelInvoiceRequest build() {
      // buildUnknownFields collects whatever was added through addUnknownFields, such as the bytes
      // decode gathers.
      return new CancelInvoiceRequest(id_pair, send_email_to_recipients,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelInvoiceRequest extends ProtoAdapter<CancelInvoiceRequest> {
    public ProtoAdapter_CancelInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelInvoiceRequest.class,
          "type.googleapis.com/squareup.client.invoice.CancelInvoiceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelInvoiceRequest value) {
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      // Unset fields count 0. A set flag takes one key byte for tag 2 plus one value byte, so it
      // adds 2.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.send_email_to_recipients);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelInvoiceRequest value) throws IOException {
      // Fields go out in tag order, and the bytes written must equal what encodedSize counted.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.send_email_to_recipients);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1, taking fields in whatever order they arrive.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last one read wins.
          case 2: builder.send_email_to_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Undefined tags are recorded so they can be returned with the message's end.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelInvoiceRequest redact(CancelInvoiceRequest value) {
      Builder builder = value.newBuilder();
      // Only the id pair goes through its adapter's redact. The email flag is copied unchanged.
      if (builder.id_pair != null) {
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      // The redacted copy carries no unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
