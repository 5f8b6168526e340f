/*
 * Holds one tender with its payment instrument, an optional store-and-forward instrument, a
 * Logging sub-message and a capture flag, as an immutable Wire message that Android can also
 * parcel. Callers fill a Builder and call build(), or call newBuilder() on an existing message to
 * get a mutable copy back. ProtoAdapter_AddTender writes and reads the fields by tags 1 to 5. Any
 * tag it does not know is kept as unknown-field bytes, which equality, hashing and re-encoding all
 * carry along. redact() returns a copy with nested messages redacted and unknown bytes dropped.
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

/** One tender to add to a bill, with the instrument that pays it. */
public final class AddTender extends AndroidMessage<AddTender, AddTender.Builder> {
  /**
   * Shared adapter that every encode, decode and redact call for this type goes through. It is
   * declared before CREATOR because static fields initialize in text order, and CREATOR is built
   * from it.
   */
  public static final ProtoAdapter<AddTender> ADAPTER = new ProtoAdapter_AddTender();

  /**
   * Parcels carry the protobuf encoding produced by ADAPTER, so parceling and wire encoding cannot
   * drift apart.
   */
  public static final Parcelable.Creator<AddTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * All five fields are optional under proto2 and may be null, and the adapter skips null fields
   * when encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
  )
  public final Tender tender;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.PaymentInstrument#ADAPTER"
  )
  public final PaymentInstrument payment_instrument;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.AddTender$Logging#ADAPTER"
  )
  public final Logging logging;

  /**
   * Boxed so that absent (null) stays distinct from false; only a non-null value is written on the
   * wire.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean variable_capture_possible;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.StoreAndForwardPaymentInstrument#ADAPTER"
  )
  public final StoreAndForwardPaymentInstrument store_and_forward_payment_instrument;

  /**
   * Leaves store_and_forward_payment_instrument null and starts with no unknown bytes.
   */
  public AddTender(Tender tender, PaymentInstrument payment_instrument, Logging logging, Boolean variable_capture_possible) {
    this(tender, payment_instrument, logging, variable_capture_possible, null, ByteString.EMPTY);
  }

  public AddTender(Tender tender, PaymentInstrument payment_instrument, Logging logging, Boolean variable_capture_possible, StoreAndForwardPaymentInstrument store_and_forward_payment_instrument, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.store_and_forward_payment_instrument = store_and_forward_payment_instrument;
    this.tender = tender;
    this.payment_instrument = payment_instrument;
    this.logging = logging;
    this.variable_capture_possible = variable_capture_possible;
  }

  /**
   * Copies each field reference and the unknown bytes into a fresh Builder; nested messages are
   * shared by reference rather than rebuilt.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender = tender;
    builder.payment_instrument = payment_instrument;
    builder.logging = logging;
    builder.variable_capture_possible = variable_capture_possible;
    builder.store_and_forward_payment_instrument = store_and_forward_payment_instrument;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTender)) return false;
    AddTender o = (AddTender) other;
    // Unknown bytes take part in equality, so two messages that agree on every known field still
    // differ if one carries an extra unread tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender, o.tender)
        && Internal.equals(payment_instrument, o.payment_instrument)
        && Internal.equals(logging, o.logging)
        && Internal.equals(variable_capture_possible, o.variable_capture_possible)
      && Internal.equals(store_and_forward_payment_instrument, o.store_and_forward_payment_instrument);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field from the message base class where 0 means not yet computed; a hash
    // that truly works out to 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 + hash, with null counting as 0 and int overflow wrapping
      // silently. Example: with unknown-bytes hash u and only variable_capture_possible set to
      // true (Boolean hash 1231), the result is (u*37^4 + 1231)*37.
      result = result * 37 + (tender != null ? tender.hashCode() : 0);
      result = result * 37 + (payment_instrument != null ? payment_instrument.hashCode() : 0);
      result = result * 37 + (logging != null ? logging.hashCode() : 0);
      result = result * 37 + (variable_capture_possible != null ? variable_capture_possible.hashCode() : 0);
      result = result * 37 + (store_and_forward_payment_instrument != null ? store_and_forward_payment_instrument.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender != null) builder.append(", tender=").append(tender);
    if (payment_instrument != null) builder.append(", payment_instrument=").append(payment_instrument);
    if (logging != null) builder.append(", logging=").append(logging);
    if (variable_capture_possible != null) builder.append(", variable_capture_possible=").append(variable_capture_possible);
    if (store_and_forward_payment_instrument != null) builder.append(", store_and_forward_payment_instrument=").append(store_and_forward_payment_instrument);
    // Every appended part starts with ", ", so the first two characters can be swapped for the
    // type prefix. With only tender set, ", tender=T" becomes "AddTender{tender=T}". With nothing
    // set, min(2, 0) replaces nothing, giving "AddTender{}".
    return builder.replace(0, Math.min(2, builder.length()), "AddTender{").append('}').toString();
  }

  /**
   * Mutable, unsynchronized staging area; setters return this for chaining, and build() performs
   * no checks, so any field may be left null.
   */
  public static final class Builder extends Message.Builder<AddTender, Builder> {
    public Tender tender;

    public PaymentInstrument payment_instrument;

    public Logging logging;

    public Boolean variable_capture_possible;
    public StoreAndForwardPaymentInstrument store_and_forward_payment_instrument;

    public Builder() {
    }

    public Builder tender(Tender tender) {
      this.tender = tender;
      return this;
    }

    public Builder payment_instrument(PaymentInstrument payment_instrument) {
      this.payment_instrument = payment_instrument;
      return this;
    }

    public Builder logging(Logging logging) {
      this.logging = logging;
      return this;
    }

    public Builder variable_capture_possible(Boolean variable_capture_possible) {
      this.variable_capture_possible = variable_capture_possible;
      return this;
    }

    public Builder store_and_forward_payment_instrument(StoreAndForwardPaymentInstrument store_and_forward_payment_instrument) {
      this.store_and_forward_payment_instrument = store_and_forward_payment_instrument;
      return this;
    }

    @Override
    public AddTender build() {
      // Hands over the unknown bytes gathered through addUnknownFields, whether they came from
      // newBuilder or from decoding.
      return new AddTender(tender, payment_instrument, logging, variable_capture_possible, store_and_forward_payment_instrument, super.buildUnknownFields());
    }
  }

  /** Details of the tender kept for diagnosis only. */
  public static final class Logging extends AndroidMessage<Logging, Logging.Builder> {
    public static final ProtoAdapter<Logging> ADAPTER = new ProtoAdapter_Logging();

    public static final Parcelable.Creator<Logging> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public Logging() {
      this(ByteString.EMPTY);
    }

    public Logging(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Logging)) return false;
      Logging o = (Logging) other;
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Nothing is ever appended, so the replace only inserts the prefix and the result is always
      // "Logging{}", even when unknown bytes are held.
      return builder.replace(0, Math.min(2, builder.length()), "Logging{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Logging, Builder> {
      public Builder() {
      }

      @Override
      public Logging build() {
        return new Logging(super.buildUnknownFields());
      }
    }

    /**
     * Logging declares no fields, so every tag read for it is kept as unknown bytes. Decoding and
     * re-encoding pass those bytes through unchanged, while redact empties them.
     */
    private static final class ProtoAdapter_Logging extends ProtoAdapter<Logging> {
      public ProtoAdapter_Logging() {
        super(FieldEncoding.LENGTH_DELIMITED, Logging.class, "type.googleapis.com/squareup.client.bills.AddTender.Logging",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Logging value) {
        int size = 0;
        // Size is exactly the retained unknown bytes, matching encode, which writes only those.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Logging value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Logging decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Every tag lands here, because no field is declared to claim it.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Logging redact(Logging value) {
        Builder builder = value.newBuilder();
        // Clearing the unknown bytes leaves an empty Logging, so AddTender.redact keeps the
        // sub-message but drops all of its content.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_AddTender extends ProtoAdapter<AddTender> {
    public ProtoAdapter_AddTender() {
      // Registers the type URL used when the message is packed by name, proto2 syntax, and
      // length-delimited encoding for use as a nested field.
      super(FieldEncoding.LENGTH_DELIMITED, AddTender.class, "type.googleapis.com/squareup.client.bills.AddTender",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddTender value) {
      // Must agree byte for byte with encode. Each set tag adds its key plus value, a null field
      // adds 0, and the retained unknown bytes are added last.
      int size = 0;
      size += Tender.ADAPTER.encodedSizeWithTag(1, value.tender);
      size += PaymentInstrument.ADAPTER.encodedSizeWithTag(2, value.payment_instrument);
      size += Logging.ADAPTER.encodedSizeWithTag(3, value.logging);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.variable_capture_possible);
      size += StoreAndForwardPaymentInstrument.ADAPTER.encodedSizeWithTag(5, value.store_and_forward_payment_instrument);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTender value) throws IOException {
      // Fields are written in tag order and then the unknown bytes verbatim. An unread tag
      // therefore survives a decode-encode round trip, though it moves after the known fields.
      Tender.ADAPTER.encodeWithTag(writer, 1, value.tender);
      PaymentInstrument.ADAPTER.encodeWithTag(writer, 2, value.payment_instrument);
      Logging.ADAPTER.encodeWithTag(writer, 3, value.logging);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.variable_capture_possible);
      StoreAndForwardPaymentInstrument.ADAPTER.encodeWithTag(writer, 5, value.store_and_forward_payment_instrument);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. The token from beginMessage must be
      // handed to endMessageAndGetUnknownFields to close the same nesting level.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A field that appears twice on the wire goes through the setter again, so the last
          // occurrence replaces the earlier ones.
          case 1: builder.tender(Tender.ADAPTER.decode(reader)); break;
          case 2: builder.payment_instrument(PaymentInstrument.ADAPTER.decode(reader)); break;
          case 3: builder.logging(Logging.ADAPTER.decode(reader)); break;
          case 4: builder.variable_capture_possible(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.store_and_forward_payment_instrument(StoreAndForwardPaymentInstrument.ADAPTER.decode(reader)); break;
          // Unrecognized tags are recorded rather than discarded, so they come back from
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddTender redact(AddTender value) {
      Builder builder = value.newBuilder();
      // Each non-null nested message is replaced by its redacted copy, Logging included;
      // variable_capture_possible is a plain flag and passes through unchanged.
      if (builder.tender != null) builder.tender = Tender.ADAPTER.redact(builder.tender);
      if (builder.payment_instrument != null) builder.payment_instrument = PaymentInstrument.ADAPTER.redact(builder.payment_instrument);
      if (builder.store_and_forward_payment_instrument != null) builder.store_and_forward_payment_instrument = StoreAndForwardPaymentInstrument.ADAPTER.redact(builder.store_and_forward_payment_instrument);
      if (builder.logging != null) builder.logging = Logging.ADAPTER.redact(builder.logging);
      // Dropping the unknown bytes means the redacted copy keeps only fields this code
      // understands.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
