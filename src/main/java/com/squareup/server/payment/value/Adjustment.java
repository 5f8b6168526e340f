/*
 * Holds one adjustment's values together with the per-item adjustments it breaks down into, as a
 * value object whose constructor only stores what it is given. Reads of the inclusion type go
 * through a getter that turns null into ADDITIVE, and equals and hashCode use that getter. So an
 * adjustment with no inclusion type is equal to an otherwise identical ADDITIVE one. The child
 * adjustments play no part in equality, hashing or toString.
 */
package com.squareup.server.payment.value;

import com.squareup.api.items.Fee;
import com.squareup.protos.common.Money;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;

import java.util.List;

/** Represents an adjustment with its applied amount and itemized child adjustments. */
public class Adjustment {
  private final String id;
  private final String type;
  private final String typeId;
  private final Money applied;
  private final int calculationPhase;
  private final Fee.InclusionType inclusionType;
  private final String name;
  private final Percentage percentage;
  private final Money amount;
  private final String couponToken;

  /**
   * The list reference is kept as given, so changes the caller later makes through that list show
   * up here.
   */
  private final List<ItemizedAdjustment> childAdjustments;

  public Adjustment(String id, String type, String typeId, Money applied,
      int calculationPhase, Fee.InclusionType inclusionType, String name,
      Percentage percentage, Money amount, List<ItemizedAdjustment> childAdjustments,
      String couponToken) {
    this.applied = applied;
    this.childAdjustments = childAdjustments;
    this.calculationPhase = calculationPhase;
    this.id = id;
    this.inclusionType = inclusionType;
    this.name = name;
    this.percentage = percentage;
    this.amount = amount;
    this.type = type;
    this.typeId = typeId;
    this.couponToken = couponToken;
  }

  public String getId() {
    return id;
  }

  /**
   * Because equals and hashCode call this getter rather than reading the field, a null inclusion
   * type and ADDITIVE count as the same value.
   */
  public Fee.InclusionType getInclusionType() {
    if (inclusionType != null) {
      return inclusionType;
    } else {
      // A missing inclusion type falls back to ADDITIVE.
      if (inclusionType == Fee.InclusionType.INCLUSIVE) {
        return Fee.InclusionType.INCLUSIVE;
      } else {
        return Fee.InclusionType.ADDITIVE;
      }
    }
  }

  /**
   * Returns the stored value with no fallback, so unlike getInclusionType this can return null.
   */
  @Deprecated
  public Fee.InclusionType getRawInclusionType() {
    return inclusionType;
  }

  public String getType() {
    return type;
  }

  public Money getApplied() {
    return applied;
  }

  public String getName() {
    return name;
  }

  public Percentage getPercentage() {
    return percentage;
  }

  public String getTypeId() {
    return typeId;
  }

  public int getCalculationPhase() {
    return calculationPhase;
  }

  public Money getAmount() {
    return amount;
  }

  public String getCouponToken() {
    return couponToken;
  }

  public List<ItemizedAdjustment> getChildAdjustments() {
    return childAdjustments;
  }

  /**
   * Compares ten fields and leaves out childAdjustments, so two adjustments whose per-item
   * breakdowns differ can still be equal. Requiring the exact same class means an instance of a
   * subclass is never equal to a plain Adjustment.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Adjustment that = (Adjustment) o;

    if (!Objects.equal(applied, that.applied)) return false;
    if (!Objects.equal(calculationPhase, that.calculationPhase)) return false;
    if (!Objects.equal(id, that.id)) return false;
    if (!Objects.equal(getInclusionType(), that.getInclusionType())) return false;
    if (!Objects.equal(name, that.name)) return false;
    if (!Objects.equal(percentage, that.percentage)) return false;
    if (!Objects.equal(amount, that.amount)) return false;
    if (!Objects.equal(type, that.type)) return false;
    if (!Objects.equal(typeId, that.typeId)) return false;
    if (!Objects.equal(couponToken, that.couponToken)) return false;

    return true;
  }

  /**
   * Hashes every field equals compares except amount. Equal objects agree on all of these fields,
   * so they still produce equal hashes.
   */
  @Override public int hashCode() {
    return Objects.hashCode(applied, calculationPhase, id, getInclusionType(), name, percentage, type,
        typeId, couponToken);
  }

  /**
   * Prints the raw inclusion type, so a missing value shows as null here even though equality
   * treats it as ADDITIVE. The amount and child adjustments are not printed.
   */
  @Override public String toString() {
    return "Adjustment{" +
        "applied_money=" + applied +
        ", calculation_phase=" + calculationPhase +
        ", id='" + id + '\'' +
        ", inclusion_type=" + inclusionType +
        ", name='" + name + '\'' +
        ", percentage=" + percentage +
        ", type='" + type + '\'' +
        ", type_id='" + typeId + '\'' +
        ", coupon_token=" + couponToken +
        '}';
  }
}
