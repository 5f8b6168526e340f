/*
 * Packages one duplicate-SKU lookup as a catalog task: the constructor captures every argument the
 * lookup needs, and perform later forwards them, plus the local catalog it is given, to the static
 * validator method.
 */
package com.squareup.ui.items.sku;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTask;

import java.util.List;
import java.util.Map;

/** Catalog task that runs the duplicate SKU check defined in {@link RealDuplicateSkuValidator}. */
public final class DuplicateSkuValidationTask implements CatalogTask {
  public final RealDuplicateSkuValidator validator;
  public final RealDuplicateSkuValidator.DuplicateSkuValidationTarget target;
  public final String name;
  public final String sku;
  public final List items;
  public final Map firstMap;
  public final Map secondMap;
  public final Map thirdMap;
  public DuplicateSkuValidationTask(RealDuplicateSkuValidator validator,
      RealDuplicateSkuValidator.DuplicateSkuValidationTarget target,
      String name, String sku, List items,
      Map firstMap,
      Map secondMap,
      Map thirdMap) {
    // Only references are stored, so the list and maps are the caller's own objects; changes made
    // to them before perform runs are what the lookup sees.
    this.validator = validator;
    this.target = target;
    this.name = name;
    this.sku = sku;
    this.items = items;
    this.firstMap = firstMap;
    this.secondMap = secondMap;
    this.thirdMap = thirdMap;
  }

  @Override public Object perform(Catalog.Local catalog) {
    return RealDuplicateSkuValidator.findDuplicateSkuInfoInCatalog(validator, target, name, sku,
        items, firstMap, secondMap, thirdMap, catalog);
  }
}
