/*
 * Supplies BuyerActionBarTextCreator instances for Dagger. get() takes a BuyerAmountText from the
 * stored provider on every call and passes it to the constructor, so each call builds a new
 * creator. create wraps a provider, and newInstance builds a creator directly from a given value.
 */
package com.squareup.ui.buyer.actionbar;

import com.squareup.util.BuyerAmountText;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerActionBarTextCreator_Factory implements Factory<BuyerActionBarTextCreator> {
  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  public BuyerActionBarTextCreator_Factory(Provider<BuyerAmountText> buyerAmountTextProvider) {
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override
  public BuyerActionBarTextCreator get() {
    return newInstance(buyerAmountTextProvider.get());
  }

  public static BuyerActionBarTextCreator_Factory create(
      Provider<BuyerAmountText> buyerAmountTextProvider) {
    return new BuyerActionBarTextCreator_Factory(buyerAmountTextProvider);
  }

  public static BuyerActionBarTextCreator newInstance(
      BuyerAmountText buyerAmountText) {
    return new BuyerActionBarTextCreator(buyerAmountText);
  }
}
