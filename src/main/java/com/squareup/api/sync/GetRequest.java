/*
 * Describes a catalog fetch from the sync service as a Wire message: the last applied server
 * version, a batch size limit, whether to page, a page token and the supported catalog features.
 * ADAPTER encodes the five tagged fields from their @WireField annotations. newBuilder and
 * Builder.build move values and unknown fields between the immutable message and its mutable
 * builder. The feature list is copied into an immutable list on construction and back into a
 * mutable one for the builder, so neither side can change the other's list.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;

import okio.ByteString;

/**
 * Asks the sync service for the catalog's objects changed since an applied version, in batches
 * or pages.
 */
public final class GetRequest extends Message<GetRequest, GetRequest.Builder> {
  public static final ProtoAdapter<GetRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are published for readers of the message; the constructor stores whatever it is
   * given, so an unset scalar field stays null.
   */
  public static final Long DEFAULT_APPLIED_SERVER_VERSION = 0L;

  public static final Long DEFAULT_MAX_BATCH_SIZE = 0L;

  public static final Boolean DEFAULT_USE_PAGINATION = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long applied_server_version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_batch_size;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_pagination;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pagination_token;

  @WireField(
      tag = 5,
      adapter = "com.squareup.api.sync.CatalogFeature#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogFeature> supported_features;

  public GetRequest(Long applied_server_version, Long max_batch_size, Boolean use_pagination, String pagination_token, List<CatalogFeature> supported_features) {
    this(applied_server_version, max_batch_size, use_pagination, pagination_token, supported_features, ByteString.EMPTY);
  }

  /**
   * Stores each field as given except supported_features, which Internal.immutableCopyOf copies
   * into an immutable list, so later edits to the caller's list do not reach this message.
   */
  public GetRequest(Long applied_server_version, Long max_batch_size, Boolean use_pagination, String pagination_token, List<CatalogFeature> supported_features, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.applied_server_version = applied_server_version;
    this.max_batch_size = max_batch_size;
    this.use_pagination = use_pagination;
    this.pagination_token = pagination_token;
    this.supported_features = Internal.immutableCopyOf("supported_features", supported_features);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.applied_server_version = applied_server_version;
    builder.max_batch_size = max_batch_size;
    builder.use_pagination = use_pagination;
    builder.pagination_token = pagination_token;
    // This is a mutable copy, because the message's own list is immutable and builder code may add
    // to it.
    builder.supported_features = Internal.copyOf(supported_features);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRequest)) return false;
    GetRequest o = (GetRequest) other;
    // Unknown fields count toward equality, so two requests with the same known fields but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(applied_server_version, o.applied_server_version)
        && Internal.equals(max_batch_size, o.max_batch_size)
        && Internal.equals(use_pagination, o.use_pagination)
        && Internal.equals(pagination_token, o.pagination_token)
        && supported_features.equals(o.supported_features);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (applied_server_version != null ? applied_server_version.hashCode() : 0);
      result = result * 37 + (max_batch_size != null ? max_batch_size.hashCode() : 0);
      result = result * 37 + (use_pagination != null ? use_pagination.hashCode() : 0);
      result = result * 37 + (pagination_token != null ? pagination_token.hashCode() : 0);
      // The list is hashed directly, with no null check, unlike the scalar fields above; an empty
      // list still adds its own hash.
      result = result * 37 + supported_features.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetRequest, Builder> {
    public Long applied_server_version;

    public Long max_batch_size;

    public Boolean use_pagination;

    public String pagination_token;

    /**
     * Starts as an empty mutable list so that build works even when no features were set.
     */
    public List<CatalogFeature> supported_features = Internal.newMutableList();

    public Builder() {
    }

    public Builder applied_server_version(Long applied_server_version) {
      this.applied_server_version = applied_server_version;
      return this;
    }

    public Builder max_batch_size(Long max_batch_size) {
      this.max_batch_size = max_batch_size;
      return this;
    }

    public Builder use_pagination(Boolean use_pagination) {
      this.use_pagination = use_pagination;
      return this;
    }

    public Builder pagination_token(String pagination_token) {
      this.pagination_token = pagination_token;
      return this;
    }

    /**
     * Checks that no element is null, then keeps the caller's list itself rather than a copy; the
     * copy is made only when build constructs the message.
     */
    public Builder supported_features(List<CatalogFeature> supported_features) {
      Internal.checkElementsNotNull(supported_features);
      this.supported_features = supported_features;
      return this;
    }

    @Override public GetRequest build() {
      return new GetRequest(applied_server_version, max_batch_size, use_pagination, pagination_token, supported_features, super.buildUnknownFields());
    }
  }
}
