package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.models.TaxFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The taxes of the catalog, in the order they were read.
 */
public class TaxSet {
  private final List<TaxFacade> taxes;

  public TaxSet(List<TaxFacade> taxes) {
    this.taxes = Collections.unmodifiableList(new ArrayList<>(taxes));
  }

  public List<TaxFacade> getTaxes() {
    return taxes;
  }
}
