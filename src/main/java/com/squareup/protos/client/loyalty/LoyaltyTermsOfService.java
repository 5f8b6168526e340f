package com.squareup.protos.client.loyalty;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import okio.ByteString;

/**
 * The loyalty terms of service a program carries. No field of it is read here: its content
 * travels as unknown fields, so a message decoded from the server encodes back unchanged.
 */
public final class LoyaltyTermsOfService extends Message<LoyaltyTermsOfService, LoyaltyTermsOfService.Builder> {
  public static final ProtoAdapter<LoyaltyTermsOfService> ADAPTER = new ProtoAdapter_LoyaltyTermsOfService();

  private static final long serialVersionUID = 0L;

  public LoyaltyTermsOfService() {
    this(ByteString.EMPTY);
  }

  public LoyaltyTermsOfService(ByteString unknownFields) {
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
    if (!(other instanceof LoyaltyTermsOfService)) return false;
    return unknownFields().equals(((LoyaltyTermsOfService) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "LoyaltyTermsOfService{}";
  }

  public static final class Builder extends Message.Builder<LoyaltyTermsOfService, Builder> {
    public Builder() {
    }

    @Override
    public LoyaltyTermsOfService build() {
      return new LoyaltyTermsOfService(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyTermsOfService extends ProtoAdapter<LoyaltyTermsOfService> {
    public ProtoAdapter_LoyaltyTermsOfService() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyTermsOfService.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyTermsOfService", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyTermsOfService value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyTermsOfService value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyTermsOfService decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyTermsOfService redact(LoyaltyTermsOfService value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
