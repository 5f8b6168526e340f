/*
 * Wraps a Connect v2 catalog object of type RESOURCE, reading its name, description and location
 * id from resource_data, and builds new or changed resources through Builder or newBuilder().
 * Unlike the parent's check, where a resource is available depends only on its single location id,
 * not on the object's present and absent location lists.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.wire.Wire;

/**
 * A bookable resource of the Connect v2 catalog: its name and description, at one location.
 */
public class CatalogResource extends CatalogConnectV2Object {
  public CatalogResource(CatalogObject backingObject) {
    super(backingObject);
  }

  private com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogResource data() {
    return backingObject.resource_data != null
        ? backingObject.resource_data
        : new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogResource.Builder()
            .build();
  }

  /** Unset reads as an empty string. */
  public String getResourceName() {
    return Wire.get(data().name, "");
  }

  /** Unset reads as an empty string. */
  public String getResourceDescription() {
    return Wire.get(data().description, "");
  }

  /**
   * Null when the resource has no location set, unlike the name and description, which read as
   * empty strings.
   */
  public String getLocation() {
    return data().location_id;
  }

  /** Whether the resource is kept at the location {@code locationId}. */
  @Override public boolean isAvailableAtLocation(String locationId) {
    // A null locationId, or a resource with no location_id, gives false. The parent's
    // present_at_all_locations flag and location lists are not consulted.
    return locationId != null && locationId.equals(data().location_id);
  }

  /**
   * The builder starts from this resource's object and data, so only the fields set again change.
   */
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder {
    private final CatalogObject.Builder backingObject;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogResource.Builder
        resource;

    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.RESOURCE);
      resource =
          new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogResource.Builder();
    }

    public Builder(CatalogResource existingResource) {
      backingObject = existingResource.backingObject.newBuilder();
      resource = existingResource.data().newBuilder();
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public Builder setLocation(String locationId) {
      resource.location_id(locationId);
      return this;
    }

    public Builder setResourceName(String name) {
      resource.name(name);
      return this;
    }

    public Builder setResourceDescription(String description) {
      resource.description(description);
      return this;
    }

    public CatalogResource build() {
      return new CatalogResource(backingObject.resource_data(resource.build()).build());
    }
  }
}
