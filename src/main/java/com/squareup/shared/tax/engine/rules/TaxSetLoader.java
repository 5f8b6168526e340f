package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;

/**
 * Reads the taxes of the local catalog.
 */
public interface TaxSetLoader {
  TaxSet load(CatalogFacade.Local catalog);
}
