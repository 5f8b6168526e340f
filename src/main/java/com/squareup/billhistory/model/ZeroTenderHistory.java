/*
 * Models a tender for a zero-amount payment. Its builder rejects any nonzero amount and fixes the
 * type to ZERO_AMOUNT, and getReceiptTenderName always returns null.
 */
package com.squareup.billhistory.model;

import com.squareup.protos.common.Money;
import com.squareup.util.Res;

/** A tender for a $0 payment. */
public class ZeroTenderHistory extends TenderHistory {

  private ZeroTenderHistory(ZeroTenderHistory.Builder builder) {
    super(builder);
  }

  @Override public ZeroTenderHistory.Builder buildUpon() {
    return new ZeroTenderHistory.Builder().from(this);
  }

  @Override public String getReceiptTenderName(Res res) {
    // Zero tenders don't show up in receipts.
    return null;
  }

  public static class Builder
      extends TenderHistory.Builder<ZeroTenderHistory, ZeroTenderHistory.Builder> {

    public Builder() {
      super(TenderHistory.Type.ZERO_AMOUNT);
    }

    @Override
    public ZeroTenderHistory.Builder amount(Money amount) {
      // Only the numeric amount is checked, not the currency: an amount of 0 passes and an amount
      // of 150 throws. A null Money would throw NullPointerException here.
      if (amount.amount != 0L) {
        throw new IllegalArgumentException(
            ZeroTenderHistory.class.getSimpleName() + " amount must be $0");
      }
      return super.amount(amount);
    }

    @Override public ZeroTenderHistory build() {
      return new ZeroTenderHistory(this);
    }
  }
}
