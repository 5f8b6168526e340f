/*
 * Holds one block of tax application: a non-negative offset, a positive quantity, and the tax ids
 * and tax details that apply to it. The constructor rejects an out-of-range offset or quantity
 * with IllegalArgumentException, while the two sets are stored as given and the getters return
 * those same references.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.cart.models.TaxDetail;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Defines tax application on a
 * cart, via quantity, offset and
 * taxIds.
 */
public class TaxApplicationBlock {
  private final BigDecimal offset;
  private final BigDecimal quantity;
  private final Set<String> taxIds;
  private final Set<TaxDetail> taxDetails;

  public TaxApplicationBlock(BigDecimal offset, BigDecimal quantity, Set<String> taxIds,
                             Set<TaxDetail> taxDetails) {
    // Zero is a valid offset; only null or negative values are rejected.
    if (offset == null || offset.compareTo(BigDecimal.ZERO) < 0) {
      throw new IllegalArgumentException("Offset must be non-negative");
    }
    this.offset = offset;

    // Unlike the offset, zero is rejected here, so every block covers some amount.
    if (quantity == null || quantity.compareTo(BigDecimal.ZERO) <= 0) {
      throw new IllegalArgumentException("Quantity must be positive");
    }
    this.quantity = quantity;

    // The sets are kept by reference, so later changes by the caller show through the getters.
    this.taxIds = taxIds;
    this.taxDetails = taxDetails;
  }

  /**
   * @return the offset, non-negative.
   */
  public BigDecimal getOffset() {
    return offset;
  }

  /**
   * @return the quantity, must be positive.
   */
  public BigDecimal getQuantity() {
    return quantity;
  }

  /**
   * @return the set of applicable tax Ids.
   */
  public Set<String> getTaxIds() {
    return taxIds;
  }

  /**
   * @return the tax details of this block.
   */
  public Set<TaxDetail> getTaxDetails() {
    return taxDetails;
  }

  /**
   * Produces text such as ApplicationBlock{offset=0, quantity=2, Tax t1, Tax t2, <detail>, } with
   * ", " after every part, including the last one before the brace; tax ids get a "Tax " prefix,
   * while details use their own toString.
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ApplicationBlock{");

    builder.append("offset=");
    builder.append(this.offset);
    builder.append(", ");

    builder.append("quantity=");
    builder.append(this.quantity);
    builder.append(", ");

    for (String taxId : this.taxIds) {
      builder.append("Tax ");
      builder.append(taxId);
      builder.append(", ");
    }

    for (TaxDetail taxDetail : this.taxDetails) {
      builder.append(taxDetail);
      builder.append(", ");
    }

    builder.append("}");

    return builder.toString();
  }
}
