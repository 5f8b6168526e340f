/*
 * Holds the result of a single retrieve: a repeated errors field under tag 1 and one optional
 * CatalogObject under tag 2. The errors list goes through Internal.immutableCopyOf in the
 * constructor and Internal.copyOf in newBuilder(). The object is passed by reference both ways, so
 * a message and a builder made from it share the same CatalogObject instance.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.resources.Error;

import java.util.List;

import okio.ByteString;

/**
 * The object asked for, or errors.
 */
public final class RetrieveCatalogObjectResponse extends Message<RetrieveCatalogObjectResponse, RetrieveCatalogObjectResponse.Builder> {
  public static final ProtoAdapter<RetrieveCatalogObjectResponse> ADAPTER = ProtoAdapter.newMessageAdapter(RetrieveCatalogObjectResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  /**
   * A single nested message, not repeated; it may be null, which hashCode counts as 0.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER"
  )
  public final CatalogObject object;

  public RetrieveCatalogObjectResponse(List<Error> errors, CatalogObject object) {
    this(errors, object, ByteString.EMPTY);
  }

  public RetrieveCatalogObjectResponse(List<Error> errors, CatalogObject object, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.object = object;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errors = Internal.copyOf(errors);
    builder.object = object;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetrieveCatalogObjectResponse)) return false;
    RetrieveCatalogObjectResponse o = (RetrieveCatalogObjectResponse) other;
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && Internal.equals(object, o.object);
  }

  /**
   * With an empty errors list and a null object, the hash for unknown-field hash u is
   * (u*37+1)*37+0 = u*1369+37.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + (object != null ? object.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RetrieveCatalogObjectResponse, Builder> {
    public List<Error> errors = Internal.newMutableList();

    public CatalogObject object;

    public Builder() {
    }

    /**
     * Replaces the builder's errors list with the caller's list after an element check; the list
     * is kept by reference.
     */
    public Builder errors(List<Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder object(CatalogObject object) {
      this.object = object;
      return this;
    }

    @Override public RetrieveCatalogObjectResponse build() {
      return new RetrieveCatalogObjectResponse(errors, object, super.buildUnknownFields());
    }
  }
}
