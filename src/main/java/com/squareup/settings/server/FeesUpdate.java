package com.squareup.settings.server;

import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;

import java.util.List;

/** The taxes and discounts after a read or a change, posted by the {@link FeesEditor}. */
public final class FeesUpdate {
  public final List<CatalogTax> taxes;
  public final List<CatalogTaxRule> taxRules;
  public final List<CatalogDiscount> discounts;
  /** Whether the app was in the foreground when the fees changed. */
  public final boolean inForeground;

  public FeesUpdate(List<CatalogTax> taxes, List<CatalogTaxRule> taxRules,
      List<CatalogDiscount> discounts, boolean inForeground) {
    this.taxes = taxes;
    this.taxRules = taxRules;
    this.discounts = discounts;
    this.inForeground = inForeground;
  }
}
