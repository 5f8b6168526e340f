/*
 * Describes a request to register an eGift card as a protobuf message with five optional fields: a
 * client_request_uuid string, an IdPair, a delivery DateTime, a theme token and a recipient email.
 * The message is immutable and built through its Builder, and newBuilder copies every field plus
 * the kept unknown bytes back into a Builder for edits. ADAPTER writes fields in tag order from 1
 * to 5, then the unknown bytes, and decodes by switching on each tag into a Builder setter. Its
 * redact replaces the two nested messages with their redacted forms, leaves the three strings
 * unchanged and drops the unknown bytes.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.time.DateTime;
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
 * Sells an eGift card: its design, who receives it and when.
 */
public final class RegisterEGiftCardRequest extends Message<RegisterEGiftCardRequest, RegisterEGiftCardRequest.Builder> {
  /**
   * The one adapter for all encoding, decoding and redaction of this type; each instance also
   * passes it to the superclass.
   */
  public static final ProtoAdapter<RegisterEGiftCardRequest> ADAPTER = new ProtoAdapter_RegisterEGiftCardRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime delivery_date;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String egift_theme_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recipient_email;

  public RegisterEGiftCardRequest(String client_request_uuid, IdPair itemization_id_pair, DateTime delivery_date, String egift_theme_token, String recipient_email) {
    this(client_request_uuid, itemization_id_pair, delivery_date, egift_theme_token, recipient_email, ByteString.EMPTY);
  }

  /**
   * Fields are stored without checks, so any of them may be null, meaning unset.
   */
  public RegisterEGiftCardRequest(String client_request_uuid, IdPair itemization_id_pair, DateTime delivery_date, String egift_theme_token, String recipient_email, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_request_uuid = client_request_uuid;
    this.itemization_id_pair = itemization_id_pair;
    this.delivery_date = delivery_date;
    this.egift_theme_token = egift_theme_token;
    this.recipient_email = recipient_email;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_request_uuid = client_request_uuid;
    builder.itemization_id_pair = itemization_id_pair;
    builder.delivery_date = delivery_date;
    builder.egift_theme_token = egift_theme_token;
    builder.recipient_email = recipient_email;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterEGiftCardRequest)) return false;
    RegisterEGiftCardRequest o = (RegisterEGiftCardRequest) other;
    // Unknown bytes are compared first, then all five fields with null-safe checks in declaration
    // order, stopping at the first difference.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_request_uuid, o.client_request_uuid)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(delivery_date, o.delivery_date)
        && Internal.equals(egift_theme_token, o.egift_theme_token)
        && Internal.equals(recipient_email, o.recipient_email);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With every field null, the result is the unknown-field hash multiplied by 37 five times,
      // with int overflow wrapping. The result is cached because it is non-zero, and zero marks it
      // as not computed.
      result = unknownFields().hashCode();
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (delivery_date != null ? delivery_date.hashCode() : 0);
      result = result * 37 + (egift_theme_token != null ? egift_theme_token.hashCode() : 0);
      result = result * 37 + (recipient_email != null ? recipient_email.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The three string fields pass through Internal.sanitize, while IdPair and DateTime print
    // through their own toString.
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(Internal.sanitize(client_request_uuid));
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    if (delivery_date != null) builder.append(", delivery_date=").append(delivery_date);
    if (egift_theme_token != null) builder.append(", egift_theme_token=").append(Internal.sanitize(egift_theme_token));
    if (recipient_email != null) builder.append(", recipient_email=").append(Internal.sanitize(recipient_email));
    // The first present field's leading comma and space are overwritten by the type name, and no
    // fields set gives RegisterEGiftCardRequest{}.
    return builder.replace(0, 2, "RegisterEGiftCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterEGiftCardRequest, Builder> {
    public String client_request_uuid;

    public IdPair itemization_id_pair;

    public DateTime delivery_date;

    public String egift_theme_token;

    public String recipient_email;

    public Builder() {
    }

    /**
     * Setters return the builder so that calls can be chained before build; none of them checks
     * its argument.
     */
    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder delivery_date(DateTime delivery_date) {
      this.delivery_date = delivery_date;
      return this;
    }

    public Builder egift_theme_token(String egift_theme_token) {
      this.egift_theme_token = egift_theme_token;
      return this;
    }

    public Builder recipient_email(String recipient_email) {
      this.recipient_email = recipient_email;
      return this;
    }

    @Override
    public RegisterEGiftCardRequest build() {
      // Unknown bytes added through addUnknownFields are passed on, which is how decode keeps
      // unrecognised fields.
      return new RegisterEGiftCardRequest(client_request_uuid, itemization_id_pair, delivery_date, egift_theme_token, recipient_email, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterEGiftCardRequest extends ProtoAdapter<RegisterEGiftCardRequest> {
    public ProtoAdapter_RegisterEGiftCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterEGiftCardRequest.class, "type.googleapis.com/squareup.client.giftcards.RegisterEGiftCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RegisterEGiftCardRequest value) {
      // Each term matches one encodeWithTag call in encode, with null fields counting zero. Adding
      // a field to one method but not the other would give wrong length prefixes when this message
      // is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_request_uuid)
          + IdPair.ADAPTER.encodedSizeWithTag(2, value.itemization_id_pair)
          + DateTime.ADAPTER.encodedSizeWithTag(3, value.delivery_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.egift_theme_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.recipient_email)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterEGiftCardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_request_uuid);
      IdPair.ADAPTER.encodeWithTag(writer, 2, value.itemization_id_pair);
      DateTime.ADAPTER.encodeWithTag(writer, 3, value.delivery_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.egift_theme_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.recipient_email);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterEGiftCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the start of this message, so the end call can close it and return the
      // unknown bytes read in between.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 3: builder.delivery_date(DateTime.ADAPTER.decode(reader)); break;
          case 4: builder.egift_theme_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read and held by the reader so they survive into the built
            // request.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RegisterEGiftCardRequest redact(RegisterEGiftCardRequest value) {
      Builder builder = value.newBuilder();
      // Only the IdPair and DateTime are redacted; the three strings are kept as they are, and the
      // unknown bytes are cleared.
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      if (builder.delivery_date != null) builder.delivery_date = DateTime.ADAPTER.redact(builder.delivery_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
