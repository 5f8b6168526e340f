/*
 * Holds two optional strings, a client id and a client version, as an immutable proto2 message
 * that can be encoded, decoded, redacted and passed through Android parcels. Messages come from
 * the constructors or from Builder.build. ProtoAdapter_ClientDetails reads wire bytes into a
 * Builder, and it writes the fields in tag order followed by any unknown fields. Unknown fields
 * met while decoding stay in the message, so re-encoding writes them back.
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

/** What the client that took a tender said about it. */
public final class ClientDetails extends AndroidMessage<ClientDetails, ClientDetails.Builder> {
  /**
   * Shared adapter for the class. The constructors pass it to the superclass, and CREATOR is built
   * from it.
   */
  public static final ProtoAdapter<ClientDetails> ADAPTER = new ProtoAdapter_ClientDetails();

  /**
   * Parcelling goes through ADAPTER, so a parcelled message travels as its encoded bytes and is
   * rebuilt by decoding.
   */
  public static final Parcelable.Creator<ClientDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_version;

  public ClientDetails(String client_id, String client_version) {
    this(client_id, client_version, ByteString.EMPTY);
  }

  /**
   * A null string means the field is absent. It then adds nothing to the encoding, two nulls count
   * as equal, and toString leaves the field out.
   */
  public ClientDetails(String client_id, String client_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_id = client_id;
    this.client_version = client_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_id = client_id;
    builder.client_version = client_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientDetails)) return false;
    ClientDetails o = (ClientDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_id, o.client_id)
        && Internal.equals(client_version, o.client_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      result = result * 37 + (client_version != null ? client_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_id != null) builder.append(", client_id=").append(client_id);
    if (client_version != null) builder.append(", client_version=").append(client_version);
    // Each present field adds a ", " prefix, and replacing the first two characters swaps the
    // leading one for the type name. With client_id "a" alone, ", client_id=a" becomes
    // "ClientDetails{client_id=a}". With no fields, min(2, 0) replaces nothing and the result is
    // "ClientDetails{}".
    return builder.replace(0, Math.min(2, builder.length()), "ClientDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientDetails, Builder> {
    public String client_id;

    public String client_version;

    public Builder() {
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    public Builder client_version(String client_version) {
      this.client_version = client_version;
      return this;
    }

    @Override
    public ClientDetails build() {
      return new ClientDetails(client_id, client_version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientDetails extends ProtoAdapter<ClientDetails> {
    public ProtoAdapter_ClientDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientDetails.class, "type.googleapis.com/squareup.client.bills.ClientDetails",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClientDetails value) {
      int size = 0;
      // A string costs one key byte, a varint length and its UTF-8 bytes, so client_id "abc" costs
      // 1 + 1 + 3 = 5. A null field adds 0. This total must match what encode writes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_version);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Any tag other than 1 or 2 is read by
      // readUnknownField and kept for endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.client_version(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClientDetails redact(ClientDetails value) {
      // Both strings are kept as they are; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
