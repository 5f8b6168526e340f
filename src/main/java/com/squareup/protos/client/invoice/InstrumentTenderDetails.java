/*
 * Defines an Android-parcelable protobuf message with one optional nested BankTransferDetails
 * under tag 1, plus the bytes of any unrecognized fields. The adapter sizes, encodes and decodes
 * that single field and then the unknown bytes; decode goes through a Builder and build. CREATOR
 * lets the Android platform rebuild instances from a Parcel through the same adapter. equals and
 * hashCode compare both the nested message and the unknown bytes.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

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
 * How the customer's stored payment instrument pays an invoice or a series: its bank transfer details
 * when it is a bank account.
 */
public final class InstrumentTenderDetails extends AndroidMessage<InstrumentTenderDetails, InstrumentTenderDetails.Builder> {
  public static final ProtoAdapter<InstrumentTenderDetails> ADAPTER = new ProtoAdapter_InstrumentTenderDetails();

  /**
   * Android finds a Parcelable's creator through a public static field named exactly CREATOR. It
   * is built from ADAPTER, so ADAPTER must stay declared above it, because Java initializes static
   * fields in textual order and would otherwise pass null here.
   */
  public static final Parcelable.Creator<InstrumentTenderDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Declaring the serial version keeps Java serialization from computing one from the shape of the
   * class.
   */
  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.BankTransferDetails#ADAPTER"
  )
  public final BankTransferDetails bank_transfer_details;

  public InstrumentTenderDetails(BankTransferDetails bank_transfer_details) {
    this(bank_transfer_details, ByteString.EMPTY);
  }

  public InstrumentTenderDetails(BankTransferDetails bank_transfer_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // A null value means the detail is absent: encode then writes nothing for tag 1 and toString
    // leaves the field out.
    this.bank_transfer_details = bank_transfer_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bank_transfer_details = bank_transfer_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstrumentTenderDetails)) return false;
    InstrumentTenderDetails o = (InstrumentTenderDetails) other;
    // Internal.equals is used here because either side's detail may be null; the unknown bytes
    // must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bank_transfer_details, o.bank_transfer_details);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u and detail hash d, the result is u*37 + d; a null detail gives
      // u*37.
      result = result * 37 + (bank_transfer_details != null ? bank_transfer_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bank_transfer_details != null) builder.append(", bank_transfer_details=").append(bank_transfer_details);
    // replace(0, 2, ...) swaps the leading ", " for the type name. With no detail the builder is
    // empty, Java clamps the end index, and the result is "InstrumentTenderDetails{}".
    return builder.replace(0, 2, "InstrumentTenderDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InstrumentTenderDetails, Builder> {
    public BankTransferDetails bank_transfer_details;

    public Builder() {
    }

    public Builder bank_transfer_details(BankTransferDetails bank_transfer_details) {
      this.bank_transfer_details = bank_transfer_details;
      return this;
    }

    @Override
    public InstrumentTenderDetails build() {
      // The bytes added through addUnknownFields, whether by decode or by newBuilder, are
      // collected here into the new message.
      return new InstrumentTenderDetails(bank_transfer_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstrumentTenderDetails extends ProtoAdapter<InstrumentTenderDetails> {
    public ProtoAdapter_InstrumentTenderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, InstrumentTenderDetails.class,
          "type.googleapis.com/squareup.client.invoice.InstrumentTenderDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InstrumentTenderDetails value) {
      int size = 0;
      // The field is passed to the adapter as it is, even when null, so an absent detail is left
      // to the adapter to size.
      size += BankTransferDetails.ADAPTER.encodedSizeWithTag(1, value.bank_transfer_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstrumentTenderDetails value) throws IOException {
      BankTransferDetails.ADAPTER.encodeWithTag(writer, 1, value.bank_transfer_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstrumentTenderDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested bytes are decoded by BankTransferDetails' adapter; if tag 1 repeats, the
          // last value is the one kept.
          case 1: builder.bank_transfer_details(BankTransferDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop, because the token from beginMessage is what closes the message
      // and returns the buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InstrumentTenderDetails redact(InstrumentTenderDetails value) {
      Builder builder = value.newBuilder();
      // The unknown bytes are dropped because their content cannot be checked for anything to
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
