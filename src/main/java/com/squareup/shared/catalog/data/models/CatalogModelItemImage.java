package com.squareup.shared.catalog.data.models;

import com.squareup.api.items.ItemImage;

/** An item's image, whichever catalog holds it. */
public interface CatalogModelItemImage extends CatalogModelObject<ItemImage> {
}
