package com.squareup.shared.catalog.models;

import com.squareup.api.items.DiningOption;
import com.squareup.api.sync.ObjectWrapper;

/** A dining option of the catalog (for here, to go...), with its place in the list. */
public final class CatalogDiningOption extends CatalogObject<DiningOption> {

  CatalogDiningOption(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  public int getOrdinal() {
    return object().ordinal == null ? DiningOption.DEFAULT_ORDINAL : object().ordinal;
  }
}
