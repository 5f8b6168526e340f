package com.squareup.settings.server;

import com.squareup.payment.OrderEntryEvents;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;

import java.util.List;

/**
 * Reads and edits the merchant's taxes and discounts in the catalog, keeping a cache of them. Each
 * change is announced with a {@link FeesUpdate}.
 */
public interface FeesEditor {
  /**
   * Works out which items a written tax now applies to or exempts, adding the catalog objects to
   * save and to delete.
   */
  interface TaxItemUpdater {
    OrderEntryEvents.TaxItemRelationshipsChanged findRelationsToUpdate(Catalog.Local readOnlyCogs,
        List<CatalogObject<?>> toSaveResult, List<CatalogObject<?>> toDeleteResult);
  }

  /** Marks the updates posted from now on as happening while the app is in the foreground. */
  void setInForeground();

  List<CatalogTax> getTaxes();

  List<CatalogTaxRule> getTaxRules();

  List<CatalogDiscount> getDiscounts();

  /** Deletes {@code tax}, then runs {@code postHook}. */
  void deleteTax(CatalogTax tax, Runnable postHook);

  /** Writes {@code tax} and, when an updater is given, its item relationships. */
  void writeTax(CatalogTax tax, TaxItemUpdater taxItemUpdaterOrNull);

  /** Reads the taxes and discounts from the catalog, then runs {@code callback} if not null. */
  void read(Runnable callback);
}
