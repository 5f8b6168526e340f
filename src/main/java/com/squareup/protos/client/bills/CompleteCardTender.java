/*
 * Describes a card tender at completion time with two optional fields: whether the customer was
 * present (a boolean) and a block of reader data kept as raw bytes. Instances are immutable and
 * come from the constructors or the Builder. ProtoAdapter_CompleteCardTender writes the boolean as
 * field 1 and the bytes as field 2, followed by unknown fields, and reads them back through a
 * Builder. The bytes are carried as they are; nothing here looks inside them.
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

/** What completing a card tender sends: the buyer's presence and the reader's data. */
public final class CompleteCardTender extends AndroidMessage<CompleteCardTender, CompleteCardTender.Builder> {
  public static final ProtoAdapter<CompleteCardTender> ADAPTER = new ProtoAdapter_CompleteCardTender();

  public static final Parcelable.Creator<CompleteCardTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * A boxed Boolean, so null (absent) is distinct from false; only null is left out of the
   * encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean was_customer_present;

  /**
   * Raw bytes, carried without being parsed or changed.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_reader_data;

  public CompleteCardTender(Boolean was_customer_present, ByteString encrypted_reader_data) {
    this(was_customer_present, encrypted_reader_data, ByteString.EMPTY);
  }

  /**
   * Both values are stored as given. ByteString is immutable, so storing the reference does not
   * let outside code alter this message.
   */
  public CompleteCardTender(Boolean was_customer_present, ByteString encrypted_reader_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.was_customer_present = was_customer_present;
    this.encrypted_reader_data = encrypted_reader_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.was_customer_present = was_customer_present;
    builder.encrypted_reader_data = encrypted_reader_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteCardTender)) return false;
    CompleteCardTender o = (CompleteCardTender) other;
    // ByteString equality compares contents, so two messages with the same reader bytes in
    // different objects are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(was_customer_present, o.was_customer_present)
        && Internal.equals(encrypted_reader_data, o.encrypted_reader_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (was_customer_present != null ? was_customer_present.hashCode() : 0);
      result = result * 37 + (encrypted_reader_data != null ? encrypted_reader_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (was_customer_present != null) builder.append(", was_customer_present=").append(was_customer_present);
    if (encrypted_reader_data != null) builder.append(", encrypted_reader_data=").append(encrypted_reader_data);
    // Both fields print only when non-null. The ", " of the first one is replaced by
    // "CompleteCardTender{", so with only was_customer_present false the result is
    // "CompleteCardTender{was_customer_present=false}".
    return builder.replace(0, Math.min(2, builder.length()), "CompleteCardTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CompleteCardTender, Builder> {
    public Boolean was_customer_present;

    public ByteString encrypted_reader_data;

    public Builder() {
    }

    public Builder was_customer_present(Boolean was_customer_present) {
      this.was_customer_present = was_customer_present;
      return this;
    }

    public Builder encrypted_reader_data(ByteString encrypted_reader_data) {
      this.encrypted_reader_data = encrypted_reader_data;
      return this;
    }

    @Override
    public CompleteCardTender build() {
      return new CompleteCardTender(was_customer_present, encrypted_reader_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CompleteCardTender extends ProtoAdapter<CompleteCardTender> {
    public ProtoAdapter_CompleteCardTender() {
      super(FieldEncoding.LENGTH_DELIMITED, CompleteCardTender.class, "type.googleapis.com/squareup.client.bills.CompleteCardTender",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CompleteCardTender value) {
      int size = 0;
      // A boolean costs a one-byte key and a one-byte varint, so 2 bytes whether it is true or
      // false. Null adds 0.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.was_customer_present);
      // Bytes cost a key byte, a varint length and the data, so 100 bytes of reader data add 1 + 1
      // + 100 = 102.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_reader_data);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CompleteCardTender value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.was_customer_present);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_reader_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CompleteCardTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tag 1 reads a varint boolean and tag 2 reads a length-prefixed byte string. Other tags are
      // kept as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.was_customer_present(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.encrypted_reader_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CompleteCardTender redact(CompleteCardTender value) {
      // Both fields pass through as they are; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
