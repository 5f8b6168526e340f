/*
 * Records a tax edit as an app event under the name tax_edit, keeping the edit type and tax ID
 * exactly as given.
 */
package com.squareup.prices.analytics;

import com.squareup.eventstream.v2.AppEvent;

public class TaxEditEvent extends AppEvent {
  private static final String CATALOG_NAME = "tax_edit";

  private final String tax_edit_type;
  private final String tax_edit_tax_id;

  public TaxEditEvent(String type, String taxId) {
    super(CATALOG_NAME);
    this.tax_edit_type = type;
    this.tax_edit_tax_id = taxId;
  }
}
