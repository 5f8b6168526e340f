/*
 * Holds a catalog resource's name, description and location id as an immutable Wire message, with
 * a Builder to construct or edit it. A message is made either through a constructor or by setting
 * Builder fields and calling build(), and newBuilder() goes the other way, so a copy with one
 * changed field is msg.newBuilder().name(x).build(). ADAPTER reads and writes the three strings
 * under tags 1 to 3, and unknown fields travel with the message through newBuilder() and build().
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * A bookable resource (a room, a chair, a piece of equipment) that services can require, kept
 * at one location.
 */
public final class CatalogResource extends Message<CatalogResource, CatalogResource.Builder> {
  public static final ProtoAdapter<CatalogResource> ADAPTER = ProtoAdapter.newMessageAdapter(CatalogResource.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_id;

  public CatalogResource(String name, String description, String location_id) {
    this(name, description, location_id, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no checks; the unknownFields bytes passed here are the ones
   * newBuilder() hands back through addUnknownFields.
   */
  public CatalogResource(String name, String description, String location_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.description = description;
    this.location_id = location_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.description = description;
    builder.location_id = location_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown fields match as well as the three strings, so a
   * decoded message carrying extra tags differs from one built with the same values.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogResource)) return false;
    CatalogResource o = (CatalogResource) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description)
        && Internal.equals(location_id, o.location_id);
  }

  /**
   * The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a hash
   * that works out to 0 is recomputed on each call. With unknown-field hash u, name hash n and the
   * other two fields null, the result is ((u*37+n)*37+0)*37+0, that is u*50653+n*1369, wrapping on
   * int overflow.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CatalogResource, Builder> {
    public String name;
    public String description;
    public String location_id;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder location_id(String location_id) {
      this.location_id = location_id;
      return this;
    }

    @Override public CatalogResource build() {
      return new CatalogResource(name, description, location_id, super.buildUnknownFields());
    }
  }
}
