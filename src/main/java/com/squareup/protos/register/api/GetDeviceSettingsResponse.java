/*
 * Carries one optional boolean setting, use_market_login, plus any unknown fields read from the
 * wire. Values are made through the Builder or the constructors and never change afterwards. The
 * private adapter writes field 1 followed by the retained unknown bytes, and decodes by filling a
 * Builder tag by tag. A field left null is absent: it is not encoded, not printed, and contributes
 * 0 to the hash.
 */
package com.squareup.protos.register.api;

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


public final class GetDeviceSettingsResponse extends Message<GetDeviceSettingsResponse, GetDeviceSettingsResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetDeviceSettingsResponse> ADAPTER = new ProtoAdapter_GetDeviceSettingsResponse();

  /**
   * The declared proto2 default; the field is not set to this when tag 1 is missing, it stays
   * null.
   */
  public static final Boolean DEFAULT_USE_MARKET_LOGIN = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_market_login;

  public GetDeviceSettingsResponse(Boolean use_market_login) {
    this(use_market_login, ByteString.EMPTY);
  }

  public GetDeviceSettingsResponse(Boolean use_market_login, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.use_market_login = use_market_login;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_market_login = use_market_login;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDeviceSettingsResponse)) return false;
    GetDeviceSettingsResponse o = (GetDeviceSettingsResponse) other;
    // Internal.equals treats two nulls as equal, so an unset field matches only another unset
    // field, not an explicit false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(use_market_login, o.use_market_login);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: unknown-field hash h and use_market_login true give h * 37 + 1231, the hash of
      // Boolean.TRUE; null gives h * 37.
      result = result * 37 + (use_market_login != null ? use_market_login.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (use_market_login != null) builder.append(", use_market_login=").append(use_market_login);
    // Example: true gives GetDeviceSettingsResponse{use_market_login=true}, since replace swaps
    // the leading ", " for the prefix; with null the prefix is simply inserted into the empty
    // builder.
    return builder.replace(0, 2, "GetDeviceSettingsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDeviceSettingsResponse, Builder> {
    public Boolean use_market_login;

    public Builder() {
    }

    public Builder use_market_login(Boolean use_market_login) {
      this.use_market_login = use_market_login;
      return this;
    }

    @Override
    public GetDeviceSettingsResponse build() {
      return new GetDeviceSettingsResponse(use_market_login, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetDeviceSettingsResponse extends ProtoAdapter<GetDeviceSettingsResponse> {
    public ProtoAdapter_GetDeviceSettingsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDeviceSettingsResponse.class, "type.googleapis.com/squareup.register.api.GetDeviceSettingsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetDeviceSettingsResponse value) {
      // encodedSizeWithTag counts 0 for a null value, matching encode, which writes nothing for
      // it; a set value costs one tag byte and one varint byte, so 2 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_market_login)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDeviceSettingsResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_market_login);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDeviceSettingsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one on the wire wins.
          case 1: builder.use_market_login(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDeviceSettingsResponse redact(GetDeviceSettingsResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
