/*
 * Holds one optional ClientCredentials message under tag 1, plus any unknown fields. Instances
 * come from the constructors or from the Builder. The private adapter encodes the field with
 * ClientCredentials.ADAPTER, decodes tag 1 back into the builder, and keeps any other tag as
 * unknown bytes. newBuilder copies the field and the unknown bytes, so a changed message is built
 * as a new instance while the original stays unmodified.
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


public final class CreateOtkRequest extends Message<CreateOtkRequest, CreateOtkRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateOtkRequest> ADAPTER = new ProtoAdapter_CreateOtkRequest();

  /**
   * May be null. When it is null, the adapter writes nothing for tag 1 and toString leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.ClientCredentials#ADAPTER"
  )
  public final ClientCredentials client_credentials;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public CreateOtkRequest(ClientCredentials client_credentials) {
    this(client_credentials, ByteString.EMPTY);
  }

  public CreateOtkRequest(ClientCredentials client_credentials, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_credentials = client_credentials;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_credentials = client_credentials;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateOtkRequest)) return false;
    CreateOtkRequest o = (CreateOtkRequest) other;
    // Internal.equals treats two nulls as equal. Two messages without credentials are therefore
    // equal when their unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_credentials, o.client_credentials);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the field into the unknown-field hash using multiplier 37. A null field contributes
      // 0.
      result = result * 37 + (client_credentials != null ? client_credentials.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading comma. The replace below overwrites those
    // first two characters with the class name, so a set field prints as
    // CreateOtkRequest{client_credentials=...} and an unset one prints as CreateOtkRequest{}.
    if (client_credentials != null) builder.append(", client_credentials=").append(client_credentials);
    return builder.replace(0, 2, "CreateOtkRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateOtkRequest, Builder> {
    public ClientCredentials client_credentials;

    public Builder() {
    }

    public Builder client_credentials(ClientCredentials client_credentials) {
      this.client_credentials = client_credentials;
      return this;
    }

    @Override
    public CreateOtkRequest build() {
      return new CreateOtkRequest(client_credentials, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateOtkRequest extends ProtoAdapter<CreateOtkRequest> {
    public ProtoAdapter_CreateOtkRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateOtkRequest.class, "type.googleapis.com/squareup.multipass.service.CreateOtkRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateOtkRequest value) {
      // A null field contributes zero bytes, so the size is then just the length of the unknown
      // bytes.
      return ClientCredentials.ADAPTER.encodedSizeWithTag(1, value.client_credentials)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateOtkRequest value) throws IOException {
      ClientCredentials.ADAPTER.encodeWithTag(writer, 1, value.client_credentials);
      // Unknown bytes are written after the known field, which is why encodedSize counts them as
      // well.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateOtkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 replaces the value set before it, so when the tag repeats the
          // last one read wins.
          case 1: builder.client_credentials(ClientCredentials.ADAPTER.decode(reader)); break;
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
    public CreateOtkRequest redact(CreateOtkRequest value) {
      Builder builder = value.newBuilder();
      // The nested credentials go through their own adapter's redact before the unknown bytes are
      // dropped. A null field stays null.
      if (builder.client_credentials != null) builder.client_credentials = ClientCredentials.ADAPTER.redact(builder.client_credentials);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
