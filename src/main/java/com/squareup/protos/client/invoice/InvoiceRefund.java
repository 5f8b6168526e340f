/*
 * Carries one refund of an invoice payment as an immutable Wire proto2 message, with ADAPTER
 * translating it to and from the protobuf wire format and CREATOR sending it through Android
 * parcels by the same encoding. Builder is the single route to a new instance: newBuilder copies a
 * message into it, decode fills it tag by tag, and build freezes it. Every field may be null; an
 * unset field is left out of the encoding, and unrecognised tags or unrecognised tender type
 * numbers are held in unknownFields so they survive a round trip.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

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
 * One refund of an invoice payment: how the refunded payment was made, the card brand and last four
 * digits where a card paid, the amount refunded and when (an ISO 8601 string). Field numbers follow the
 * order the callers name them; nothing else is known of them.
 */
public final class InvoiceRefund extends AndroidMessage<InvoiceRefund, InvoiceRefund.Builder> {
  /**
   * Static codec shared by every instance; CREATOR is built from it, so it must stay declared
   * above CREATOR for static initialisation to see it.
   */
  public static final ProtoAdapter<InvoiceRefund> ADAPTER = new ProtoAdapter_InvoiceRefund();

  public static final Parcelable.Creator<InvoiceRefund> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails$TenderType#ADAPTER"
  )
  public final InvoiceTenderDetails.TenderType tender_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String brand;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_four;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money refunded_money;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date refunded_at;

  public InvoiceRefund(InvoiceTenderDetails.TenderType tender_type, String brand, String last_four, Money refunded_money, com.squareup.protos.client.ISO8601Date refunded_at) {
    // Without unknown fields the message gets an empty byte string rather than null, so equals,
    // hashCode and encode can use unknownFields() without a null check.
    this(tender_type, brand, last_four, refunded_money, refunded_at, ByteString.EMPTY);
  }

  public InvoiceRefund(InvoiceTenderDetails.TenderType tender_type, String brand, String last_four, Money refunded_money, com.squareup.protos.client.ISO8601Date refunded_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_type = tender_type;
    this.brand = brand;
    this.last_four = last_four;
    this.refunded_money = refunded_money;
    this.refunded_at = refunded_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_type = tender_type;
    builder.brand = brand;
    builder.last_four = last_four;
    builder.refunded_money = refunded_money;
    builder.refunded_at = refunded_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceRefund)) return false;
    InvoiceRefund o = (InvoiceRefund) other;
    // Unknown fields are part of equality, so two refunds with identical known fields still differ
    // if one kept an unrecognised tag or tender type number from the wire.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(brand, o.brand)
        && Internal.equals(last_four, o.last_four)
        && Internal.equals(refunded_money, o.refunded_money)
        && Internal.equals(refunded_at, o.refunded_at);
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order with multiplier 37, starting from the unknown-field
    // hash, each null adding zero; the result is cached in the inherited hashCode field, where
    // zero means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
      result = result * 37 + (refunded_money != null ? refunded_money.hashCode() : 0);
      result = result * 37 + (refunded_at != null ? refunded_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    // Brand and the last four digits go through Internal.sanitize, which escapes characters such
    // as commas and braces so the text cannot be confused with the message's own punctuation.
    if (brand != null) builder.append(", brand=").append(Internal.sanitize(brand));
    if (last_four != null) builder.append(", last_four=").append(Internal.sanitize(last_four));
    if (refunded_money != null) builder.append(", refunded_money=").append(refunded_money);
    if (refunded_at != null) builder.append(", refunded_at=").append(refunded_at);
    // Every appended part starts with ", ", so replacing the first two characters with the type
    // name yields "InvoiceRefund{brand=...}"; with nothing set it yields "InvoiceRefund{}".
    return builder.replace(0, 2, "InvoiceRefund{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceRefund, Builder> {
    public InvoiceTenderDetails.TenderType tender_type;

    public String brand;

    public String last_four;

    public Money refunded_money;

    public com.squareup.protos.client.ISO8601Date refunded_at;

    public Builder() {
    }

    public Builder tender_type(InvoiceTenderDetails.TenderType tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    public Builder last_four(String last_four) {
      this.last_four = last_four;
      return this;
    }

    public Builder refunded_money(Money refunded_money) {
      this.refunded_money = refunded_money;
      return this;
    }

    public Builder refunded_at(com.squareup.protos.client.ISO8601Date refunded_at) {
      this.refunded_at = refunded_at;
      return this;
    }

    @Override
    public InvoiceRefund build() {
      return new InvoiceRefund(tender_type, brand, last_four, refunded_money, refunded_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceRefund extends ProtoAdapter<InvoiceRefund> {
    public ProtoAdapter_InvoiceRefund() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceRefund.class,
          "type.googleapis.com/squareup.client.invoice.InvoiceRefund", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceRefund value) {
      int size = 0;
      // Null fields contribute zero bytes. For example a last_four of four ASCII digits costs one
      // key byte, one length byte and four content bytes under tag 3, six in all.
      size += InvoiceTenderDetails.TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four);
      size += Money.ADAPTER.encodedSizeWithTag(4, value.refunded_money);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.refunded_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceRefund value) throws IOException {
      InvoiceTenderDetails.TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four);
      Money.ADAPTER.encodeWithTag(writer, 4, value.refunded_money);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.refunded_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceRefund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A tender type number with no constant in TenderType raises
              // EnumConstantNotFoundException; the number is then stored as a varint unknown field
              // under tag 1, so tender_type stays null but re-encoding writes the number back.
              builder.tender_type(InvoiceTenderDetails.TenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins.
          case 2: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.refunded_money(Money.ADAPTER.decode(reader)); break;
          case 5: builder.refunded_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags skipped by readUnknownField in the loop are gathered by the reader under this token
      // and attached to the builder here, before build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceRefund redact(InvoiceRefund value) {
      Builder builder = value.newBuilder();
      // Only the money and the refund date are passed to their adapters' redact; tender_type,
      // brand and last_four are copied unchanged, and every unknown field is dropped.
      if (builder.refunded_money != null) {
        builder.refunded_money = Money.ADAPTER.redact(builder.refunded_money);
      }
      if (builder.refunded_at != null) {
        builder.refunded_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.refunded_at);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
