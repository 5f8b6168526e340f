package com.squareup.configure.item;

import com.squareup.protos.common.Money;

import javax.inject.Inject;

/** Takes any amount that is not negative: a zero price is a valid item amount. */
public class AtLeastZeroAmountValidator implements ConfigureItemDetailScreen.ItemAmountValidator {
  @Inject public AtLeastZeroAmountValidator() {
  }

  @Override public boolean isValid(Money amount) {
    return amount != null && amount.amount != null && amount.amount >= 0;
  }
}
