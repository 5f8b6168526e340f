/*
 * Defines a request message with no declared fields, so it carries nothing but unknown-field
 * bytes. The hand-written adapter sends every tag it reads into those bytes and writes them back
 * unchanged, so a decode and encode round trip keeps the input. Equality and hashing depend on
 * those bytes alone. Redaction removes them and returns an empty message.
 */
package com.squareup.protos.connect.v2.online_checkout.service;

import com.squareup.protos.connect.v2.resources.Error;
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


public final class CreatePaymentLinkRequest extends Message<CreatePaymentLinkRequest, CreatePaymentLinkRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Made during static initialization and passed to each instance through the Message constructor.
   */
  public static final ProtoAdapter<CreatePaymentLinkRequest> ADAPTER = new ProtoAdapter_CreatePaymentLinkRequest();

  public CreatePaymentLinkRequest() {
    this(ByteString.EMPTY);
  }

  public CreatePaymentLinkRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreatePaymentLinkRequest)) return false;
    // Equal exactly when the unknown bytes are equal, since there is no declared field to compare.
    return unknownFields().equals(((CreatePaymentLinkRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing was appended, so replace(0, 2, ...) clamps to length 0 and inserts the name, giving
    // "CreatePaymentLinkRequest{}"; the 0-to-2 range would drop a leading ", " from field entries.
    return builder.replace(0, 2, "CreatePaymentLinkRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreatePaymentLinkRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreatePaymentLinkRequest build() {
      return new CreatePaymentLinkRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreatePaymentLinkRequest extends ProtoAdapter<CreatePaymentLinkRequest> {
    public ProtoAdapter_CreatePaymentLinkRequest() {
      // Length-delimited encoding, a type URL naming this message type, and proto2 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, CreatePaymentLinkRequest.class, "type.googleapis.com/squareup.connect.v2.online_checkout.service.CreatePaymentLinkRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreatePaymentLinkRequest value) {
      // Must equal what encode writes, which is only the raw unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreatePaymentLinkRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreatePaymentLinkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message; every tag goes to default because no field is
      // declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token from beginMessage must be given back here to close the message and collect the
      // bytes readUnknownField kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreatePaymentLinkRequest redact(CreatePaymentLinkRequest value) {
      Builder builder = value.newBuilder();
      // Without known fields, clearing the unknown bytes leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
