/*
 * Represents the credentials a client sends, made of the device's details, as an immutable Wire
 * protobuf message; unlike the mobile messages it is a plain Message with no Parcelable creator.
 * The adapter writes the details under tag 1 through DeviceDetails.ADAPTER and keeps unknown tags
 * as raw bytes. Its redact goes into the nested device details as well as clearing unknown fields,
 * so redacted output depends on what DeviceDetails.ADAPTER.redact removes.
 */
package com.squareup.protos.multipass.service;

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


public final class ClientCredentials extends Message<ClientCredentials, ClientCredentials.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Besides class and encoding, the adapter records a type URL and proto2 syntax, which Wire uses
   * when the message is packed into an Any.
   */
  public static final ProtoAdapter<ClientCredentials> ADAPTER = new ProtoAdapter_ClientCredentials();

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.DeviceDetails#ADAPTER"
  )
  public final DeviceDetails device_details;

  public ClientCredentials(DeviceDetails device_details) {
    this(device_details, ByteString.EMPTY);
  }

  /**
   * The details are stored as given; null means tag 1 was absent.
   */
  public ClientCredentials(DeviceDetails device_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_details = device_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_details = device_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientCredentials)) return false;
    ClientCredentials o = (ClientCredentials) other;
    // Equality needs matching unknown bytes and equal device details, with two nulls counting as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_details, o.device_details);
  }

  @Override
  public int hashCode() {
    // Cached with 0 meaning not yet computed; the value is unknownFields().hashCode() * 37 plus
    // the details' hash, or plus 0 when they are null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_details != null ? device_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_details != null) builder.append(", device_details=").append(device_details);
    // Prints "ClientCredentials{}" when no details are set, since the empty buffer makes replace
    // insert only the prefix.
    return builder.replace(0, 2, "ClientCredentials{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientCredentials, Builder> {
    public DeviceDetails device_details;

    public Builder() {
    }

    public Builder device_details(DeviceDetails device_details) {
      this.device_details = device_details;
      return this;
    }

    @Override
    public ClientCredentials build() {
      return new ClientCredentials(device_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientCredentials extends ProtoAdapter<ClientCredentials> {
    public ProtoAdapter_ClientCredentials() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientCredentials.class, "type.googleapis.com/squareup.multipass.service.ClientCredentials", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientCredentials value) {
      // Must equal what encode writes; absent details add nothing, leaving just the unknown bytes.
      return DeviceDetails.ADAPTER.encodedSizeWithTag(1, value.device_details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientCredentials value) throws IOException {
      DeviceDetails.ADAPTER.encodeWithTag(writer, 1, value.device_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientCredentials decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1; a repeated tag 1 keeps the last details read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_details(DeviceDetails.ADAPTER.decode(reader)); break;
          // Unknown tags are skipped here but kept by the reader and attached by
          // endMessageAndGetUnknownFields.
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
    public ClientCredentials redact(ClientCredentials value) {
      Builder builder = value.newBuilder();
      // The null check avoids calling redact on absent details; when present they are replaced by
      // DeviceDetails.ADAPTER's redacted copy.
      if (builder.device_details != null) builder.device_details = DeviceDetails.ADAPTER.redact(builder.device_details);
      // Clearing unknown fields after redacting the details ensures no unrecognised bytes pass
      // through redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
