/*
 * Represents a protobuf message with no declared fields, so its whole content is whatever
 * unrecognized bytes it was decoded or built with. The reflective adapter, the builder and
 * equality all turn on those bytes alone.
 */
package com.squareup.protos.onboarding.email;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** Asks the server to email the account creation link. */
public final class SendEmailRequest extends Message<SendEmailRequest, SendEmailRequest.Builder> {
  public static final ProtoAdapter<SendEmailRequest> ADAPTER = ProtoAdapter.newMessageAdapter(SendEmailRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * The unknown fields are the only state; passing ByteString.EMPTY gives the plain empty request.
   */
  public SendEmailRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendEmailRequest)) return false;
    SendEmailRequest o = (SendEmailRequest) other;
    // Two requests are equal exactly when their unrecognized bytes are equal, so any two built
    // from empty builders are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SendEmailRequest, Builder> {
    public Builder() {
    }

    @Override public SendEmailRequest build() {
      // Only unknown fields added to the builder carry over into the message.
      return new SendEmailRequest(super.buildUnknownFields());
    }
  }
}
