/*
 * Names one applied tax by id; the collator builds one per tax id of a block.
 */
package com.squareup.shared.cart.models;

import java.util.Objects;

/**
 * One tax applied to a block of a cart line.
 */
public final class TaxDetail {
  private final String taxId;

  public TaxDetail(String taxId) {
    this.taxId = taxId;
  }

  public String getTaxId() {
    return taxId;
  }

  @Override public boolean equals(Object o) {
    // Equal by tax id alone, so a set of details keeps one per tax.
    return o instanceof TaxDetail && Objects.equals(taxId, ((TaxDetail) o).taxId);
  }

  @Override public int hashCode() {
    return Objects.hashCode(taxId);
  }

  @Override public String toString() {
    return "TaxDetail{taxId=" + taxId + "}";
  }
}
