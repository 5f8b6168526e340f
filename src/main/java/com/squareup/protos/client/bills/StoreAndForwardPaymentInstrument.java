/*
 * Wraps one optional byte string under tag 1 in an immutable Wire message, and never reads or
 * changes the bytes. Values are created by the constructors or the Builder. The private adapter
 * writes the bytes followed by any unknown fields and reads both back. Its redact keeps the bytes
 * and removes only the unknown fields. CREATOR reuses the same adapter for Android parcels.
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

/** A payment instrument encrypted on the device for a payment taken offline. */
public final class StoreAndForwardPaymentInstrument extends AndroidMessage<StoreAndForwardPaymentInstrument, StoreAndForwardPaymentInstrument.Builder> {
  public static final ProtoAdapter<StoreAndForwardPaymentInstrument> ADAPTER = new ProtoAdapter_StoreAndForwardPaymentInstrument();

  /**
   * Declared after ADAPTER so that ADAPTER is initialised when newCreator receives it.
   */
  public static final Parcelable.Creator<StoreAndForwardPaymentInstrument> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Opaque to this class: it is stored, compared, hashed and encoded as raw bytes, with no parsing
   * or length check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_payment_instrument;

  public StoreAndForwardPaymentInstrument(ByteString encrypted_payment_instrument) {
    // ByteString.EMPTY here means no unknown fields. It has nothing to do with the payload bytes.
    this(encrypted_payment_instrument, ByteString.EMPTY);
  }

  public StoreAndForwardPaymentInstrument(ByteString encrypted_payment_instrument, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.encrypted_payment_instrument = encrypted_payment_instrument;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.encrypted_payment_instrument = encrypted_payment_instrument;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoreAndForwardPaymentInstrument)) return false;
    StoreAndForwardPaymentInstrument o = (StoreAndForwardPaymentInstrument) other;
    // ByteString equality compares content, so two instances with the same bytes from different
    // sources are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(encrypted_payment_instrument, o.encrypted_payment_instrument);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached after the first call. A stored 0 is taken as not yet computed.
      result = result * 37 + (encrypted_payment_instrument != null ? encrypted_payment_instrument.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The byte string's own toString is appended without Internal.sanitize. With no bytes set, the
    // output is StoreAndForwardPaymentInstrument{}.
    if (encrypted_payment_instrument != null) builder.append(", encrypted_payment_instrument=").append(encrypted_payment_instrument);
    return builder.replace(0, Math.min(2, builder.length()), "StoreAndForwardPaymentInstrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StoreAndForwardPaymentInstrument, Builder> {
    public ByteString encrypted_payment_instrument;

    public Builder() {
    }

    public Builder encrypted_payment_instrument(ByteString encrypted_payment_instrument) {
      this.encrypted_payment_instrument = encrypted_payment_instrument;
      return this;
    }

    @Override
    public StoreAndForwardPaymentInstrument build() {
      return new StoreAndForwardPaymentInstrument(encrypted_payment_instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoreAndForwardPaymentInstrument extends ProtoAdapter<StoreAndForwardPaymentInstrument> {
    public ProtoAdapter_StoreAndForwardPaymentInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, StoreAndForwardPaymentInstrument.class, "type.googleapis.com/squareup.client.bills.StoreAndForwardPaymentInstrument",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StoreAndForwardPaymentInstrument value) {
      int size = 0;
      // The size is the tag, a varint length and the raw bytes. An empty ByteString still costs
      // the tag and a zero length, while null costs nothing.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_payment_instrument);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoreAndForwardPaymentInstrument value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_payment_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoreAndForwardPaymentInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag 1 keeps the last bytes read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.encrypted_payment_instrument(ProtoAdapter.BYTES.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message opened by beginMessage and attaches the bytes of any skipped tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StoreAndForwardPaymentInstrument redact(StoreAndForwardPaymentInstrument value) {
      // No field is passed to a redactor here: the byte string is kept as is, and only unknown
      // fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
