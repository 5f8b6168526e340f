package com.squareup.shared.catalog.models;

import com.squareup.api.items.Placeholder;
import com.squareup.api.sync.ObjectWrapper;

/** A tile that stands for a set of objects, such as all items or all discounts. */
public final class CatalogPlaceholder extends CatalogObject<Placeholder> {

  CatalogPlaceholder(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public static CatalogPlaceholder create(Placeholder placeholder) {
    return new CatalogPlaceholder(wrap(CatalogObjectType.PLACEHOLDER, placeholder.id, placeholder));
  }

  public String getName() {
    return object().name;
  }

  public Placeholder.PlaceholderType getPlaceholderType() {
    return object().placeholder_type;
  }
}
