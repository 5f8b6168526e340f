/*
 * A protobuf message that declares no fields, so any bytes it carries are unknown fields that it
 * keeps, compares, hashes and writes back unchanged. The nested adapter turns wire bytes into an
 * instance through the Builder and turns an instance back into bytes. CREATOR reuses that adapter
 * so the message can cross Android parcels. Redaction drops the kept bytes.
 */
package com.squareup.protos.client.bizbank;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;

/**
 * The answer to a card customization; its status is the response's own.
 */
public final class CreateCardCustomizationResponse extends AndroidMessage<CreateCardCustomizationResponse, CreateCardCustomizationResponse.Builder> {
  /**
   * Must be declared before CREATOR, because static fields initialise top to bottom and CREATOR
   * passes this adapter to newCreator.
   */
  public static final ProtoAdapter<CreateCardCustomizationResponse> ADAPTER = new ProtoAdapter_CreateCardCustomizationResponse();

  public static final Parcelable.Creator<CreateCardCustomizationResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public CreateCardCustomizationResponse() {
    this(ByteString.EMPTY);
  }

  public CreateCardCustomizationResponse(ByteString unknownFields) {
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
    if (!(other instanceof CreateCardCustomizationResponse)) return false;
    // With no declared fields, two responses are equal exactly when their unknown bytes match, so
    // two built from nothing are equal.
    return unknownFields().equals(((CreateCardCustomizationResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // Unknown fields are left out, so every instance prints the same text.
    return "CreateCardCustomizationResponse{}";
  }

  public static final class Builder extends Message.Builder<CreateCardCustomizationResponse, Builder> {
    public Builder() {
    }

    @Override
    public CreateCardCustomizationResponse build() {
      return new CreateCardCustomizationResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCardCustomizationResponse extends ProtoAdapter<CreateCardCustomizationResponse> {
    public ProtoAdapter_CreateCardCustomizationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateCardCustomizationResponse.class, "type.googleapis.com/squareup.client.bizbank.CreateCardCustomizationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCardCustomizationResponse value) {
      // The size is just the kept bytes and matches what encode writes, so a message decoded from
      // 5 unknown bytes reports 5.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCardCustomizationResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCardCustomizationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and each tag is unknown here, so each is
      // read and held by the reader until endMessageAndGetUnknownFields hands them over.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCardCustomizationResponse redact(CreateCardCustomizationResponse value) {
      Builder builder = value.newBuilder();
      // Redaction leaves nothing, so the result equals a freshly built response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
