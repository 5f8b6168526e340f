/*
 * Defines a Wire protobuf message with two optional nested messages, CardData at tag 1 and
 * StoredInstrument at tag 2; nothing in this class stops both, or neither, from being set. Builder
 * gathers them, and build() passes them with the unknown bytes to the three-argument constructor
 * that every other constructor calls. ProtoAdapter_PaymentInstrument sizes, encodes and decodes
 * each tag by delegating to the nested type's own ADAPTER. Its redact walks into both nested
 * messages.
 */
package com.squareup.protos.client.bills;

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

/** What pays a tender: the card data as read or keyed, or a card kept on file. */
public final class PaymentInstrument extends AndroidMessage<PaymentInstrument, PaymentInstrument.Builder> {
  /**
   * Must precede CREATOR, which passes it to newCreator while the static fields are being
   * initialized.
   */
  public static final ProtoAdapter<PaymentInstrument> ADAPTER = new ProtoAdapter_PaymentInstrument();

  public static final Parcelable.Creator<PaymentInstrument> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData card_data;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.StoredInstrument#ADAPTER"
  )
  public final StoredInstrument stored_instrument;

  /**
   * Leaves stored_instrument null and carries no unknown fields.
   */
  public PaymentInstrument(CardData card_data) {
    this(card_data, null, ByteString.EMPTY);
  }

  /**
   * Keeps the given unknown bytes but sets no stored_instrument, so decoded extras are kept while
   * tag 2 stays absent.
   */
  public PaymentInstrument(CardData card_data, ByteString unknownFields) {
    this(card_data, null, unknownFields);
  }

  public PaymentInstrument(CardData card_data, StoredInstrument stored_instrument) {
    this(card_data, stored_instrument, ByteString.EMPTY);
  }

  /**
   * Every constructor ends here. Neither argument is checked, so both nested messages may be null.
   */
  public PaymentInstrument(CardData card_data, StoredInstrument stored_instrument, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_data = card_data;
    this.stored_instrument = stored_instrument;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_data = card_data;
    builder.stored_instrument = stored_instrument;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentInstrument)) return false;
    PaymentInstrument o = (PaymentInstrument) other;
    // The nested messages are compared with their own equals, through Internal.equals so that two
    // nulls match. Unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_data, o.card_data)
        && Internal.equals(stored_instrument, o.stored_instrument);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds card_data then stored_instrument into the unknown-field hash as result*37 plus the
      // field's hash, with null adding 0. For example, with neither set and unknown hash u, the
      // result is u*37*37.
      result = result * 37 + (card_data != null ? card_data.hashCode() : 0);
      result = result * 37 + (stored_instrument != null ? stored_instrument.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (card_data != null) builder.append(", card_data=").append(card_data);
    if (stored_instrument != null) builder.append(", stored_instrument=").append(stored_instrument);
    // The prefix replaces the leading ", " of the first present field. With neither field set,
    // Math.min gives 0 and the output is PaymentInstrument{}.
    return builder.replace(0, Math.min(2, builder.length()), "PaymentInstrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentInstrument, Builder> {
    public CardData card_data;

    public StoredInstrument stored_instrument;

    public Builder() {
    }

    public Builder card_data(CardData card_data) {
      this.card_data = card_data;
      return this;
    }

    public Builder stored_instrument(StoredInstrument stored_instrument) {
      this.stored_instrument = stored_instrument;
      return this;
    }

    @Override
    public PaymentInstrument build() {
      // Each call makes a new immutable instance and leaves the builder's values in place for
      // reuse.
      return new PaymentInstrument(card_data, stored_instrument, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentInstrument extends ProtoAdapter<PaymentInstrument> {
    public ProtoAdapter_PaymentInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentInstrument.class,
          "type.googleapis.com/squareup.client.bills.PaymentInstrument", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PaymentInstrument value) {
      int size = 0;
      // Each nested size covers its tag, its length prefix and its body, and a null message adds
      // 0. The sum must match what encode writes.
      size += CardData.ADAPTER.encodedSizeWithTag(1, value.card_data);
      size += StoredInstrument.ADAPTER.encodedSizeWithTag(2, value.stored_instrument);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentInstrument value) throws IOException {
      // Writes happen in tag order, and nothing is written for a null field. The unknown bytes
      // follow unchanged.
      CardData.ADAPTER.encodeWithTag(writer, 1, value.card_data);
      StoredInstrument.ADAPTER.encodeWithTag(writer, 2, value.stored_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Nested messages decode recursively through their own adapters. A second tag 1 replaces
          // the first value rather than merging with it.
          case 1: builder.card_data(CardData.ADAPTER.decode(reader)); break;
          case 2: builder.stored_instrument(StoredInstrument.ADAPTER.decode(reader)); break;
          // Tags other than 1 and 2 are buffered by the reader and restored to the builder after
          // the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PaymentInstrument redact(PaymentInstrument value) {
      Builder builder = value.newBuilder();
      // Each nested message is redacted by its own adapter before the copy is rebuilt. Null fields
      // are skipped, so redact is never called on them.
      if (builder.card_data != null) builder.card_data = CardData.ADAPTER.redact(builder.card_data);
      if (builder.stored_instrument != null) builder.stored_instrument = StoredInstrument.ADAPTER.redact(builder.stored_instrument);
      // Dropping the unknown bytes means the redacted copy keeps only the fields this class
      // declares.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
