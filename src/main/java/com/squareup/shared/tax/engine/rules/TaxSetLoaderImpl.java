/*
 * Wraps the local catalog's taxes in a TaxSet, which keeps a read-only copy.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;

public class TaxSetLoaderImpl implements TaxSetLoader {
  @Override public TaxSet load(CatalogFacade.Local catalog) {
    return new TaxSet(catalog.readAllTaxes());
  }
}
