package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;

/** A category, whichever catalog (items service or Connect v2) holds it. */
public interface CatalogModelCategory extends CatalogModelObject<MenuCategory> {
  String getId();

  CatalogModelObjectType getModelObjectType();

  String getName();

  String getAbbreviation();

  String getColor();

  /** The token of the merchant catalog object behind the category, or null. */
  String getMerchantCatalogObjectToken();

  /** The category as the items service's message, which carts and bills carry. */
  MenuCategory getMenuCategory();

  byte[] toByteArray();

  /** A builder that starts from this category. */
  Builder newBuilder();

  /** Builds a category, new or a changed copy, of the catalog its first one came from. */
  interface Builder {
    String getName();

    Builder setName(String name);

    String getAbbreviation();

    Builder setAbbreviation(String abbreviation);

    String getColor();

    Builder setColor(String color);

    CatalogModelCategory build();
  }
}
