package com.squareup.shared.catalog.models;

import com.squareup.api.items.VoidReason;
import com.squareup.api.sync.ObjectWrapper;

/** A reason the merchant gives for voiding items of a sent ticket. */
public final class CatalogVoidReason extends CatalogObject<VoidReason> {

  CatalogVoidReason(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }
}
