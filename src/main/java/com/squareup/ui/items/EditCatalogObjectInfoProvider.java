package com.squareup.ui.items;

/** Tells whether the catalog object being edited is new (not saved yet). */
public interface EditCatalogObjectInfoProvider {
  boolean isNewObject();
}
