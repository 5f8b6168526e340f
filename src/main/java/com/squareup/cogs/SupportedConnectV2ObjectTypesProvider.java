/*
 * Builds the list of Connect V2 catalog object types to sync. The builder starts with the two item
 * option types, and each add method appends one type when its flag is true. build wraps the list
 * as read-only.
 */
package com.squareup.cogs;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The {@link CatalogObjectType}'s that are supported in the currently running app
 * build.
 */
public class SupportedConnectV2ObjectTypesProvider {
  /**
   * Read-only; callers attempting to add get UnsupportedOperationException.
   */
  public final List<CatalogObjectType> objectTypesToSync;

  private SupportedConnectV2ObjectTypesProvider(List<CatalogObjectType> objectTypesToSync) {
    this.objectTypesToSync = Collections.unmodifiableList(objectTypesToSync);
  }

  public static class Builder {
    private static List<CatalogObjectType> STANDARD_FEATURES = Arrays.asList(
        CatalogObjectType.ITEM_OPTION,
        CatalogObjectType.ITEM_OPTION_VAL
    );

    /**
     * Each builder gets its own mutable copy, since the fixed-size STANDARD_FEATURES list cannot
     * be appended to.
     */
    private List<CatalogObjectType> featuresToSync = new ArrayList<>(STANDARD_FEATURES);

    /**
     * A false flag leaves the list unchanged. There is no deduplication, so calling any add method
     * twice with true adds that type twice.
     */
    public Builder addMeasurementUnit(boolean supportMeasurementUnit) {
      if (supportMeasurementUnit) {
        featuresToSync.add(CatalogObjectType.MEASUREMENT_UNIT);
      }
      return this;
    }

    public Builder addQuickAmountsOptions(boolean supportQuickAmountsOptions) {
      if (supportQuickAmountsOptions) {
        featuresToSync.add(CatalogObjectType.QUICK_AMOUNTS_SETTINGS);
      }
      return this;
    }

    public Builder addResourceOptions(boolean supportResources) {
      if (supportResources) {
        featuresToSync.add(CatalogObjectType.RESOURCE);
      }
      return this;
    }

    public Builder addCategories(boolean supportConnectCategories) {
      if (supportConnectCategories) {
        featuresToSync.add(CatalogObjectType.CATEGORY);
      }
      return this;
    }

    public Builder addSubscriptionPlans(boolean supportSubscriptionPlans) {
      if (supportSubscriptionPlans) {
        featuresToSync.add(CatalogObjectType.SUBSCRIPTION_PLAN);
      }
      return this;
    }

    public SupportedConnectV2ObjectTypesProvider build() {
      return new SupportedConnectV2ObjectTypesProvider(featuresToSync);
    }
  }
}
