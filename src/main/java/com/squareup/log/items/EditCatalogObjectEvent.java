package com.squareup.log.items;

import com.squareup.eventstream.v2.AppEvent;

/**
 * Logged when a catalog object is saved from its edit screen: how many active locations the
 * merchant has, the object's type, whether the save applies to this location only, and whether
 * the object is new.
 */
public class EditCatalogObjectEvent extends AppEvent {
  private static final String CATALOG_NAME = "edit_catalog_object";

  private final int edit_catalog_object_active_location_count;
  private final String edit_catalog_object_object_type;
  private final boolean edit_catalog_object_location_override;
  private final boolean edit_catalog_object_new_object;

  public EditCatalogObjectEvent(int activeLocationCount, String objectType,
      boolean locationOverride, boolean newObject) {
    super(CATALOG_NAME);
    this.edit_catalog_object_active_location_count = activeLocationCount;
    this.edit_catalog_object_object_type = objectType;
    this.edit_catalog_object_location_override = locationOverride;
    this.edit_catalog_object_new_object = newObject;
  }
}
