/*
 * Wraps one date-time string as a protobuf message that can also be parceled on Android. The
 * single field is written as tag 1, followed by any unknown-field bytes. decode collects tag 1
 * through a Builder and keeps every other tag as unknown bytes, so an encode after a decode gives
 * the same fields back. The string is carried as it is: nothing here parses or checks its format.
 */
package com.squareup.protos.client;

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

/** A date and time as ISO 8601 text, such as 2024-05-01T13:45:00Z. */
public final class ISO8601Date extends AndroidMessage<ISO8601Date, ISO8601Date.Builder> {
  /**
   * Must be declared before CREATOR, which is built from it during static initialization.
   */
  public static final ProtoAdapter<ISO8601Date> ADAPTER = new ProtoAdapter_ISO8601Date();

  public static final Parcelable.Creator<ISO8601Date> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String date_string;

  public ISO8601Date(String date_string) {
    this(date_string, ByteString.EMPTY);
  }

  /**
   * unknownFields holds encoded bytes for tags this class does not declare; they are written back
   * out after date_string.
   */
  public ISO8601Date(String date_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.date_string = date_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.date_string = date_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ISO8601Date)) return false;
    ISO8601Date o = (ISO8601Date) other;
    // Equal only when both the text and the unknown bytes match. The string comparison is exact,
    // so two spellings of the same instant are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(date_string, o.date_string);
  }

  @Override
  public int hashCode() {
    // Uses the inherited hashCode cache; 0 means not computed yet. The result is u * 37 + (hash of
    // date_string or 0).
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (date_string != null ? date_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (date_string != null) builder.append(", date_string=").append(date_string);
    // Math.min handles a null date_string. The builder is then empty, replace(0, 0, …) just
    // inserts the prefix, and the result is "ISO8601Date{}". With date_string "x" the text ",
    // date_string=x" becomes "ISO8601Date{date_string=x}".
    return builder.replace(0, Math.min(2, builder.length()), "ISO8601Date{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ISO8601Date, Builder> {
    public String date_string;

    public Builder() {
    }

    public Builder date_string(String date_string) {
      this.date_string = date_string;
      return this;
    }

    @Override
    public ISO8601Date build() {
      return new ISO8601Date(date_string, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ISO8601Date extends ProtoAdapter<ISO8601Date> {
    public ProtoAdapter_ISO8601Date() {
      super(FieldEncoding.LENGTH_DELIMITED, ISO8601Date.class, "type.googleapis.com/squareup.client.ISO8601Date",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ISO8601Date value) {
      // A null date_string adds nothing, so a message with no fields and no unknown bytes has size
      // 0.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.date_string)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ISO8601Date value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date_string);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ISO8601Date decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message. A repeated tag 1 overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.date_string(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read past and buffered, to be returned by
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ISO8601Date redact(ISO8601Date value) {
      // Keeps date_string and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
