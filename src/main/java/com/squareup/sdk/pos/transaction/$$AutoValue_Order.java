/*
 * Value type for an order's total, tip and tax amounts, created through a nested Builder. The
 * Builder's setters store values, and build checks that all three were set before it constructs
 * the instance. Every field is required, so null is rejected at each stage: the setters, build and
 * the constructor. Equality and hashing cover the three Money values in declaration order.
 */
package com.squareup.sdk.pos.transaction;

/**
 * Immutable implementation of {@link Order}.
 *
 * <p>Use the {@link Builder} to create instances.
 */
abstract class $$AutoValue_Order extends Order {

  private final Money totalMoney;

  private final Money totalTipMoney;

  private final Money totalTaxMoney;

  $$AutoValue_Order(
      final Money totalMoney,
      final Money totalTipMoney,
      final Money totalTaxMoney) {
    if (totalMoney == null) {
      throw new NullPointerException("Null totalMoney");
    } else {
      this.totalMoney = totalMoney;
    }
    if (totalTipMoney == null) {
      throw new NullPointerException("Null totalTipMoney");
    } else {
      this.totalTipMoney = totalTipMoney;
    }
    if (totalTaxMoney == null) {
      throw new NullPointerException("Null totalTaxMoney");
    } else {
      this.totalTaxMoney = totalTaxMoney;
    }
  }

  @Override

  public Money totalMoney() {
    return totalMoney;
  }

  @Override

  public Money totalTipMoney() {
    return totalTipMoney;
  }

  @Override

  public Money totalTaxMoney() {
    return totalTaxMoney;
  }

  @Override
  public String toString() {
    return "Order{"
        + "totalMoney=" + totalMoney + ", "
        + "totalTipMoney=" + totalTipMoney + ", "
        + "totalTaxMoney=" + totalTaxMoney
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Order) {
      Order that = (Order) o;
      // Each Money is compared with its own equals, so the amounts and currency codes must match
      // pair by pair.
      return (this.totalMoney.equals(that.totalMoney()))
           && (this.totalTipMoney.equals(that.totalTipMoney()))
           && (this.totalTaxMoney.equals(that.totalTaxMoney()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.totalMoney.hashCode();
    h *= 1000003;
    h ^= this.totalTipMoney.hashCode();
    h *= 1000003;
    h ^= this.totalTaxMoney.hashCode();
    return h;
  }

  /**
   * Mutable staging area: each field stays null until it is set, and build treats null as a
   * missing property.
   */
  static final class Builder extends Order.Builder {
    private Money totalMoney;
    private Money totalTipMoney;
    private Money totalTaxMoney;
    Builder() {
    }
    @Override
    public Order.Builder totalMoney(Money totalMoney) {
      // Rejecting null here reports the bad argument at the call that passed it, instead of
      // waiting until build.
      if (totalMoney == null) {
        throw new NullPointerException("Null totalMoney");
      }
      this.totalMoney = totalMoney;
      return this;
    }
    @Override
    public Order.Builder totalTipMoney(Money totalTipMoney) {
      if (totalTipMoney == null) {
        throw new NullPointerException("Null totalTipMoney");
      }
      this.totalTipMoney = totalTipMoney;
      return this;
    }
    @Override
    public Order.Builder totalTaxMoney(Money totalTaxMoney) {
      if (totalTaxMoney == null) {
        throw new NullPointerException("Null totalTaxMoney");
      }
      this.totalTaxMoney = totalTaxMoney;
      return this;
    }
    @Override
    public Order build() {
      // Collects every missing name before throwing, so one failure lists them all; with only
      // totalMoney set the message is "Missing required properties: totalTipMoney totalTaxMoney".
      String missing = "";
      if (totalMoney == null) {
        missing += " totalMoney";
      }
      if (totalTipMoney == null) {
        missing += " totalTipMoney";
      }
      if (totalTaxMoney == null) {
        missing += " totalTaxMoney";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's state is not cleared, so calling build again yields another, equal order.
      return new AutoValue_Order(
          this.totalMoney,
          this.totalTipMoney,
          this.totalTaxMoney);
    }
  }

}
