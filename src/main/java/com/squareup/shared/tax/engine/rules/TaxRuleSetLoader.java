package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;

/**
 * Reads the tax rules of the local catalog.
 */
public interface TaxRuleSetLoader {
  TaxRuleSet load(CatalogFacade.Local catalog);
}
