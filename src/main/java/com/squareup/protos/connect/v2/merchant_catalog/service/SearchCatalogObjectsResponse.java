/*
 * Holds one page of search results: repeated errors under tag 1, an optional cursor string under
 * tag 2 and repeated catalog objects under tag 3. The two lists pass through
 * Internal.immutableCopyOf when a message is made and through Internal.copyOf in newBuilder(),
 * while the cursor is stored as given. A Builder starts both lists empty, and build() hands its
 * fields and unknown fields to the four-argument constructor.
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
 * One page of a search: its objects, the cursor of the next page, or errors.
 */
public final class SearchCatalogObjectsResponse extends Message<SearchCatalogObjectsResponse, SearchCatalogObjectsResponse.Builder> {
  public static final ProtoAdapter<SearchCatalogObjectsResponse> ADAPTER = ProtoAdapter.newMessageAdapter(SearchCatalogObjectsResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  /**
   * Optional string; null leaves tag 2 unwritten and counts as 0 in hashCode.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> objects;

  public SearchCatalogObjectsResponse(List<Error> errors, String cursor, List<CatalogObject> objects) {
    this(errors, cursor, objects, ByteString.EMPTY);
  }

  public SearchCatalogObjectsResponse(List<Error> errors, String cursor, List<CatalogObject> objects, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.errors = Internal.immutableCopyOf("errors", errors);
    this.cursor = cursor;
    this.objects = Internal.immutableCopyOf("objects", objects);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.errors = Internal.copyOf(errors);
    builder.cursor = cursor;
    builder.objects = Internal.copyOf(objects);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCatalogObjectsResponse)) return false;
    SearchCatalogObjectsResponse o = (SearchCatalogObjectsResponse) other;
    // Compares the unknown fields, then errors, cursor and objects in that order, with
    // order-sensitive list equality for both lists.
    return unknownFields().equals(o.unknownFields())
        && errors.equals(o.errors)
        && Internal.equals(cursor, o.cursor)
        && objects.equals(o.objects);
  }

  /**
   * With both lists empty and a null cursor, the result for unknown-field hash u is
   * ((u*37+1)*37+0)*37+1 = u*50653+1370.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + errors.hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + objects.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchCatalogObjectsResponse, Builder> {
    public List<Error> errors = Internal.newMutableList();

    public String cursor;

    public List<CatalogObject> objects = Internal.newMutableList();

    public Builder() {
    }

    public Builder errors(List<Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    /**
     * Keeps the caller's list by reference after the element check, so objects appended to it
     * before build() are included.
     */
    public Builder objects(List<CatalogObject> objects) {
      Internal.checkElementsNotNull(objects);
      this.objects = objects;
      return this;
    }

    /**
     * Each call makes a new message from the builder's state at that moment, and the builder stays
     * usable afterward.
     */
    @Override public SearchCatalogObjectsResponse build() {
      return new SearchCatalogObjectsResponse(errors, cursor, objects, super.buildUnknownFields());
    }
  }
}
