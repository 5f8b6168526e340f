/*
 * Holds an optional delivery date and recipient email as an immutable protobuf message. A nested
 * adapter converts it to and from the wire format, and a Builder assembles instances. Decoding
 * fills a Builder tag by tag and keeps unrecognised tags as unknown fields, which encoding writes
 * back after the known ones. Redaction and toString both hide the email. Equality and hashing
 * cover the unknown bytes as well as the two fields.
 */
package com.squareup.protos.client.giftcards;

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

public final class DigitalGiftCardDetails extends Message<DigitalGiftCardDetails, DigitalGiftCardDetails.Builder> {
  public static final ProtoAdapter<DigitalGiftCardDetails> ADAPTER = new ProtoAdapter_DigitalGiftCardDetails();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_RECIPIENT_EMAIL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime delivery_date;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String recipient_email;

  public DigitalGiftCardDetails(DateTime delivery_date, String recipient_email) {
    // Convenience form for building in code; the message carries no unknown fields.
    this(delivery_date, recipient_email, ByteString.EMPTY);
  }

  public DigitalGiftCardDetails(DateTime delivery_date, String recipient_email,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.delivery_date = delivery_date;
    this.recipient_email = recipient_email;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.delivery_date = delivery_date;
    builder.recipient_email = recipient_email;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DigitalGiftCardDetails)) return false;
    DigitalGiftCardDetails o = (DigitalGiftCardDetails) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(delivery_date, o.delivery_date)
        && Internal.equals(recipient_email, o.recipient_email);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (delivery_date != null ? delivery_date.hashCode() : 0);
      result = result * 37 + (recipient_email != null ? recipient_email.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (delivery_date != null) builder.append(", delivery_date=").append(delivery_date);
    if (recipient_email != null) builder.append(", recipient_email=██");
    // Each present field was appended with a leading comma and space, so replacing the first two
    // characters with the type name tidies the start. With both fields null the builder is empty,
    // replace clamps its end to length zero, and the result is DigitalGiftCardDetails{}.
    return builder.replace(0, 2, "DigitalGiftCardDetails{").append('}').toString();
  }

  private static final class ProtoAdapter_DigitalGiftCardDetails extends ProtoAdapter<DigitalGiftCardDetails> {
    public ProtoAdapter_DigitalGiftCardDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, DigitalGiftCardDetails.class, "type.googleapis.com/squareup.client.giftcards.DigitalGiftCardDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DigitalGiftCardDetails value) {
      // Must count the same tags that encode writes, so a field added to one needs adding to the
      // other; unknown fields add their raw byte length.
      return DateTime.ADAPTER.encodedSizeWithTag(1, value.delivery_date)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.recipient_email)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DigitalGiftCardDetails value) throws IOException {
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.delivery_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recipient_email);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DigitalGiftCardDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tags other than 1 and 2 are skipped and
      // gathered by the reader, then attached to the builder after the loop so they are written
      // again on encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.delivery_date(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DigitalGiftCardDetails redact(DigitalGiftCardDetails value) {
      // Starts from the value's fields, redacts the nested date through its own adapter, nulls the
      // email because its field is marked redacted, and discards unknown fields.
      Builder builder = value.newBuilder();
      if (builder.delivery_date != null) builder.delivery_date = DateTime.ADAPTER.redact(builder.delivery_date);
      builder.recipient_email = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DigitalGiftCardDetails, Builder> {
    public DateTime delivery_date;

    public String recipient_email;

    public Builder() {
    }

    public Builder delivery_date(DateTime delivery_date) {
      this.delivery_date = delivery_date;
      return this;
    }

    public Builder recipient_email(String recipient_email) {
      this.recipient_email = recipient_email;
      return this;
    }

    @Override
    public DigitalGiftCardDetails build() {
      // Includes any unknown fields added to this builder, such as those from decode or
      // newBuilder.
      return new DigitalGiftCardDetails(delivery_date, recipient_email, super.buildUnknownFields());
    }
  }
}
