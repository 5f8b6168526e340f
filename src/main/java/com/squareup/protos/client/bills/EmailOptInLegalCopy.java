/*
 * Holds one piece of opt-in legal copy as an immutable proto2 message made of three optional
 * strings, and converts it to and from bytes. Callers either use a constructor or fill a Builder
 * and call build(); newBuilder() goes the other way so that a copy can be edited. ADAPTER is
 * shared by encoding, decoding, redaction and the Parcelable CREATOR, so its tags 1 to 3 must
 * match the WireField annotations. Tags the adapter does not recognise are kept as unknown-field
 * bytes and written back out on encode.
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

/**
 * The legal text of the email marketing opt-in in one language: its content, the locale it is
 * written in, and the token that names this version when the buyer opts in.
 */
public final class EmailOptInLegalCopy extends AndroidMessage<EmailOptInLegalCopy, EmailOptInLegalCopy.Builder> {
  /**
   * The constructor hands this adapter to the base class, and CREATOR is built from it; static
   * fields initialise in textual order, so it must stay declared first.
   */
  public static final ProtoAdapter<EmailOptInLegalCopy> ADAPTER = new ProtoAdapter_EmailOptInLegalCopy();

  /**
   * Rebuilds an instance from a Parcel by decoding with ADAPTER.
   */
  public static final Parcelable.Creator<EmailOptInLegalCopy> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * Starts with no unknown fields; use the four-argument form when bytes from unrecognised tags
   * must survive.
   */
  public EmailOptInLegalCopy(String token, String locale, String content) {
    this(token, locale, content, ByteString.EMPTY);
  }

  public EmailOptInLegalCopy(String token, String locale, String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.locale = locale;
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.locale = locale;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmailOptInLegalCopy)) return false;
    EmailOptInLegalCopy o = (EmailOptInLegalCopy) other;
    // Unknown-field bytes count toward equality, so two copies with the same token, locale and
    // content still differ if one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(locale, o.locale)
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in this field, with 0 meaning "not yet computed", so a
    // message whose hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    if (locale != null) builder.append(", locale=").append(locale);
    if (content != null) builder.append(", content=").append(content);
    // Each present field adds a ", name=value" piece, and the first two characters are then
    // replaced by the class prefix. For example, with only locale "en" set, ", locale=en" becomes
    // "EmailOptInLegalCopy{locale=en}". With nothing set, the length is 0, nothing is replaced,
    // and the result is "EmailOptInLegalCopy{}".
    return builder.replace(0, Math.min(2, builder.length()), "EmailOptInLegalCopy{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmailOptInLegalCopy, Builder> {
    public String token;

    public String locale;

    public String content;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public EmailOptInLegalCopy build() {
      // No check runs here, so an unset field is null in the built message and is left out on
      // encode.
      return new EmailOptInLegalCopy(token, locale, content, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmailOptInLegalCopy extends ProtoAdapter<EmailOptInLegalCopy> {
    public ProtoAdapter_EmailOptInLegalCopy() {
      super(FieldEncoding.LENGTH_DELIMITED, EmailOptInLegalCopy.class, "type.googleapis.com/squareup.client.bills.EmailOptInLegalCopy",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EmailOptInLegalCopy value) {
      // Must equal what encode writes; a null string adds 0 because encodedSizeWithTag skips
      // absent values.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmailOptInLegalCopy value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmailOptInLegalCopy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends and must be handed back to
      // endMessageAndGetUnknownFields below.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          // The reader consumes and buffers an unrecognised tag, so decoding goes on and the field
          // can be written out again.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EmailOptInLegalCopy redact(EmailOptInLegalCopy value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; no string here is marked for redaction, so all three
      // pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
