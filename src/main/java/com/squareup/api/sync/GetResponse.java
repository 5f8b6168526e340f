/*
 * Carries one batch or page of catalog changes back from the sync service as a Wire message: the
 * server's current version, the changed objects as ObjectWrapper entries, a total object count and
 * a page token. ADAPTER encodes the four tagged fields, and newBuilder and Builder.build carry
 * values and unknown fields between message and builder. The objects list is held immutably in the
 * message and copied into a mutable list for the builder.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;

import okio.ByteString;

/**
 * The sync service's answer to a {@link GetRequest}: one batch or page of changed objects.
 */
public final class GetResponse extends Message<GetResponse, GetResponse.Builder> {
  public static final ProtoAdapter<GetResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * These are reference defaults only: the constructor stores the given values, so a field that
   * was never set reads as null.
   */
  public static final Long DEFAULT_CURRENT_SERVER_VERSION = 0L;

  public static final Integer DEFAULT_TOTAL_OBJECT_COUNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long current_server_version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectWrapper#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectWrapper> objects;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_object_count;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  public GetResponse(Long current_server_version, List<ObjectWrapper> objects, Integer total_object_count, String pagination_token) {
    this(current_server_version, objects, total_object_count, pagination_token, ByteString.EMPTY);
  }

  /**
   * The objects list is copied into an immutable list here, so the response does not share the
   * builder's or the caller's list.
   */
  public GetResponse(Long current_server_version, List<ObjectWrapper> objects, Integer total_object_count, String pagination_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.current_server_version = current_server_version;
    this.objects = Internal.immutableCopyOf("objects", objects);
    this.total_object_count = total_object_count;
    this.pagination_token = pagination_token;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.current_server_version = current_server_version;
    // A mutable copy lets builder code append objects without touching this response's immutable
    // list.
    builder.objects = Internal.copyOf(objects);
    builder.total_object_count = total_object_count;
    builder.pagination_token = pagination_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetResponse)) return false;
    GetResponse o = (GetResponse) other;
    // The comparison covers unknown fields and each ObjectWrapper in order, so the same objects in
    // another order make a different response.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(current_server_version, o.current_server_version)
        && objects.equals(o.objects)
        && Internal.equals(total_object_count, o.total_object_count)
        && Internal.equals(pagination_token, o.pagination_token);
  }

  /**
   * The hash is computed once and cached. For example, with only total_object_count set to 2 and
   * an empty objects list, the running value goes u, u*37, u*37*37 + e, that times 37 plus 2, then
   * that times 37, where u and e are the unknown-fields and empty-list hashes.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (current_server_version != null ? current_server_version.hashCode() : 0);
      result = result * 37 + objects.hashCode();
      result = result * 37 + (total_object_count != null ? total_object_count.hashCode() : 0);
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetResponse, Builder> {
    public Long current_server_version;

    public List<ObjectWrapper> objects = Internal.newMutableList();

    public Integer total_object_count;

    public String pagination_token;

    public Builder() {
    }

    public Builder current_server_version(Long current_server_version) {
      this.current_server_version = current_server_version;
      return this;
    }

    /**
     * Rejects a list with null elements and keeps the caller's list; build later copies it into
     * the response.
     */
    public Builder objects(List<ObjectWrapper> objects) {
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    public Builder total_object_count(Integer total_object_count) {
      this.total_object_count = total_object_count;
      return this;
    }

    public Builder pagination_token(String pagination_token) {
      this.pagination_token = pagination_token;
      return this;
    }

    @Override public GetResponse build() {
      return new GetResponse(current_server_version, objects, total_object_count, pagination_token, super.buildUnknownFields());
    }
  }
}
