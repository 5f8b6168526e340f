/*
 * Holds one invoice tender as an immutable Wire protobuf message and converts it to and from the
 * proto2 wire format. Values are made through the nested Builder, whose build() hands the fields
 * plus any kept unknown bytes to the full constructor. newBuilder() goes the other way, so a copy
 * can be edited and rebuilt. The private adapter encodes tags 1 to 6 and then appends the unknown
 * bytes, decodes by filling a Builder tag by tag, and redacts by rebuilding with the nested money
 * and time values redacted. TenderType maps wire numbers 1 to 8 to constants, and its adapter
 * decodes through fromValue.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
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

import okio.ByteString;

/**
 * One payment made on an invoice: how it was paid, the card brand and last four digits where a card
 * paid, the amount and when. Field and enum numbers follow the order the callers name them; nothing
 * else is known of them.
 */
public final class InvoiceTenderDetails extends AndroidMessage<InvoiceTenderDetails, InvoiceTenderDetails.Builder> {
  /**
   * Shared encoder and decoder for this message. It must be declared before CREATOR because static
   * fields initialise in textual order and CREATOR is built from it.
   */
  public static final ProtoAdapter<InvoiceTenderDetails> ADAPTER = new ProtoAdapter_InvoiceTenderDetails();

  /**
   * Lets Android parcel the message by writing and reading its protobuf bytes through ADAPTER.
   */
  public static final Parcelable.Creator<InvoiceTenderDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Enum field at tag 1. A wire number with no TenderType constant never reaches this field;
   * decode keeps it among the unknown fields instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails$TenderType#ADAPTER"
  )
  public final TenderType tender_type;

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
  public final Money total_amount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime tendered_at;

  /**
   * Tag 6 has the same Money type as total_amount, written fully qualified. Every field of this
   * message may be null when it was left unset.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money tip_amount;

  /**
   * Convenience form for callers with no unknown fields to carry; it passes ByteString.EMPTY.
   */
  public InvoiceTenderDetails(TenderType tender_type, String brand, String last_four,
      Money total_amount, DateTime tendered_at, com.squareup.protos.common.Money tip_amount) {
    this(tender_type, brand, last_four, total_amount, tendered_at, tip_amount, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(). The base class keeps ADAPTER and the unknown bytes so they
   * can be written back unchanged on encode.
   */
  public InvoiceTenderDetails(TenderType tender_type, String brand, String last_four,
      Money total_amount, DateTime tendered_at, com.squareup.protos.common.Money tip_amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_type = tender_type;
    this.brand = brand;
    this.last_four = last_four;
    this.total_amount = total_amount;
    this.tendered_at = tendered_at;
    this.tip_amount = tip_amount;
  }

  /**
   * Copies every field and the unknown bytes, so newBuilder().build() yields a message equal to
   * this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_type = tender_type;
    builder.brand = brand;
    builder.last_four = last_four;
    builder.total_amount = total_amount;
    builder.tendered_at = tendered_at;
    builder.tip_amount = tip_amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes and all six fields match. Internal.equals
   * lets a null compare equal to a null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTenderDetails)) return false;
    InvoiceTenderDetails o = (InvoiceTenderDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(brand, o.brand)
        && Internal.equals(last_four, o.last_four)
        && Internal.equals(total_amount, o.total_amount)
        && Internal.equals(tendered_at, o.tendered_at)
        && Internal.equals(tip_amount, o.tip_amount);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is recomputed on each call, giving the same result because the
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
      result = result * 37 + (total_amount != null ? total_amount.hashCode() : 0);
      result = result * 37 + (tendered_at != null ? tendered_at.hashCode() : 0);
      result = result * 37 + (tip_amount != null ? tip_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (brand != null) builder.append(", brand=").append(Internal.sanitize(brand));
    if (last_four != null) builder.append(", last_four=").append(Internal.sanitize(last_four));
    if (total_amount != null) builder.append(", total_amount=").append(total_amount);
    if (tendered_at != null) builder.append(", tendered_at=").append(tendered_at);
    if (tip_amount != null) builder.append(", tip_amount=").append(tip_amount);
    // Each present field was prefixed with a comma and a space, so replacing the first two
    // characters with the class name drops the leading separator. With no field set the buffer is
    // empty, replace clamps to its length, and the result is InvoiceTenderDetails{}.
    return builder.replace(0, 2, "InvoiceTenderDetails{").append('}').toString();
  }

  /**
   * Mutable holder whose setters overwrite the field and return this for chaining. Nothing is
   * checked, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<InvoiceTenderDetails, Builder> {
    public TenderType tender_type;

    public String brand;

    public String last_four;

    public Money total_amount;

    public DateTime tendered_at;

    public com.squareup.protos.common.Money tip_amount;

    public Builder() {
    }

    public Builder tender_type(TenderType tender_type) {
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

    public Builder total_amount(Money total_amount) {
      this.total_amount = total_amount;
      return this;
    }

    public Builder tendered_at(DateTime tendered_at) {
      this.tendered_at = tendered_at;
      return this;
    }

    public Builder tip_amount(com.squareup.protos.common.Money tip_amount) {
      this.tip_amount = tip_amount;
      return this;
    }

    @Override
    public InvoiceTenderDetails build() {
      return new InvoiceTenderDetails(tender_type, brand, last_four, total_amount, tendered_at, tip_amount,
          super.buildUnknownFields());
    }
  }

  /**
   * Proto2 adapter. LENGTH_DELIMITED means the message is written with a length prefix when it is
   * nested inside another, and the type URL names the message type.
   */
  private static final class ProtoAdapter_InvoiceTenderDetails extends ProtoAdapter<InvoiceTenderDetails> {
    public ProtoAdapter_InvoiceTenderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTenderDetails.class,
          "type.googleapis.com/squareup.client.invoice.InvoiceTenderDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceTenderDetails value) {
      // Sums the tagged size of each field, where Wire counts a null field as 0 bytes, then adds
      // the raw unknown bytes. The sum must match what encode writes, or an enclosing length
      // prefix would be wrong.
      int size = 0;
      size += TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four);
      size += Money.ADAPTER.encodedSizeWithTag(4, value.total_amount);
      size += DateTime.ADAPTER.encodedSizeWithTag(5, value.tendered_at);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(6, value.tip_amount);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTenderDetails value) throws IOException {
      TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four);
      Money.ADAPTER.encodeWithTag(writer, 4, value.total_amount);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.tendered_at);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 6, value.tip_amount);
      // Unknown bytes go last, after the known fields in tag order, so values that had no known
      // tag survive a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTenderDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began. It must be handed back to
      // endMessageAndGetUnknownFields after the loop, which closes the message and collects the
      // skipped fields.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Fields may arrive in any order, and a tag
      // seen twice keeps only the later value because each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.tender_type(TenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no TenderType constant, say 9, is stored as an unknown varint under
              // tag 1. tender_type then stays null, but the number is written back on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.total_amount(Money.ADAPTER.decode(reader)); break;
          case 5: builder.tendered_at(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.tip_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          // Any other tag is read and buffered by the reader instead of failing the decode, so
          // tags this class does not define are kept.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Rebuilds a copy with the money and time values passed through their own adapters' redact and
     * the unknown bytes dropped. tender_type, brand and last_four are copied as they are.
     */
    @Override
    public InvoiceTenderDetails redact(InvoiceTenderDetails value) {
      Builder builder = value.newBuilder();
      if (builder.total_amount != null) {
        builder.total_amount = Money.ADAPTER.redact(builder.total_amount);
      }
      if (builder.tendered_at != null) {
        builder.tendered_at = DateTime.ADAPTER.redact(builder.tendered_at);
      }
      if (builder.tip_amount != null) {
        builder.tip_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.tip_amount);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire numbers run from 1 to 8; no constant has the number 0.
   */
  public enum TenderType implements WireEnum {
    CARD(1),

    CASH(2),

    CHECK(3),

    OTHER(4),

    INSTRUMENT(5),

    SQ_REGISTER(6),

    CAPITAL(7),

    BANK_TRANSFER(8);

    public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

    private final int value;

    TenderType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TenderType fromValue(int value) {
      // Any number outside 1 to 8, including 0, yields null. EnumAdapter turns that null into the
      // EnumConstantNotFoundException that decode catches.
      switch (value) {
        case 1: return CARD;
        case 2: return CASH;
        case 3: return CHECK;
        case 4: return OTHER;
        case 5: return INSTRUMENT;
        case 6: return SQ_REGISTER;
        case 7: return CAPITAL;
        case 8: return BANK_TRANSFER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_TenderType extends EnumAdapter<TenderType> {
      ProtoAdapter_TenderType() {
        super(TenderType.class);
      }

      /**
       * Delegates to the public lookup so both paths share one mapping.
       */
      @Override
      protected TenderType fromValue(int value) {
        return TenderType.fromValue(value);
      }
    }
  }
}
