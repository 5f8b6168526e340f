/*
 * Supplies the BaseCardTender binding of PartialAuthWarningScreen.Module. Each get() reads the
 * current Transaction from its provider and delegates to the module's static method, so the tender
 * is looked up again on every call. The static provideLastAddedTender passes the module's result
 * through Preconditions.checkNotNullFromProvides, which throws on a null result instead of
 * injecting it.
 */
package com.squareup.ui.buyer.partialauth;

import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartialAuthWarningScreen_Module_ProvideLastAddedTenderFactory implements Factory<BaseCardTender> {
  private final Provider<Transaction> transactionProvider;

  public PartialAuthWarningScreen_Module_ProvideLastAddedTenderFactory(Provider<Transaction> transactionProvider) {
    this.transactionProvider = transactionProvider;
  }

  @Override
  public BaseCardTender get() {
    return provideLastAddedTender(transactionProvider.get());
  }

  public static PartialAuthWarningScreen_Module_ProvideLastAddedTenderFactory create(Provider<Transaction> transactionProvider) {
    return new PartialAuthWarningScreen_Module_ProvideLastAddedTenderFactory(transactionProvider);
  }

  public static BaseCardTender provideLastAddedTender(Transaction transaction) {
    return Preconditions.checkNotNullFromProvides(PartialAuthWarningScreen.Module.provideLastAddedTender(transaction));
  }
}
