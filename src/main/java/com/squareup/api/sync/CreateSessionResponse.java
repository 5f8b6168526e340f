/*
 * Holds the session id that the sync service sends back when it opens a session, as a Wire
 * protocol buffer message. The static ADAPTER reads the @WireField annotation to encode and decode
 * field 1 as an int64. newBuilder and Builder.build copy the value and any unknown fields in both
 * directions, and equals and hashCode compare and mix both.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The id of the session the sync service opened.
 */
public final class CreateSessionResponse extends Message<CreateSessionResponse, CreateSessionResponse.Builder> {
  public static final ProtoAdapter<CreateSessionResponse> ADAPTER = ProtoAdapter.newMessageAdapter(CreateSessionResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * This constant is only there for callers to read; the constructors do not apply it, so an
   * absent session_id stays null rather than 0.
   */
  public static final Long DEFAULT_SESSION_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long session_id;

  public CreateSessionResponse(Long session_id) {
    this(session_id, ByteString.EMPTY);
  }

  public CreateSessionResponse(Long session_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_id = session_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateSessionResponse)) return false;
    CreateSessionResponse o = (CreateSessionResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_id, o.session_id);
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
   * session_id 5 it is the unknown-fields hash times 37, plus 5, since Long.hashCode(5) is 5.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CreateSessionResponse, Builder> {
    public Long session_id;

    public Builder() {
    }

    public Builder session_id(Long session_id) {
      this.session_id = session_id;
      return this;
    }

    @Override public CreateSessionResponse build() {
      return new CreateSessionResponse(session_id, super.buildUnknownFields());
    }
  }
}
