/*
 * Empty request message with no declared fields, carried through the Wire library. Its only
 * content is unknown fields: decode stores every tag it meets as unknown, and encode writes those
 * bytes back out. equals and hashCode look only at those bytes, so two requests built with
 * ByteString.EMPTY are equal. newBuilder and Builder.build pass the unknown bytes through
 * unchanged.
 */
package com.squareup.protos.client.giftcards;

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

/**
 * Asks how the merchant sells eGift cards.
 */
public final class GetEGiftOrderConfigurationRequest extends Message<GetEGiftOrderConfigurationRequest, GetEGiftOrderConfigurationRequest.Builder> {
  public static final ProtoAdapter<GetEGiftOrderConfigurationRequest> ADAPTER = new ProtoAdapter_GetEGiftOrderConfigurationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The only constructor; pass ByteString.EMPTY for a plain request.
   */
  public GetEGiftOrderConfigurationRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetEGiftOrderConfigurationRequest)) return false;
    GetEGiftOrderConfigurationRequest o = (GetEGiftOrderConfigurationRequest) other;
    // With no declared fields, equality comes down to the unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed.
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
    // The builder is empty at this point, so replace just inserts the name and the result is
    // always "GetEGiftOrderConfigurationRequest{}".
    return builder.replace(0, 2, "GetEGiftOrderConfigurationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEGiftOrderConfigurationRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetEGiftOrderConfigurationRequest build() {
      // Only the unknown fields gathered in the builder reach the message.
      return new GetEGiftOrderConfigurationRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEGiftOrderConfigurationRequest extends ProtoAdapter<GetEGiftOrderConfigurationRequest> {
    public ProtoAdapter_GetEGiftOrderConfigurationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEGiftOrderConfigurationRequest.class, "type.googleapis.com/squareup.client.giftcards.GetEGiftOrderConfigurationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetEGiftOrderConfigurationRequest value) {
      // The size is just the unknown bytes, so a request without them encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetEGiftOrderConfigurationRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEGiftOrderConfigurationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so every tag is kept as an unknown field until
      // nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEGiftOrderConfigurationRequest redact(GetEGiftOrderConfigurationRequest value) {
      Builder builder = value.newBuilder();
      // Redacting drops the unknown bytes, so the result equals a request built with
      // ByteString.EMPTY.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
