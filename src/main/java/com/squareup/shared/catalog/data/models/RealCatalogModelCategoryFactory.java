/*
 * Turns an items service MenuCategory into the category model the migration flags pick: an items
 * service category, or a Connect v2 category object built from the same fields.
 */
package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogCategory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;
import com.squareup.shared.catalog.models.CatalogItemCategory;

/**
 * Makes Connect v2 categories when the migration flags say so, items service categories
 * otherwise.
 */
public final class RealCatalogModelCategoryFactory implements CatalogModelCategoryFactory {
  private final CogsMigrationFlags cogsMigrationFlags;

  public RealCatalogModelCategoryFactory(CogsMigrationFlags cogsMigrationFlags) {
    this.cogsMigrationFlags = cogsMigrationFlags;
  }

  @Override public CatalogModelCategory create(MenuCategory category) {
    // A null category gives null before the flag is read.
    if (category == null) return null;
    if (!cogsMigrationFlags.shouldUseConnectCategories) {
      return CatalogItemCategory.create(category);
    }
    // Only the id, name, abbreviation and color are copied into a CATEGORY-typed CatalogObject; no
    // other field of the MenuCategory is carried over.
    return new CatalogConnectV2Category(new CatalogObject.Builder()
        .type(CatalogObjectType.CATEGORY)
        .id(category.id)
        .category_data(new CatalogCategory.Builder()
            .name(category.name)
            .abbreviation(category.abbreviation)
            .color(category.color)
            .build())
        .build());
  }
}
