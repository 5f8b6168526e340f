/*
 * Base for screens about one tax: it keeps the tax id and a TaxScope built from it, which is
 * returned as the parent key.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InTaxScope extends RegisterTreeKey {
  final String cogsTaxId;
  private final TaxScope taxPath;

  InTaxScope(String cogsTaxId) {
    this.cogsTaxId = cogsTaxId;
    this.taxPath = new TaxScope(cogsTaxId);
  }

  boolean isNewTax() {
    return taxPath.isNewTax();
  }

  @Override public final Object getParentKey() {
    return taxPath;
  }
}
