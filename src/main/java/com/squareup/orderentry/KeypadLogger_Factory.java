/*
 * Builds KeypadLogger instances from three providers (analytics, transaction and order entry
 * pages). get pulls one value from each provider on every call and passes them in constructor
 * order to newInstance. newInstance is static, so code already holding the three values can build
 * a logger without providers.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.payment.Transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeypadLogger_Factory implements Factory<KeypadLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<LegacyOrderEntryPages> orderEntryPagesProvider;

  public KeypadLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.transactionProvider = transactionProvider;
    this.orderEntryPagesProvider = orderEntryPagesProvider;
  }

  @Override
  public KeypadLogger get() {
    // The providers are read here rather than in the constructor, so each call reflects whatever
    // they supply at that moment.
    return newInstance(analyticsProvider.get(), transactionProvider.get(), orderEntryPagesProvider.get());
  }

  public static KeypadLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Transaction> transactionProvider,
      Provider<LegacyOrderEntryPages> orderEntryPagesProvider) {
    return new KeypadLogger_Factory(analyticsProvider, transactionProvider, orderEntryPagesProvider);
  }

  public static KeypadLogger newInstance(Analytics analytics, Transaction transaction,
      LegacyOrderEntryPages orderEntryPages) {
    return new KeypadLogger(analytics, transaction, orderEntryPages);
  }
}
