/*
 * Defines a request message with no declared fields, so all it holds is whatever unknown-field
 * bytes it carries. A hand-written adapter stores every tag it reads as unknown and writes those
 * bytes back unchanged, so a decode then encode round trip keeps the input. Equality and hashing
 * depend only on those bytes. Redaction drops them, leaving an empty message.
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


public final class CreateDonationLinkRequest extends Message<CreateDonationLinkRequest, CreateDonationLinkRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Created during static initialization and passed to every instance through the Message
   * constructor.
   */
  public static final ProtoAdapter<CreateDonationLinkRequest> ADAPTER = new ProtoAdapter_CreateDonationLinkRequest();

  public CreateDonationLinkRequest() {
    this(ByteString.EMPTY);
  }

  public CreateDonationLinkRequest(ByteString unknownFields) {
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
    if (!(other instanceof CreateDonationLinkRequest)) return false;
    // With no declared fields, two instances are equal exactly when their unknown-field bytes
    // match.
    return unknownFields().equals(((CreateDonationLinkRequest) other).unknownFields());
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
    // The builder is empty, so replace(0, 2, ...) clamps to length 0 and only inserts the name,
    // giving "CreateDonationLinkRequest{}"; the 0-to-2 range is there to strip a leading ", " that
    // field entries would add.
    return builder.replace(0, 2, "CreateDonationLinkRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateDonationLinkRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreateDonationLinkRequest build() {
      return new CreateDonationLinkRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateDonationLinkRequest extends ProtoAdapter<CreateDonationLinkRequest> {
    public ProtoAdapter_CreateDonationLinkRequest() {
      // Length-delimited field encoding, a type URL naming this message type, and proto2 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, CreateDonationLinkRequest.class, "type.googleapis.com/squareup.connect.v2.online_checkout.service.CreateDonationLinkRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateDonationLinkRequest value) {
      // Must match encode, which writes only the raw unknown bytes with no tag or length of their
      // own.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateDonationLinkRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateDonationLinkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag falls to default because no field
      // is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token from beginMessage must be passed back here; it closes the message and returns
      // the bytes that readUnknownField kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateDonationLinkRequest redact(CreateDonationLinkRequest value) {
      Builder builder = value.newBuilder();
      // With no known fields, clearing the unknown bytes leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
