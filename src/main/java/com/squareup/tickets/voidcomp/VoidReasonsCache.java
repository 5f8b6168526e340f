/*
 * Caches the names of the catalog's void reasons as plain strings, in the order the local catalog
 * returns them. getReasons returns the base class's unmodifiable view of that list.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogVoidReason;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VoidReasonsCache extends CogsCache<String> {
  /**
   * Package-private, so the injection factory in this package can call it.
   */
  @Inject VoidReasonsCache(Cogs cogs) {
    super(cogs);
  }

  public VoidReasonsCache(Cogs cogs, String... data) {
    super(cogs, data);
  }

  @Override public List<String> getReasons() {
    return getAll();
  }

  @Override protected List<String> readDataFromCogsLocal(Catalog.Local cogs) {
    List<String> reasons = new ArrayList<>();
    List<CatalogVoidReason> catalogVoidReasons = cogs.readVoidReasons();
    for (CatalogVoidReason catalogVoidReason : catalogVoidReasons) {
      reasons.add(catalogVoidReason.getName());
    }
    return reasons;
  }
}
