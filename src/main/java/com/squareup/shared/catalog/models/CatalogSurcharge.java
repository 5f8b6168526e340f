/*
 * Reads a synced service charge message, using the message's declared defaults when type or
 * calculation type is unset; name, percentage and amount are returned as stored.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Surcharge;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.common.Money;

/** A service charge of the catalog: a fixed amount or a percentage. */
public final class CatalogSurcharge extends CatalogObject<Surcharge> {

  CatalogSurcharge(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  public Surcharge.Type getSurchargeType() {
    return object().type == null ? Surcharge.DEFAULT_TYPE : object().type;
  }

  public Surcharge.CalculationType getCalculationType() {
    return object().calculation_type == null
        ? Surcharge.DEFAULT_CALCULATION_TYPE : object().calculation_type;
  }

  public String getPercentage() {
    return object().percentage;
  }

  public Money getAmount() {
    return object().amount;
  }

  public boolean isTaxable() {
    // Boolean.TRUE.equals makes an unset taxable flag read as false.
    return Boolean.TRUE.equals(object().taxable);
  }
}
