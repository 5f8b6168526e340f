package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * The taxes the engine applies to one itemization or surcharge.
 */
public interface TaxApplication {
  /** The itemization taxed, or null for a surcharge. */
  ClientServerIds getItemId();

  /** The surcharge taxed, or null for an itemization. */
  ClientServerIds getSurchargeId();

  List<Target> getApplications();

  /** Whether a price-dependent tax rule covers the line, so its taxes change with its price. */
  boolean isPriceDependent();

  /**
   * One tax on a run of units: quantity units starting after offset units of the line.
   */
  final class Target {
    private final String taxId;
    private final BigDecimal quantity;
    private final BigDecimal offset;

    public Target(String taxId, BigDecimal quantity, BigDecimal offset) {
      this.taxId = taxId;
      this.quantity = quantity;
      this.offset = offset;
    }

    public String getTaxId() {
      return taxId;
    }

    public BigDecimal getQuantity() {
      return quantity;
    }

    public BigDecimal getOffset() {
      return offset;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Target)) return false;
      Target that = (Target) o;
      return Objects.equals(taxId, that.taxId)
          && quantity.compareTo(that.quantity) == 0
          && offset.compareTo(that.offset) == 0;
    }

    @Override public int hashCode() {
      return Objects.hash(taxId, quantity.stripTrailingZeros(), offset.stripTrailingZeros());
    }

    @Override public String toString() {
      return "Target{taxId=" + taxId + ", quantity=" + quantity + ", offset=" + offset + "}";
    }
  }
}
