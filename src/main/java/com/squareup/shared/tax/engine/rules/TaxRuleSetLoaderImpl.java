/*
 * Wraps the local catalog's tax rules in a TaxRuleSet, which keeps a read-only copy.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;

public class TaxRuleSetLoaderImpl implements TaxRuleSetLoader {
  @Override public TaxRuleSet load(CatalogFacade.Local catalog) {
    return new TaxRuleSet(catalog.readAllTaxRules());
  }
}
