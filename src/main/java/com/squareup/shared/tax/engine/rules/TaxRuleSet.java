package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tax rules of the catalog, in the order they were read.
 */
public class TaxRuleSet {
  private final List<TaxRuleFacade> taxRules;

  public TaxRuleSet(List<TaxRuleFacade> taxRules) {
    this.taxRules = Collections.unmodifiableList(new ArrayList<>(taxRules));
  }

  public List<TaxRuleFacade> getTaxRules() {
    return taxRules;
  }
}
