/*
 * Pairs an adjustment id with the amount of it applied to a single item. Adjustment keeps a list
 * of these as its per-item breakdown. Equality and hashing both use the id and the amount.
 */
package com.squareup.server.payment.value;

import com.squareup.protos.common.Money;
import com.squareup.util.Objects;

/** Represents an adjustment applied to an item.*/
public class ItemizedAdjustment {
  private final String id;
  private final Money applied;

  public ItemizedAdjustment(String id, Money applied) {
    this.id = id;
    this.applied = applied;
  }

  public String getId() {
    return id;
  }

  public Money getApplied() {
    return applied;
  }

  /**
   * Requiring the exact same class means an instance of a subclass is never equal to an
   * ItemizedAdjustment.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ItemizedAdjustment that = (ItemizedAdjustment) o;

    if (!Objects.equal(id, that.id)) return false;
    if (!Objects.equal(applied, that.applied)) return false;

    return true;
  }

  @Override public int hashCode() {
    return Objects.hashCode(id, applied);
  }

  @Override public String toString() {
    return "ItemizedAdjustment{" +
        "applied_money=" + applied +
        ", id='" + id + '\'' +
        '}';
  }
}
