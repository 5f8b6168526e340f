/*
 * Describes one call in a batch to the sync service as an immutable Wire message: a numeric id and
 * three optional payloads, for a get, a session-creation or a put call. The id lets a caller pair
 * this call with the Response that carries the same id. Instances come from the Builder or the
 * constructors. ADAPTER encodes and decodes them by @WireField tags 1 to 4 and hands each payload
 * to that type's own adapter.
 */
package com.squareup.api.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import com.squareup.api.sync.CreateSessionRequest;
import com.squareup.api.sync.GetRequest;
import com.squareup.api.sync.PutRequest;

import okio.ByteString;

/**
 * One call in a batch sent to the sync service; exactly one request field is set.
 */
public final class Request extends Message<Request, Request.Builder> {
  public static final ProtoAdapter<Request> ADAPTER = ProtoAdapter.newMessageAdapter(Request.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructor doesn't put this in place of a null id, so an unset id stays null in the
   * message and in equals and hashCode.
   */
  public static final Long DEFAULT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  /**
   * Tags 2 to 4 are separate nullable fields, not a oneof, so keeping to one of them is left to
   * whoever fills the Builder.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.GetRequest#ADAPTER"
  )
  public final GetRequest get_request;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.CreateSessionRequest#ADAPTER"
  )
  public final CreateSessionRequest create_session_request;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.sync.PutRequest#ADAPTER"
  )
  public final PutRequest put_request;

  public Request(Long id, GetRequest get_request, CreateSessionRequest create_session_request, PutRequest put_request) {
    this(id, get_request, create_session_request, put_request, ByteString.EMPTY);
  }

  public Request(Long id, GetRequest get_request, CreateSessionRequest create_session_request, PutRequest put_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.get_request = get_request;
    this.create_session_request = create_session_request;
    this.put_request = put_request;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.get_request = get_request;
    builder.create_session_request = create_session_request;
    builder.put_request = put_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown bytes first, then each field with Internal.equals, which treats two nulls
   * as equal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Request)) return false;
    Request o = (Request) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(get_request, o.get_request)
        && Internal.equals(create_session_request, o.create_session_request)
        && Internal.equals(put_request, o.put_request);
  }

  /**
   * Computed lazily and cached; each null payload adds 0 before the next multiplication by 37.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (get_request != null ? get_request.hashCode() : 0);
      result = result * 37 + (create_session_request != null ? create_session_request.hashCode() : 0);
      result = result * 37 + (put_request != null ? put_request.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Request, Builder> {
    public Long id;

    public GetRequest get_request;

    public CreateSessionRequest create_session_request;

    public PutRequest put_request;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder get_request(GetRequest get_request) {
      this.get_request = get_request;
      return this;
    }

    public Builder create_session_request(CreateSessionRequest create_session_request) {
      this.create_session_request = create_session_request;
      return this;
    }

    public Builder put_request(PutRequest put_request) {
      this.put_request = put_request;
      return this;
    }

    /**
     * Passes the fields on as they were set. For example, a builder from newBuilder() that gets
     * put_request set while get_request is never cleared yields a Request holding two payloads.
     */
    @Override public Request build() {
      return new Request(id, get_request, create_session_request, put_request, super.buildUnknownFields());
    }
  }
}
