/*
 * Represents a request message with no declared fields: its whole content is the unknown field
 * bytes it was built or decoded with. The adapter writes those bytes straight out on encode and
 * gathers every tag into them on decode. As a result, fields this class does not declare are
 * carried through a round trip. Equality, hashing and redaction all depend on those bytes alone.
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


public final class CreateCheckDepositRequest extends Message<CreateCheckDepositRequest, CreateCheckDepositRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateCheckDepositRequest> ADAPTER = new ProtoAdapter_CreateCheckDepositRequest();

  public CreateCheckDepositRequest() {
    this(ByteString.EMPTY);
  }

  /**
   * Every constructor path ends here, and the no-argument form passes ByteString.EMPTY.
   */
  public CreateCheckDepositRequest(ByteString unknownFields) {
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
    if (!(other instanceof CreateCheckDepositRequest)) return false;
    // With no declared fields, two requests are equal exactly when their unknown bytes match.
    return unknownFields().equals(((CreateCheckDepositRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The cached hash is just the unknown-bytes hash, and a cached 0 means it has not been
      // computed yet.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replace clamps its end index to 0 and simply inserts the name.
    // The result is CreateCheckDepositRequest{} whatever the unknown bytes hold.
    return builder.replace(0, 2, "CreateCheckDepositRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateCheckDepositRequest, Builder> {
    public Builder() {
    }

    @Override
    public CreateCheckDepositRequest build() {
      return new CreateCheckDepositRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCheckDepositRequest extends ProtoAdapter<CreateCheckDepositRequest> {
    public ProtoAdapter_CreateCheckDepositRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateCheckDepositRequest.class, "type.googleapis.com/squareup.deposits.CreateCheckDepositRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCheckDepositRequest value) {
      // The size is only the unknown bytes, because encode writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCheckDepositRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCheckDepositRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. With default as the only case, every tag is
      // read as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // The token from beginMessage closes this message and returns the bytes buffered during the
      // loop, so the two calls must stay paired around it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCheckDepositRequest redact(CreateCheckDepositRequest value) {
      // Once the unknown bytes are cleared, the redacted request equals new
      // CreateCheckDepositRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
