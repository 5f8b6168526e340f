package com.squareup.quantity;

import java.math.BigDecimal;

/**
 * A quantity that may have decimal places (2.5 kg), as itemizations send it. Equal when the
 * numbers are equal whatever their scale, so 2.50 equals 2.5.
 */
public final class DecimalQuantity {
  private final BigDecimal value;

  private DecimalQuantity(BigDecimal value) {
    this.value = value;
  }

  /** Null for a null value. */
  public static DecimalQuantity of(BigDecimal value) {
    return value == null ? null : new DecimalQuantity(value);
  }

  public static DecimalQuantity of(int value) {
    return new DecimalQuantity(BigDecimal.valueOf(value));
  }

  public BigDecimal asBigDecimal() {
    return value;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DecimalQuantity)) return false;
    return value.compareTo(((DecimalQuantity) o).value) == 0;
  }

  @Override public int hashCode() {
    return value.stripTrailingZeros().hashCode();
  }

  @Override public String toString() {
    return value.toPlainString();
  }
}
