/*
 * An immutable protobuf message, built on the Wire library, with a single optional int64 field,
 * server_version, at tag 1. newBuilder and build copy that field and the unknown fields between
 * the message and its Builder, so a round trip keeps the fields of other tags. Equality and the
 * cached hash both include the unknown fields.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The server version a {@link PutRequest} was stored at.
 */
public final class PutResponse extends Message<PutResponse, PutResponse.Builder> {
  public static final ProtoAdapter<PutResponse> ADAPTER = ProtoAdapter.newMessageAdapter(PutResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * An unset server_version stays null; this default is never filled in.
   */
  public static final Long DEFAULT_SERVER_VERSION = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long server_version;

  public PutResponse(Long server_version) {
    this(server_version, ByteString.EMPTY);
  }

  /**
   * The unknown fields hold tags read from the wire that this class does not declare, so encoding
   * the message again still writes them.
   */
  public PutResponse(Long server_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_version = server_version;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_version = server_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PutResponse)) return false;
    PutResponse o = (PutResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(server_version, o.server_version);
  }

  @Override public int hashCode() {
    // A cached value of 0 means not yet computed, and the hash is then worked out and stored.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_version != null ? server_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PutResponse, Builder> {
    public Long server_version;

    public Builder() {
    }

    public Builder server_version(Long server_version) {
      this.server_version = server_version;
      return this;
    }

    @Override public PutResponse build() {
      return new PutResponse(server_version, super.buildUnknownFields());
    }
  }
}
