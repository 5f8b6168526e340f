package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.MenuCategory;

/** Makes the category model that the catalog in use (items service or Connect v2) reads. */
public interface CatalogModelCategoryFactory {
  /** The model of {@code category}, or null for a null category. */
  CatalogModelCategory create(MenuCategory category);
}
