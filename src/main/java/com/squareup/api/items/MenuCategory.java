/*
 * Defines a protocol-buffer message for a menu category with six final fields, encoded and decoded
 * by a Wire adapter built from the @WireField annotations. Instances are created through the
 * constructors or the nested Builder, whose build() passes its fields and unknown-field bytes to
 * the full constructor, while newBuilder() copies them back for editing. equals and hashCode cover
 * all six fields plus the unknown fields, and hashCode caches its result.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A category that items are filed under.
 */
public final class MenuCategory extends Message<MenuCategory, MenuCategory.Builder> {
  public static final ProtoAdapter<MenuCategory> ADAPTER = ProtoAdapter.newMessageAdapter(MenuCategory.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * For callers that do not set catalog_object_reference: tag 6 stays null and the unknown fields
   * are ByteString.EMPTY.
   */
  public MenuCategory(String id, String name, String abbreviation, String color, Integer ordinal) {
    this(id, name, abbreviation, color, ordinal, null, ByteString.EMPTY);
  }

  public MenuCategory(String id, String name, String abbreviation, String color, Integer ordinal, MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, abbreviation, color, ordinal, catalog_object_reference, ByteString.EMPTY);
  }

  /**
   * Keeps supplied unknown fields but leaves catalog_object_reference null.
   */
  public MenuCategory(String id, String name, String abbreviation, String color, Integer ordinal, ByteString unknownFields) {
    this(id, name, abbreviation, color, ordinal, null, unknownFields);
  }

  /**
   * Every other overload and Builder.build() end here, so a new field must be added here and in
   * newBuilder, equals, hashCode and the Builder.
   */
  public MenuCategory(String id, String name, String abbreviation, String color, Integer ordinal, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.abbreviation = abbreviation;
    this.color = color;
    this.ordinal = ordinal;
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.abbreviation = abbreviation;
    builder.color = color;
    builder.ordinal = ordinal;
    builder.catalog_object_reference = catalog_object_reference;
    // Preserves unknown fields, so a decoded category keeps tags this class does not know when
    // rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MenuCategory)) return false;
    MenuCategory o = (MenuCategory) other;
    // Null-safe comparison of each field after the unknown-field bytes; two categories with all
    // fields null and no unknown fields are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(color, o.color)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override public int hashCode() {
    // Cached in the inherited field because the fields are final; zero means not yet computed, so
    // a real hash of 0 is simply recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash h and only id set, this line gives h*37 + id.hashCode(), and the
      // remaining five steps each multiply by 37 and add 0 for null fields.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MenuCategory, Builder> {
    public String id;

    public String name;

    public String abbreviation;

    public String color;

    public Integer ordinal;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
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

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    /**
     * Passes the Builder's current values and collected unknown fields to the full constructor;
     * later changes to the Builder do not affect the returned category.
     */
    @Override public MenuCategory build() {
      return new MenuCategory(id, name, abbreviation, color, ordinal, catalog_object_reference, super.buildUnknownFields());
    }
  }
}
