/*
 * Holds an out-of-band invoice payment as an immutable proto2 message and converts it to and from
 * the wire format. Instances come from the public constructors, from Builder.build(), or from the
 * adapter's decode, which fills a Builder tag by tag and then builds it; newBuilder copies a
 * message back into a Builder for edits. The nested adapter writes tags 1 to 6 in a fixed order,
 * then any unknown bytes carried over from a decode, so fields this code does not know survive a
 * decode and re-encode. Every field may be null, and a null field is left out of the encoding,
 * equality and toString.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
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
 * Records a payment of an invoice taken outside the app (cash, check, another card).
 */
public final class PayInvoiceOutOfBandRequest extends AndroidMessage<PayInvoiceOutOfBandRequest, PayInvoiceOutOfBandRequest.Builder> {
  /**
   * One shared adapter serves encode, decode, size and redact. Each instance is tied to it through
   * the constructor's super call, and CREATOR uses it for parceling.
   */
  public static final ProtoAdapter<PayInvoiceOutOfBandRequest> ADAPTER = new ProtoAdapter_PayInvoiceOutOfBandRequest();

  /**
   * Parcels a message by writing its encoded bytes through ADAPTER and restores it by decoding
   * them, so a parcel round trip behaves like a wire round trip.
   */
  public static final Parcelable.Creator<PayInvoiceOutOfBandRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is one of the two nested messages that redact hands to its own type's adapter. The other
   * is payment_amount.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails$TenderType#ADAPTER"
  )
  public final InvoiceTenderDetails.TenderType tender_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tender_note;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_email_to_recipients;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money payment_amount;

  /**
   * Use this constructor when there are no unknown fields. It delegates with ByteString.EMPTY, so
   * the message re-encodes only its six known tags.
   */
  public PayInvoiceOutOfBandRequest(IdPair id_pair, InvoiceTenderDetails.TenderType tender_type,
      String tender_note, Boolean send_email_to_recipients, String version, Money payment_amount) {
    this(id_pair, tender_type, tender_note, send_email_to_recipients, version, payment_amount,
        ByteString.EMPTY);
  }

  /**
   * build() uses this full constructor, and decode reaches it through build(). unknownFields holds
   * raw tagged bytes that encode appends after the known tags.
   */
  public PayInvoiceOutOfBandRequest(IdPair id_pair, InvoiceTenderDetails.TenderType tender_type,
      String tender_note, Boolean send_email_to_recipients, String version, Money payment_amount,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.tender_type = tender_type;
    this.tender_note = tender_note;
    this.send_email_to_recipients = send_email_to_recipients;
    this.version = version;
    this.payment_amount = payment_amount;
  }

  /**
   * Copies every field and the unknown bytes into a new Builder, so building it unchanged gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.tender_type = tender_type;
    builder.tender_note = tender_note;
    builder.send_email_to_recipients = send_email_to_recipients;
    builder.version = version;
    builder.payment_amount = payment_amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayInvoiceOutOfBandRequest)) return false;
    PayInvoiceOutOfBandRequest o = (PayInvoiceOutOfBandRequest) other;
    // Unknown bytes count toward equality. Two requests with the same six fields but different
    // preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(tender_note, o.tender_note)
        && Internal.equals(send_email_to_recipients, o.send_email_to_recipients)
        && Internal.equals(version, o.version)
        && Internal.equals(payment_amount, o.payment_amount);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // step folds in one field as result * 37 + its hash, and a null field adds 0. A message whose
    // hash really works out to 0 is recomputed on each call and gets the same value every time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (tender_note != null ? tender_note.hashCode() : 0);
      result = result * 37 + (send_email_to_recipients != null ? send_email_to_recipients.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (payment_amount != null ? payment_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field appends ", name=value", and replace(0, 2, ...) swaps the leading ", " for
    // the class name and brace. With only tender_type set, this gives
    // "PayInvoiceOutOfBandRequest{tender_type=...}". With nothing set, replace clips its end to
    // the empty builder and gives "PayInvoiceOutOfBandRequest{}".
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (tender_note != null) {
      // Internal.sanitize escapes characters in the free-text note that would otherwise blur the
      // comma and brace layout of the string.
      builder.append(", tender_note=").append(Internal.sanitize(tender_note));
    }
    if (send_email_to_recipients != null) {
      builder.append(", send_email_to_recipients=").append(send_email_to_recipients);
    }
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (payment_amount != null) builder.append(", payment_amount=").append(payment_amount);
    return builder.replace(0, 2, "PayInvoiceOutOfBandRequest{").append('}').toString();
  }

  /**
   * A mutable holder for the six fields. Setters return this for chaining and do no checks, and
   * build() passes the current values to a new immutable message.
   */
  public static final class Builder extends Message.Builder<PayInvoiceOutOfBandRequest, Builder> {
    public IdPair id_pair;

    public InvoiceTenderDetails.TenderType tender_type;

    public String tender_note;

    public Boolean send_email_to_recipients;

    public String version;

    public Money payment_amount;

    public Builder() {
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder tender_type(InvoiceTenderDetails.TenderType tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder tender_note(String tender_note) {
      this.tender_note = tender_note;
      return this;
    }

    public Builder send_email_to_recipients(Boolean send_email_to_recipients) {
      this.send_email_to_recipients = send_email_to_recipients;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder payment_amount(Money payment_amount) {
      this.payment_amount = payment_amount;
      return this;
    }

    @Override
    public PayInvoiceOutOfBandRequest build() {
      // Unknown bytes collected through addUnknownFields are passed along, so they survive into
      // the built message.
      return new PayInvoiceOutOfBandRequest(id_pair, tender_type, tender_note,
          send_email_to_recipients, version, payment_amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PayInvoiceOutOfBandRequest extends ProtoAdapter<PayInvoiceOutOfBandRequest> {
    public ProtoAdapter_PayInvoiceOutOfBandRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PayInvoiceOutOfBandRequest.class,
          "type.googleapis.com/squareup.client.invoice.PayInvoiceOutOfBandRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PayInvoiceOutOfBandRequest value) {
      // This must mirror encode field for field. A null field adds 0, and the unknown bytes are
      // counted because encode writes them last.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      size += InvoiceTenderDetails.TenderType.ADAPTER.encodedSizeWithTag(2, value.tender_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tender_note);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.send_email_to_recipients);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.version);
      size += Money.ADAPTER.encodedSizeWithTag(6, value.payment_amount);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PayInvoiceOutOfBandRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      InvoiceTenderDetails.TenderType.ADAPTER.encodeWithTag(writer, 2, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tender_note);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.send_email_to_recipients);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version);
      Money.ADAPTER.encodeWithTag(writer, 6, value.payment_amount);
      // Unknown bytes go after all known tags. This is valid protobuf because readers do not
      // depend on field order on the wire.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PayInvoiceOutOfBandRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed by endMessageAndGetUnknownFields to close this
      // message and return the bytes of any skipped tags.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A singular field seen twice keeps the last value decoded, because each case simply
          // calls the setter again.
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          // A tender type number that matches no known constant is not dropped. It is stored as an
          // unknown varint on tag 2, so a re-encode writes the same number back, and tender_type
          // stays null.
          case 2: {
            try {
              builder.tender_type(InvoiceTenderDetails.TenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.tender_note(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.send_email_to_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.payment_amount(Money.ADAPTER.decode(reader)); break;
          default: {
            // The reader skips any tag other than 1 to 6 and records it, and those bytes come back
            // through the token below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PayInvoiceOutOfBandRequest redact(PayInvoiceOutOfBandRequest value) {
      // Redaction works on a copy from newBuilder. The two nested messages are replaced by their
      // own adapters' redacted forms. The strings, the flag and the tender type are kept as they
      // are, and the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      if (builder.id_pair != null) {
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      if (builder.payment_amount != null) {
        builder.payment_amount = Money.ADAPTER.redact(builder.payment_amount);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
