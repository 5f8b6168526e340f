package com.squareup.shared.catalog.models;

import com.squareup.api.items.Page;
import com.squareup.api.sync.ObjectWrapper;

/** A page of the favorites grid. */
public final class CatalogPage extends CatalogObject<Page> {

  CatalogPage(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  /** This page, under the same id, holding {@code page}. */
  public CatalogPage copy(Page page) {
    return (CatalogPage) CatalogObjectType.PAGE.newObjectFromMessage(getId(), page);
  }
}
