/*
 * Carries the answer to a session upgrade: a session token, trusted-device details, and an error
 * title and message. All four are optional and sit under tags 1, 2, 4 and 5.
 * ProtoAdapter_UpgradeSessionTwoFactorResponse encodes the present fields in tag order, followed
 * by any retained unknown bytes, and decodes a stream back through a Builder. newBuilder copies
 * all four fields and the unknown bytes, so a decoded message can be altered and re-encoded
 * without losing tags this class does not read.
 */
package com.squareup.protos.register.api;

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

/** The upgraded session token, or what went wrong. */
public final class UpgradeSessionTwoFactorResponse extends AndroidMessage<UpgradeSessionTwoFactorResponse, UpgradeSessionTwoFactorResponse.Builder> {
  /**
   * ADAPTER must be initialized before CREATOR, which passes it to newCreator during the same
   * static initialization.
   */
  public static final ProtoAdapter<UpgradeSessionTwoFactorResponse> ADAPTER = new ProtoAdapter_UpgradeSessionTwoFactorResponse();

  public static final Parcelable.Creator<UpgradeSessionTwoFactorResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 is absent; the same holds for every field here, and none is required.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.multipass.common.TrustedDeviceDetails#ADAPTER"
  )
  public final com.squareup.protos.multipass.common.TrustedDeviceDetails trusted_device_details;

  /**
   * No field uses tag 3, so a tag 3 on the wire is decoded into unknown fields rather than into
   * any field of this class.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  public UpgradeSessionTwoFactorResponse(String session_token, com.squareup.protos.multipass.common.TrustedDeviceDetails trusted_device_details, String error_title, String error_message) {
    this(session_token, trusted_device_details, error_title, error_message, ByteString.EMPTY);
  }

  public UpgradeSessionTwoFactorResponse(String session_token, com.squareup.protos.multipass.common.TrustedDeviceDetails trusted_device_details, String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.trusted_device_details = trusted_device_details;
    this.error_title = error_title;
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.trusted_device_details = trusted_device_details;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpgradeSessionTwoFactorResponse)) return false;
    UpgradeSessionTwoFactorResponse o = (UpgradeSessionTwoFactorResponse) other;
    // Every field and the unknown bytes must match; Internal.equals treats two nulls as equal, so
    // two empty responses compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(trusted_device_details, o.trusted_device_details)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in declaration order with multiplier 37, counting null as 0. With only
      // session_token set to s and u the unknown bytes' hash, the result is ((u*37 +
      // s.hashCode())*37 + 0)*37 + 0. It is cached, with 0 meaning not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (trusted_device_details != null ? trusted_device_details.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (trusted_device_details != null) builder.append(", trusted_device_details=").append(trusted_device_details);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    // With error_title "T" and error_message "M", the builder holds ", error_title=T,
    // error_message=M". Replacing its first two characters gives
    // "UpgradeSessionTwoFactorResponse{error_title=T, error_message=M}".
    return builder.replace(0, Math.min(2, builder.length()), "UpgradeSessionTwoFactorResponse{").append('}').toString();
  }

  /**
   * Fields can be set directly or through the chained setters; build reads them at that moment, so
   * one builder can be changed and built again.
   */
  public static final class Builder extends Message.Builder<UpgradeSessionTwoFactorResponse, Builder> {
    public String session_token;

    public com.squareup.protos.multipass.common.TrustedDeviceDetails trusted_device_details;

    public String error_title;

    public String error_message;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder trusted_device_details(com.squareup.protos.multipass.common.TrustedDeviceDetails trusted_device_details) {
      this.trusted_device_details = trusted_device_details;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public UpgradeSessionTwoFactorResponse build() {
      return new UpgradeSessionTwoFactorResponse(session_token, trusted_device_details, error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpgradeSessionTwoFactorResponse extends ProtoAdapter<UpgradeSessionTwoFactorResponse> {
    public ProtoAdapter_UpgradeSessionTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpgradeSessionTwoFactorResponse.class, "type.googleapis.com/squareup.register.api.UpgradeSessionTwoFactorResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpgradeSessionTwoFactorResponse value) {
      // Sums each present field's tag-plus-value size and the unknown bytes; it must agree with
      // encode, which writes the same fields.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.encodedSizeWithTag(2, value.trusted_device_details)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpgradeSessionTwoFactorResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.encodeWithTag(writer, 2, value.trusted_device_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      // Unknown bytes go after all known fields, so a tag 3 that sat between tags 2 and 4 in the
      // input comes out last on re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpgradeSessionTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeat of a known tag replaces the earlier value. A response carrying tags 1, 3 and 5
      // decodes with session_token and error_message set and tag 3's bytes kept in unknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.trusted_device_details(com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.decode(reader)); break;
          case 4: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpgradeSessionTwoFactorResponse redact(UpgradeSessionTwoFactorResponse value) {
      Builder builder = value.newBuilder();
      // Only trusted_device_details goes through its adapter's redact; session_token and both
      // error strings are copied unchanged, and unknown bytes are cleared.
      if (builder.trusted_device_details != null) builder.trusted_device_details = com.squareup.protos.multipass.common.TrustedDeviceDetails.ADAPTER.redact(builder.trusted_device_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
