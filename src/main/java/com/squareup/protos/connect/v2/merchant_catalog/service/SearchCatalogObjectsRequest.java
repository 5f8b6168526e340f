/*
 * Carries the parameters of a paged catalog search as an immutable Wire message: a cursor, object
 * types, a flag for deleted objects, a catalog version range, a page size and two string filters.
 * Scalars are boxed types stored as given, so null means the field was not set. The three lists
 * pass through Internal.immutableCopyOf in the constructor and through Internal.copyOf in
 * newBuilder(). A Builder, whose lists start empty, is the usual way to make one, and build()
 * passes every field plus the unknown fields to the nine-argument constructor in tag order.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;

import java.util.List;

import okio.ByteString;

/**
 * Asks for the catalog objects of some types changed between two catalog versions (0 for the
 * latest), a page at a time; item variations can be narrowed to those with a unit or a GTIN.
 */
public final class SearchCatalogObjectsRequest extends Message<SearchCatalogObjectsRequest, SearchCatalogObjectsRequest.Builder> {
  public static final ProtoAdapter<SearchCatalogObjectsRequest> ADAPTER = ProtoAdapter.newMessageAdapter(SearchCatalogObjectsRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Stored and compared as an ordinary optional string; this class gives it no meaning of its own.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObjectType> object_types;

  /**
   * Boxed Boolean with three states: null (unset and not written), true and false. hashCode gives
   * 0 for null, 1231 for true and 1237 for false.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean include_deleted_objects;

  /**
   * INT64 on the wire, held as a Long; null leaves tag 4 unwritten, which is not the same as
   * sending 0.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long begin_catalog_version;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long end_catalog_version;

  /**
   * INT32 held as an Integer; no range check is made in this class, so a zero or negative limit is
   * stored and sent as is.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  /**
   * Each entry is written separately under tag 7 in list order; an empty list writes nothing for
   * this tag.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> measurement_unit_ids;

  /**
   * Same encoding as measurement_unit_ids but under tag 8; the two lists have the same Java type,
   * so nothing at compile time stops one from being passed for the other.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> gtins;

  public SearchCatalogObjectsRequest(String cursor, List<CatalogObjectType> object_types, Boolean include_deleted_objects, Long begin_catalog_version, Long end_catalog_version, Integer limit, List<String> measurement_unit_ids, List<String> gtins) {
    this(cursor, object_types, include_deleted_objects, begin_catalog_version, end_catalog_version, limit, measurement_unit_ids, gtins, ByteString.EMPTY);
  }

  public SearchCatalogObjectsRequest(String cursor, List<CatalogObjectType> object_types, Boolean include_deleted_objects, Long begin_catalog_version, Long end_catalog_version, Integer limit, List<String> measurement_unit_ids, List<String> gtins, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cursor = cursor;
    this.object_types = Internal.immutableCopyOf("object_types", object_types);
    this.include_deleted_objects = include_deleted_objects;
    this.begin_catalog_version = begin_catalog_version;
    this.end_catalog_version = end_catalog_version;
    this.limit = limit;
    this.measurement_unit_ids = Internal.immutableCopyOf("measurement_unit_ids", measurement_unit_ids);
    this.gtins = Internal.immutableCopyOf("gtins", gtins);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cursor = cursor;
    builder.object_types = Internal.copyOf(object_types);
    builder.include_deleted_objects = include_deleted_objects;
    builder.begin_catalog_version = begin_catalog_version;
    builder.end_catalog_version = end_catalog_version;
    builder.limit = limit;
    builder.measurement_unit_ids = Internal.copyOf(measurement_unit_ids);
    builder.gtins = Internal.copyOf(gtins);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares all eight fields plus the unknown fields; list fields compare by order, so gtins [a,
   * b] and [b, a] make unequal requests.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchCatalogObjectsRequest)) return false;
    SearchCatalogObjectsRequest o = (SearchCatalogObjectsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cursor, o.cursor)
        && object_types.equals(o.object_types)
        && Internal.equals(include_deleted_objects, o.include_deleted_objects)
        && Internal.equals(begin_catalog_version, o.begin_catalog_version)
        && Internal.equals(end_catalog_version, o.end_catalog_version)
        && Internal.equals(limit, o.limit)
        && measurement_unit_ids.equals(o.measurement_unit_ids)
        && gtins.equals(o.gtins);
  }

  /**
   * Each null scalar adds 0 and each empty list adds 1 at its step. Example: when only limit is
   * set, to 100, the two list steps after it multiply it by 37*37, so it contributes 136900 to the
   * result, and those trailing empty lists add 37+1 = 38.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + object_types.hashCode();
      result = result * 37 + (include_deleted_objects != null ? include_deleted_objects.hashCode() : 0);
      result = result * 37 + (begin_catalog_version != null ? begin_catalog_version.hashCode() : 0);
      result = result * 37 + (end_catalog_version != null ? end_catalog_version.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + measurement_unit_ids.hashCode();
      result = result * 37 + gtins.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchCatalogObjectsRequest, Builder> {
    public String cursor;

    /**
     * Starts empty so a type can be added without a setter call; when no type is chosen, build()
     * passes this empty list.
     */
    public List<CatalogObjectType> object_types = Internal.newMutableList();

    public Boolean include_deleted_objects;

    public Long begin_catalog_version;

    public Long end_catalog_version;

    public Integer limit;

    public List<String> measurement_unit_ids = Internal.newMutableList();

    public List<String> gtins = Internal.newMutableList();

    public Builder() {
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    /**
     * Stores the caller's list by reference after the element check; the other list setters below
     * work the same way.
     */
    public Builder object_types(List<CatalogObjectType> object_types) {
      Internal.checkElementsNotNull(object_types);
      this.object_types = object_types;
      return this;
    }

    public Builder include_deleted_objects(Boolean include_deleted_objects) {
      this.include_deleted_objects = include_deleted_objects;
      return this;
    }

    public Builder begin_catalog_version(Long begin_catalog_version) {
      this.begin_catalog_version = begin_catalog_version;
      return this;
    }

    public Builder end_catalog_version(Long end_catalog_version) {
      this.end_catalog_version = end_catalog_version;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder measurement_unit_ids(List<String> measurement_unit_ids) {
      Internal.checkElementsNotNull(measurement_unit_ids);
      this.measurement_unit_ids = measurement_unit_ids;
      return this;
    }

    public Builder gtins(List<String> gtins) {
      Internal.checkElementsNotNull(gtins);
      this.gtins = gtins;
      return this;
    }

    /**
     * The argument order must match the constructor's parameter order; begin_catalog_version and
     * end_catalog_version are both Long, and the two string lists share a type, so swapping either
     * pair would still compile.
     */
    @Override public SearchCatalogObjectsRequest build() {
      return new SearchCatalogObjectsRequest(cursor, object_types, include_deleted_objects, begin_catalog_version, end_catalog_version, limit, measurement_unit_ids, gtins, super.buildUnknownFields());
    }
  }
}
