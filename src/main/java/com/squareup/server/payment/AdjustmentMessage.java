/*
 * Holds one applied adjustment in message form. The applied amount is kept both as Money and as
 * separate cents and currency fields, and the configured amount both as Money and as optional
 * cents. The constructor derives these duplicate fields and the included_in_price flag from its
 * arguments, so they agree for any instance built through it. getInclusionType resolves the
 * effective inclusion type, and equals and hashCode compare through it rather than through the raw
 * field.
 */
package com.squareup.server.payment;

import com.squareup.api.items.Fee;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;

import java.util.List;

public class AdjustmentMessage {
  public final String id;
  public final String type;
  public final String type_id;
  public final String coupon_token;
  public final Money applied_money;
  public final int calculation_phase;
  /**
   * May be null, in which case getInclusionType falls back to included_in_price.
   */
  private final Fee.InclusionType inclusion_type;
  private final boolean included_in_price;
  public final String name;
  public final Percentage percentage;
  public final Money amount_money;
  /**
   * Null whenever amount_money is null.
   */
  private final Long amount_cents;
  public final List<ItemizedAdjustmentMessage> child_adjustments;
  private final long applied_amount_cents;
  private final CurrencyCode currency_code;

  public AdjustmentMessage(String id,
      String type,
      String typeId,
      Money appliedMoney,
      int calculationPhase,
      Fee.InclusionType inclusionType,
      String name,
      Percentage percentage,
      Money amountMoney,
      List<ItemizedAdjustmentMessage> childAdjustments,
      String couponToken) {
    this.applied_money = appliedMoney;
    this.child_adjustments = childAdjustments;
    // appliedMoney must be non-null: its amount and currency are read here, and a null argument
    // throws NullPointerException.
    this.applied_amount_cents = appliedMoney.amount;
    this.currency_code = appliedMoney.currency_code;
    this.calculation_phase = calculationPhase;
    this.id = id;
    this.inclusion_type = inclusionType;
    // True only for INCLUSIVE; a null or ADDITIVE type gives false.
    this.included_in_price = inclusionType == Fee.InclusionType.INCLUSIVE;
    this.name = name;
    this.percentage = percentage;
    this.amount_money = amountMoney;
    this.amount_cents = amountMoney == null ? null : amountMoney.amount;
    this.type = type;
    this.type_id = typeId;
    this.coupon_token = couponToken;
  }

  public String getId() {
    return id;
  }

  /**
   * Example: inclusion_type null with included_in_price true returns INCLUSIVE, and inclusion_type
   * null with included_in_price false returns ADDITIVE.
   */
  public Fee.InclusionType getInclusionType() {
    return inclusion_type != null ? inclusion_type
        : included_in_price ? Fee.InclusionType.INCLUSIVE : Fee.InclusionType.ADDITIVE;
  }

  public String getType() {
    return type;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AdjustmentMessage that = (AdjustmentMessage) o;

    // Two messages are equal only if every listed field matches. child_adjustments is not
    // compared, so messages that differ only in their children are equal.
    return !(!Objects.equal(applied_money, that.applied_money)
        || !Objects.equal(applied_amount_cents, that.applied_amount_cents)
        || !Objects.equal(currency_code, that.currency_code)
        || !Objects.equal(calculation_phase, that.calculation_phase)
        || !Objects.equal(id, that.id)
        || !Objects.equal(getInclusionType(), that.getInclusionType())
        || !Objects.equal(name, that.name)
        || !Objects.equal(percentage, that.percentage)
        || !Objects.equal(amount_money, that.amount_money)
        || !Objects.equal(amount_cents, that.amount_cents)
        || !Objects.equal(type, that.type)
        || !Objects.equal(type_id, that.type_id)
        || !Objects.equal(coupon_token, that.coupon_token));
  }

  /**
   * Hashes a subset of the fields that equals compares (amount_money and amount_cents are left
   * out), so equal objects still hash alike.
   */
  @Override public int hashCode() {
    return Objects.hashCode(applied_money, applied_amount_cents, currency_code, calculation_phase,
        id, getInclusionType(), name, percentage, type, type_id, coupon_token);
  }

  /**
   * Prints the raw inclusion_type, which can be null even when getInclusionType would return a
   * value. Child adjustments and the configured amount are not shown.
   */
  @Override public String toString() {
    return "Adjustment{" +
        "applied_money=" + applied_money +
        ", calculation_phase=" + calculation_phase +
        ", id='" + id + '\'' +
        ", inclusion_type=" + inclusion_type +
        ", name='" + name + '\'' +
        ", percentage=" + percentage +
        ", type='" + type + '\'' +
        ", type_id='" + type_id + '\'' +
        ", applied_amount_cents=" + applied_amount_cents +
        ", currency_code=" + currency_code +
        ", included_in_price=" + included_in_price +
        ", coupon_token=" + coupon_token +
        '}';
  }
}
