package com.squareup.shared.catalog.connectv2.models;

import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;

/**
 * A model over a Connect v2 catalog object.
 */
public abstract class CatalogConnectV2Object
    implements ModelObject<CatalogObject>, CatalogModelObject<CatalogObject> {
  protected final CatalogObject backingObject;

  protected CatalogConnectV2Object(CatalogObject backingObject) {
    this.backingObject = backingObject;
  }

  @Override public String getId() {
    return backingObject.id;
  }

  @Override public CatalogObject getBackingObject() {
    return backingObject;
  }

  @Override public CatalogModelObjectType getModelObjectType() {
    if (backingObject.type == null) {
      throw new IllegalStateException("Catalog object " + backingObject.id + " has no type");
    }
    switch (backingObject.type) {
      case ITEM: return CatalogModelObjectType.ITEM;
      case ITEM_VARIATION: return CatalogModelObjectType.ITEM_VARIATION;
      case ITEM_OPTION: return CatalogModelObjectType.ITEM_OPTION;
      case ITEM_OPTION_VAL: return CatalogModelObjectType.ITEM_OPTION_VALUE;
      case MEASUREMENT_UNIT: return CatalogModelObjectType.MEASUREMENT_UNIT;
      case RESOURCE: return CatalogModelObjectType.RESOURCE;
      default:
        throw new IllegalStateException("No model object type for " + backingObject.type);
    }
  }

  /** A Connect v2 object's id is its server token, once the server has given it one. */
  @Override public String getMerchantCatalogObjectToken() {
    String id = backingObject.id;
    return id == null || id.startsWith(NEW_ID_PREFIX) ? null : id;
  }

  /**
   * Present at all locations except those it is marked absent at, or else only at those it is
   * marked present at.
   */
  public boolean isAvailableAtLocation(String locationId) {
    if (Boolean.TRUE.equals(backingObject.present_at_all_locations)) {
      return !backingObject.absent_at_location_ids.contains(locationId);
    }
    return backingObject.present_at_location_ids.contains(locationId);
  }

  /** Local ids of objects the server has not stored yet start with this. */
  private static final String NEW_ID_PREFIX = "#";

  /** The backing object's encoded bytes; {@link CatalogModelObjectRegistry#parse} reads them back. */
  public byte[] toByteArray() {
    return backingObject.encode();
  }
}
