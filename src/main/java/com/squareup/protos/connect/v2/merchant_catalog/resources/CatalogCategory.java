/*
 * Holds a category's name, abbreviation and color strings as a protobuf message with no
 * hand-written adapter. ADAPTER comes from ProtoAdapter.newMessageAdapter on the class, so the
 * @WireField tags 1 to 3 on the fields are the only place the wire layout is set. The two
 * constructors, newBuilder and Builder.build all pass the same three strings plus the
 * unknown-field bytes. The short constructor supplies empty unknown bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The data of a Connect v2 category: its name, and the abbreviation and colour its tile shows.
 */
public final class CatalogCategory extends Message<CatalogCategory, CatalogCategory.Builder> {
  public static final ProtoAdapter<CatalogCategory> ADAPTER = ProtoAdapter.newMessageAdapter(CatalogCategory.class);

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
  public final String abbreviation;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  public CatalogCategory(String name, String abbreviation, String color) {
    this(name, abbreviation, color, ByteString.EMPTY);
  }

  public CatalogCategory(String name, String abbreviation, String color,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.abbreviation = abbreviation;
    this.color = color;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.abbreviation = abbreviation;
    builder.color = color;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCategory)) return false;
    CatalogCategory o = (CatalogCategory) other;
    // Unknown bytes are compared first, then each of the three strings in tag order, so differing
    // unknown fields alone make two categories unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(color, o.color);
  }

  @Override public int hashCode() {
    // The inherited cache field holds the hash, and 0 means not yet computed. Each null string
    // adds 0 before the next multiply by 37, so swapping the values of two fields changes the
    // result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CatalogCategory, Builder> {
    public String name;

    public String abbreviation;

    public String color;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override public CatalogCategory build() {
      // Unknown fields gathered on this builder, such as those copied in by newBuilder, end up in
      // the new message.
      return new CatalogCategory(name, abbreviation, color, super.buildUnknownFields());
    }
  }
}
