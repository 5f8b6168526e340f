/*
 * Asks for the card-verification email to be sent again. The message declares no fields, so decode
 * keeps every incoming tag as an unknown field, and encode writes those bytes back out. Equality,
 * hashing and size depend only on those stored bytes. Redaction clears them, which leaves an empty
 * request, and parcelling goes through the same adapter.
 */
package com.squareup.protos.client.instantdeposits;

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
import com.squareup.protos.client.Status;


/**
 * Asks to send the card-verification email again.
 */
public final class ResendVerificationEmailRequest extends AndroidMessage<ResendVerificationEmailRequest, ResendVerificationEmailRequest.Builder> {
  public static final ProtoAdapter<ResendVerificationEmailRequest> ADAPTER = new ProtoAdapter_ResendVerificationEmailRequest();

  /**
   * A parcel holds what ADAPTER encodes, which is only the unknown-field bytes.
   */
  public static final Parcelable.Creator<ResendVerificationEmailRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public ResendVerificationEmailRequest() {
    // An empty request, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public ResendVerificationEmailRequest(ByteString unknownFields) {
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
    if (!(other instanceof ResendVerificationEmailRequest)) return false;
    ResendVerificationEmailRequest o = (ResendVerificationEmailRequest) other;
    // Two requests match only when their unknown-field bytes are identical, so two empty ones are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash of the unknown bytes in the inherited field, with 0 meaning not yet
    // computed.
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
    // Nothing is ever appended, so the replace only inserts the prefix and the result is always
    // "ResendVerificationEmailRequest{}".
    return builder.replace(0, 2, "ResendVerificationEmailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResendVerificationEmailRequest, Builder> {
    public Builder() {
    }

    @Override
    public ResendVerificationEmailRequest build() {
      return new ResendVerificationEmailRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResendVerificationEmailRequest extends ProtoAdapter<ResendVerificationEmailRequest> {
    public ProtoAdapter_ResendVerificationEmailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ResendVerificationEmailRequest.class, "type.googleapis.com/squareup.client.instantdeposits.ResendVerificationEmailRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResendVerificationEmailRequest value) {
      int size = 0;
      // No declared fields add to the size, so it equals the length of the unknown bytes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResendVerificationEmailRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResendVerificationEmailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag is read as unknown and kept rather
        // than dropped.
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Pairs with the token from beginMessage to return the bytes gathered above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResendVerificationEmailRequest redact(ResendVerificationEmailRequest value) {
      Builder builder = value.newBuilder();
      // With all content in unknown fields, the redacted request is empty and encodes to zero
      // bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
