/*
 * Holds up to four receipt destinations for a tender, two raw contact values and two ids, as an
 * immutable parcelable message with a hand-written proto2 adapter. Decoding reads tags 1 to 4 into
 * a Builder and keeps anything else as unknown bytes; encoding writes the four strings in tag
 * order and then those bytes. Nothing here enforces that only one destination is set: any mix,
 * including all null, builds and encodes. toString passes each contact value through
 * Internal.sanitize before printing it.
 */
package com.squareup.protos.client;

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
 * Where the buyer asked the receipt of a tender to go: an email address or phone number, or the id
 * of one on file.
 */
public final class ReceiptOption extends AndroidMessage<ReceiptOption, ReceiptOption.Builder> {
  public static final ProtoAdapter<ReceiptOption> ADAPTER = new ProtoAdapter_ReceiptOption();

  /**
   * Parcel round trips go through ADAPTER's wire encoding, so unknown fields survive parceling.
   */
  public static final Parcelable.Creator<ReceiptOption> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_number_id;

  public ReceiptOption(String email, String phone_number, String email_id, String phone_number_id) {
    this(email, phone_number, email_id, phone_number_id, ByteString.EMPTY);
  }

  public ReceiptOption(String email, String phone_number, String email_id, String phone_number_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
    this.phone_number = phone_number;
    this.email_id = email_id;
    this.phone_number_id = phone_number_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    builder.phone_number = phone_number;
    builder.email_id = email_id;
    builder.phone_number_id = phone_number_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiptOption)) return false;
    ReceiptOption o = (ReceiptOption) other;
    // Unknown bytes are compared along with the four strings, so equality is sensitive to
    // unrecognized tags carried over from decode.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(email_id, o.email_id)
        && Internal.equals(phone_number_id, o.phone_number_id);
  }

  @Override
  public int hashCode() {
    // Lazily computed and cached in the inherited hashCode field, with 0 meaning not yet computed;
    // each field's hash is added after multiplying the running value by 37, and a null field adds
    // 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (email_id != null ? email_id.hashCode() : 0);
      result = result * 37 + (phone_number_id != null ? phone_number_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Internal.sanitize escapes separator characters such as commas and braces, so a contact value
    // containing them does not break the name=value layout.
    if (email != null) builder.append(", email=").append(Internal.sanitize(email));
    if (phone_number != null) {
      builder.append(", phone_number=").append(Internal.sanitize(phone_number));
    }
    if (email_id != null) builder.append(", email_id=").append(Internal.sanitize(email_id));
    if (phone_number_id != null) {
      builder.append(", phone_number_id=").append(Internal.sanitize(phone_number_id));
    }
    // StringBuilder.replace clamps the end index to the current length, so an all-null option,
    // whose builder is empty, still yields ReceiptOption{}.
    return builder.replace(0, 2, "ReceiptOption{").append('}').toString();
  }

  /**
   * Setters accept any value, including null and empty strings, without checking formats; build
   * hands them and the collected unknown bytes to the full constructor.
   */
  public static final class Builder extends Message.Builder<ReceiptOption, Builder> {
    public String email;

    public String phone_number;

    public String email_id;

    public String phone_number_id;

    public Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder email_id(String email_id) {
      this.email_id = email_id;
      return this;
    }

    public Builder phone_number_id(String phone_number_id) {
      this.phone_number_id = phone_number_id;
      return this;
    }

    @Override
    public ReceiptOption build() {
      return new ReceiptOption(email, phone_number, email_id, phone_number_id,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReceiptOption extends ProtoAdapter<ReceiptOption> {
    public ProtoAdapter_ReceiptOption() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiptOption.class,
          "type.googleapis.com/squareup.client.ReceiptOption", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ReceiptOption value) {
      // A null string adds nothing; for example, an option with only a five-character ASCII
      // phone_number_id sizes to 1 key byte + 1 length byte + 5 = 7, plus any unknown bytes.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_number);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number_id);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiptOption value) throws IOException {
      // Tags 1 to 4 are written in order and then the unknown bytes, matching encodedSize; a null
      // field writes nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiptOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must reach endMessageAndGetUnknownFields after nextTag returns
      // -1; skipped fields accumulate in between.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value.
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.email_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.phone_number_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are skipped here but retained by the reader, and returned with the
            // unknown bytes after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ReceiptOption redact(ReceiptOption value) {
      // Drops the unknown bytes only; the email and phone values stay in the redacted copy because
      // none of the fields is flagged as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
