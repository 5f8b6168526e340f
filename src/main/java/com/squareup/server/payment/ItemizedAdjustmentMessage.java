/*
 * Carries one adjustment applied to a line item as an id plus a Money amount. The constructor also
 * copies the amount and currency into flat fields. equals and hashCode cover all four fields,
 * while toString shows only the id and the Money.
 */
package com.squareup.server.payment;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.Objects;

public class ItemizedAdjustmentMessage {
  public final String id;
  public final Money applied_money;
  private final long applied_amount_cents;
  private final CurrencyCode currency_code;

  public ItemizedAdjustmentMessage(String id, Money appliedMoney) {
    this.id = id;
    this.applied_money = appliedMoney;
    // appliedMoney is dereferenced here, so passing null throws NullPointerException.
    this.applied_amount_cents = appliedMoney.amount;
    this.currency_code = appliedMoney.currency_code;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ItemizedAdjustmentMessage that = (ItemizedAdjustmentMessage) o;

    return
        Objects.equal(id, that.id) &&
        Objects.equal(applied_money, that.applied_money) &&
        Objects.equal(applied_amount_cents, that.applied_amount_cents) &&
        Objects.equal(currency_code, that.currency_code);
  }

  @Override public int hashCode() {
    return Objects.hashCode(id, applied_money, applied_amount_cents, currency_code);
  }

  @Override public String toString() {
    return "ItemizedAdjustment{" +
        "applied_money=" + applied_money +
        ", id='" + id + '\'' +
        '}';
  }
}
