/*
 * Holds the single argument of a session-creation call, a merchant token, as an immutable Wire
 * message. It travels inside Request.create_session_request, and Response.create_session_response
 * holds the matching answer type. ADAPTER encodes tag 1 as a string, and newBuilder() and build()
 * copy the token together with any unknown-field bytes.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Asks the sync service for a new writable session.
 */
public final class CreateSessionRequest extends Message<CreateSessionRequest, CreateSessionRequest.Builder> {
  public static final ProtoAdapter<CreateSessionRequest> ADAPTER = ProtoAdapter.newMessageAdapter(CreateSessionRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Optional: an unset token stays null and is left out of the encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  public CreateSessionRequest(String merchant_token) {
    this(merchant_token, ByteString.EMPTY);
  }

  public CreateSessionRequest(String merchant_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateSessionRequest)) return false;
    CreateSessionRequest o = (CreateSessionRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token);
  }

  /**
   * With the token null, the cached result is just the unknown-fields hash times 37. A null token
   * and a token whose hash is 0 therefore hash alike, though equals still tells them apart.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CreateSessionRequest, Builder> {
    public String merchant_token;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * The token may still be null; build() checks nothing.
     */
    @Override public CreateSessionRequest build() {
      return new CreateSessionRequest(merchant_token, super.buildUnknownFields());
    }
  }
}
