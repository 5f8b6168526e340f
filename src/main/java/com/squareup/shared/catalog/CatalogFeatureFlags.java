/*
 * Holds the switches a catalog is opened with as final fields, each set once by the constructor.
 * RealCatalog reads cogsMigrationFlags, verbosePosSyncAnalytics and useCogsPagination when it
 * builds its sync, and hands the whole object to the store.
 */
package com.squareup.shared.catalog;

/**
 * The feature switches a catalog is opened with; {@link MetadataTable} keeps them with the store.
 */
public final class CatalogFeatureFlags {
  public final CogsMigrationFlags cogsMigrationFlags;
  public final boolean useAlternateSortNameForItems;
  public final boolean enforceMainThread;
  /**
   * In RealCatalog, true selects CatalogSync's paginated sync mode and false the non-paginated
   * one.
   */
  public final boolean useCogsPagination;
  public final boolean verbosePosSyncAnalytics;

  public CatalogFeatureFlags(CogsMigrationFlags cogsMigrationFlags,
      boolean useAlternateSortNameForItems,
      boolean enforceMainThread,
      boolean useCogsPagination,
      boolean verbosePosSyncAnalytics) {
    this.cogsMigrationFlags = cogsMigrationFlags;
    this.useAlternateSortNameForItems = useAlternateSortNameForItems;
    this.enforceMainThread = enforceMainThread;
    this.useCogsPagination = useCogsPagination;
    this.verbosePosSyncAnalytics = verbosePosSyncAnalytics;
  }
}
