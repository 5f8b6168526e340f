/*
 * Immutable protobuf message with four optional string fields, built through its Builder and
 * written and read by a private Wire adapter. Encoding walks tags 1 to 4 in order and then appends
 * any unknown-field bytes kept from an earlier decode. Decoding fills a Builder and calls build(),
 * so every path ends in the five-argument constructor. Fields never change after construction,
 * which is what lets hashCode cache its result.
 */
package com.squareup.protos.multipass.common;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * Google Authenticator: the key to enroll with (also as an otpauth URI for a QR code), the account
 * name it shows, and the code entered.
 */
public final class GoogleauthTwoFactor extends AndroidMessage<GoogleauthTwoFactor, GoogleauthTwoFactor.Builder> {
  /**
   * CREATOR is built from this adapter, so this field must stay declared above CREATOR: static
   * initializers run in order, and CREATOR would otherwise receive null.
   */
  public static final ProtoAdapter<GoogleauthTwoFactor> ADAPTER = new ProtoAdapter_GoogleauthTwoFactor();

  /**
   * Lets Android parcel instances; the parcel content goes through ADAPTER, so parcel and wire
   * forms match.
   */
  public static final Parcelable.Creator<GoogleauthTwoFactor> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String authenticator_key_base32;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verification_code;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String authenticator_key_uri;

  /**
   * Leaves authenticator_key_uri null and unknown fields empty, so a message made here encodes
   * only tags 1 to 3.
   */
  public GoogleauthTwoFactor(String authenticator_key_base32, String account_name, String verification_code) {
    this(authenticator_key_base32, account_name, verification_code, null, ByteString.EMPTY);
  }

  public GoogleauthTwoFactor(String authenticator_key_base32, String account_name, String verification_code, String authenticator_key_uri) {
    this(authenticator_key_base32, account_name, verification_code, authenticator_key_uri, ByteString.EMPTY);
  }

  /**
   * unknownFields holds bytes the decoder could not map to tags 1 to 4. Keeping them means a
   * decode followed by an encode reproduces those fields.
   */
  public GoogleauthTwoFactor(String authenticator_key_base32, String account_name, String verification_code, String authenticator_key_uri, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.authenticator_key_base32 = authenticator_key_base32;
    this.account_name = account_name;
    this.verification_code = verification_code;
    this.authenticator_key_uri = authenticator_key_uri;
  }

  /**
   * Copies all four fields and the unknown bytes, so calling build() on the untouched builder
   * yields a message equal to this one.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.authenticator_key_base32 = authenticator_key_base32;
    builder.account_name = account_name;
    builder.verification_code = verification_code;
    builder.authenticator_key_uri = authenticator_key_uri;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GoogleauthTwoFactor)) return false;
    GoogleauthTwoFactor o = (GoogleauthTwoFactor) other;
    // Unknown bytes take part in equality, so two messages with the same four strings but
    // different unrecognized fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(authenticator_key_base32, o.authenticator_key_base32)
        && Internal.equals(account_name, o.account_name)
        && Internal.equals(verification_code, o.verification_code)
        && Internal.equals(authenticator_key_uri, o.authenticator_key_uri);
  }

  @Override public int hashCode() {
    // The inherited hashCode field caches the result and 0 means "not yet computed". A message
    // whose real hash is 0 therefore recomputes on every call, and gets the same value each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with a null field adding 0. For
      // example, a running result r and a null account_name give r*37 after that step.
      result = result * 37 + (authenticator_key_base32 != null ? authenticator_key_base32.hashCode() : 0);
      result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
      result = result * 37 + (verification_code != null ? verification_code.hashCode() : 0);
      result = result * 37 + (authenticator_key_uri != null ? authenticator_key_uri.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (authenticator_key_base32 != null) builder.append(", authenticator_key_base32=").append(authenticator_key_base32);
    if (account_name != null) builder.append(", account_name=").append(account_name);
    if (verification_code != null) builder.append(", verification_code=").append(verification_code);
    if (authenticator_key_uri != null) builder.append(", authenticator_key_uri=").append(authenticator_key_uri);
    // Each present field is written with a leading ", ", and replace(0, 2) swaps the first of
    // these for the type name and brace. With only account_name "a" set, ", account_name=a"
    // becomes "GoogleauthTwoFactor{account_name=a}". With every field null, the empty builder
    // becomes "GoogleauthTwoFactor{}".
    return builder.replace(0, 2, "GoogleauthTwoFactor{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message. Setters only assign and return this for chaining, and
   * nothing is checked, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<GoogleauthTwoFactor, Builder> {
    public String authenticator_key_base32;

    public String account_name;

    public String verification_code;

    public String authenticator_key_uri;

    public Builder() {
    }

    public Builder authenticator_key_base32(String authenticator_key_base32) {
      this.authenticator_key_base32 = authenticator_key_base32;
      return this;
    }

    public Builder account_name(String account_name) {
      this.account_name = account_name;
      return this;
    }

    public Builder verification_code(String verification_code) {
      this.verification_code = verification_code;
      return this;
    }

    public Builder authenticator_key_uri(String authenticator_key_uri) {
      this.authenticator_key_uri = authenticator_key_uri;
      return this;
    }

    @Override public GoogleauthTwoFactor build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, which both newBuilder
      // and decode use.
      return new GoogleauthTwoFactor(authenticator_key_base32, account_name, verification_code, authenticator_key_uri, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GoogleauthTwoFactor extends ProtoAdapter<GoogleauthTwoFactor> {
    ProtoAdapter_GoogleauthTwoFactor() {
      // LENGTH_DELIMITED means that when this message is nested, its encoding is written as
      // length-prefixed bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GoogleauthTwoFactor.class);
    }

    @Override public int encodedSize(GoogleauthTwoFactor value) {
      // Adds up each field's key byte, length prefix and UTF-8 bytes, plus the raw unknown bytes;
      // null fields add nothing. For example, authenticator_key_base32 "abc" alone gives 1 key + 1
      // length + 3 bytes = 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.authenticator_key_base32)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.verification_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.authenticator_key_uri)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, GoogleauthTwoFactor value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authenticator_key_base32);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verification_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.authenticator_key_uri);
      // Unknown bytes go out verbatim after the known tags; they already carry their own keys.
      writer.writeBytes(value.unknownFields());
    }

    @Override public GoogleauthTwoFactor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A tag that appears twice
      // overwrites the earlier value, since each case just calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.authenticator_key_base32(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.account_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.verification_code(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.authenticator_key_uri(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are read and held by the reader rather than dropped, and they come
          // back at endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      // This must follow the loop. The token from beginMessage closes this message and hands back
      // its unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public GoogleauthTwoFactor redact(GoogleauthTwoFactor value) {
      Builder builder = value.newBuilder();
      // The copy keeps all four strings and drops only the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
