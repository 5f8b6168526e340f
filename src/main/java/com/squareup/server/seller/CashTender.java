package com.squareup.server.seller;

import com.squareup.protos.common.Money;
import com.squareup.util.Objects;

/** kind of a payment: cash tender */
public class CashTender {

  /** The amount of change that we returned to the customer. */
  public final Money change_money;

  /**
   * change_money is stored as given and may be null.
   */
  public CashTender(Money change_money) {
    this.change_money = change_money;
  }

  /**
   * Equality depends only on change_money, and null equals null.
   */
  @Override public boolean equals(Object other) {
    if (other == null || !(other instanceof CashTender)) {
      return false;
    }

    CashTender that = (CashTender) other;
    return Objects.equal(this.change_money, that.change_money);
  }

  @Override public int hashCode() {
    return Objects.hashCode(change_money);
  }

}
