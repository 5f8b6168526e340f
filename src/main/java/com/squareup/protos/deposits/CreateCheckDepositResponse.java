/*
 * Represents a response message that declares no fields, so an instance is nothing more than the
 * unknown field bytes it was built or decoded with. Decoding gathers every tag it meets into those
 * bytes, and encoding writes them back out. Fields this class does not declare therefore pass
 * through a round trip. equals, hashCode and redact look at those bytes and at nothing else.
 */
package com.squareup.protos.deposits;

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


public final class CreateCheckDepositResponse extends Message<CreateCheckDepositResponse, CreateCheckDepositResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateCheckDepositResponse> ADAPTER = new ProtoAdapter_CreateCheckDepositResponse();

  public CreateCheckDepositResponse() {
    this(ByteString.EMPTY);
  }

  /**
   * The no-argument constructor delegates here with ByteString.EMPTY, so both paths share one
   * base-class call.
   */
  public CreateCheckDepositResponse(ByteString unknownFields) {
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
    if (!(other instanceof CreateCheckDepositResponse)) return false;
    // Equality reduces to comparing unknown bytes, so two responses decoded from the same input
    // are equal.
    return unknownFields().equals(((CreateCheckDepositResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Only the unknown bytes feed the hash. It is stored in the base-class cache, where 0 means
      // not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder clamps its end to 0 and inserts the name. Every response
    // therefore prints as CreateCheckDepositResponse{}, with the unknown bytes left out.
    return builder.replace(0, 2, "CreateCheckDepositResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateCheckDepositResponse, Builder> {
    public Builder() {
    }

    @Override
    public CreateCheckDepositResponse build() {
      return new CreateCheckDepositResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCheckDepositResponse extends ProtoAdapter<CreateCheckDepositResponse> {
    public ProtoAdapter_CreateCheckDepositResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateCheckDepositResponse.class, "type.googleapis.com/squareup.deposits.CreateCheckDepositResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCheckDepositResponse value) {
      // encodedSize must equal what encode writes, and encode writes only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCheckDepositResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCheckDepositResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns the -1 end marker. Every tag meets only the default
      // case and is buffered by the reader as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token from beginMessage is needed here to close this message and get back the buffered
      // bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCheckDepositResponse redact(CreateCheckDepositResponse value) {
      // After the unknown bytes are cleared, build() gives a response equal to new
      // CreateCheckDepositResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
