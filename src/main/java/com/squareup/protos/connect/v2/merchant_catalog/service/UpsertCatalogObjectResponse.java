/*
 * Holds an immutable reply with a repeated list of Error messages under tag 1 and an optional
 * catalog object under tag 2, plus a builder. The adapter is made by reflection over the WireField
 * annotations. The constructor freezes a copy of the error list, so later changes to a caller's
 * list or a builder's list never reach a built message. newBuilder hands out a fresh mutable copy
 * for edits.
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
 * The object as written, or errors.
 */
public final class UpsertCatalogObjectResponse extends Message<UpsertCatalogObjectResponse, UpsertCatalogObjectResponse.Builder> {
  /**
   * Reflection-based adapter driven by the annotations below; the REPEATED label makes tag 1 a
   * list in which each element is written as its own record.
   */
  public static final ProtoAdapter<UpsertCatalogObjectResponse> ADAPTER = ProtoAdapter.newMessageAdapter(UpsertCatalogObjectResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER"
  )
  public final CatalogObject catalog_object;

  public UpsertCatalogObjectResponse(List<Error> errors, CatalogObject catalog_object) {
    this(errors, catalog_object, ByteString.EMPTY);
  }

  public UpsertCatalogObjectResponse(List<Error> errors, CatalogObject catalog_object, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Makes an unmodifiable copy and throws on a null list or on any null element, naming "errors"
    // in the exception.
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.catalog_object = catalog_object;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so the builder can add to it without touching this message's frozen list.
    builder.errors = Internal.copyOf(errors);
    builder.catalog_object = catalog_object;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpsertCatalogObjectResponse)) return false;
    UpsertCatalogObjectResponse o = (UpsertCatalogObjectResponse) other;
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && Internal.equals(catalog_object, o.catalog_object);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited field with 0 meaning unset; each step multiplies by 37
    // and adds the next field's hash, with 0 standing for a null object.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + (catalog_object != null ? catalog_object.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpsertCatalogObjectResponse, Builder> {
    /**
     * Starts as an empty mutable list, so code can add to builder.errors directly without calling
     * errors(...) first.
     */
    public List<Error> errors = Internal.newMutableList();

    public CatalogObject catalog_object;

    public Builder() {
    }

    public Builder errors(List<Error> errors) {
      // Throws here on a null list or null element; the list is stored as given and only copied
      // when build() runs the constructor.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder catalog_object(CatalogObject catalog_object) {
      this.catalog_object = catalog_object;
      return this;
    }

    @Override public UpsertCatalogObjectResponse build() {
      return new UpsertCatalogObjectResponse(errors, catalog_object, super.buildUnknownFields());
    }
  }
}
