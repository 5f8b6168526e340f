/*
 * Carries the result of one sync call as an immutable Wire message: the id of the Request it
 * answers, an optional Error, and one optional payload per call kind (get, create-session, put).
 * ADAPTER encodes and decodes it by tags 1 to 5 and hands each nested part to its own adapter. The
 * Builder and newBuilder() make edited copies and keep the unknown-field bytes.
 */
package com.squareup.api.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import com.squareup.api.sync.CreateSessionResponse;
import com.squareup.api.sync.GetResponse;
import com.squareup.api.sync.PutResponse;

import okio.ByteString;

/**
 * The answer to the {@link Request} with the same id: an error or the call's response.
 */
public final class Response extends Message<Response, Response.Builder> {
  public static final ProtoAdapter<Response> ADAPTER = ProtoAdapter.newMessageAdapter(Response.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor; an unset id stays null.
   */
  public static final Long DEFAULT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  /**
   * Error here resolves to this package's own Error type, the one named in the adapter string,
   * because a same-package type shadows java.lang.Error. An explicit import of java.lang.Error
   * would change what this field holds.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.api.rpc.Error#ADAPTER"
  )
  public final Error error;

  /**
   * Like tags 4 and 5, this is a nullable field of its own. Nothing here ties which payload is set
   * to the kind of Request answered, or excludes a payload that sits beside an error.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.GetResponse#ADAPTER"
  )
  public final GetResponse get_response;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.sync.CreateSessionResponse#ADAPTER"
  )
  public final CreateSessionResponse create_session_response;

  @WireField(
      tag = 5,
      adapter = "com.squareup.api.sync.PutResponse#ADAPTER"
  )
  public final PutResponse put_response;

  public Response(Long id, Error error, GetResponse get_response, CreateSessionResponse create_session_response, PutResponse put_response) {
    this(id, error, get_response, create_session_response, put_response, ByteString.EMPTY);
  }

  public Response(Long id, Error error, GetResponse get_response, CreateSessionResponse create_session_response, PutResponse put_response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.error = error;
    this.get_response = get_response;
    this.create_session_response = create_session_response;
    this.put_response = put_response;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.error = error;
    builder.get_response = get_response;
    builder.create_session_response = create_session_response;
    builder.put_response = put_response;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Response)) return false;
    Response o = (Response) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(error, o.error)
        && Internal.equals(get_response, o.get_response)
        && Internal.equals(create_session_response, o.create_session_response)
        && Internal.equals(put_response, o.put_response);
  }

  /**
   * Cached in the inherited hashCode field. The five fields are folded in tag order, each null
   * adding 0; changing that order would change the hash values but not equality.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (get_response != null ? get_response.hashCode() : 0);
      result = result * 37 + (create_session_response != null ? create_session_response.hashCode() : 0);
      result = result * 37 + (put_response != null ? put_response.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Response, Builder> {
    public Long id;

    public Error error;

    public GetResponse get_response;

    public CreateSessionResponse create_session_response;

    public PutResponse put_response;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder error(Error error) {
      this.error = error;
      return this;
    }

    public Builder get_response(GetResponse get_response) {
      this.get_response = get_response;
      return this;
    }

    public Builder create_session_response(CreateSessionResponse create_session_response) {
      this.create_session_response = create_session_response;
      return this;
    }

    public Builder put_response(PutResponse put_response) {
      this.put_response = put_response;
      return this;
    }

    /**
     * Copies the builder's references into a new Response, so the nested messages are shared by
     * reference with the builder.
     */
    @Override public Response build() {
      return new Response(id, error, get_response, create_session_response, put_response, super.buildUnknownFields());
    }
  }
}
