/*
 * Dagger factory for DiningOptionViewPagerPresenter. It holds one Provider per constructor
 * argument, and each get asks every provider for a value and builds a new presenter through
 * newInstance. create wraps the given providers in a factory, and newInstance calls the
 * constructor directly.
 */
package com.squareup.ui.cart;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.DiningOptionCache;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class DiningOptionViewPagerPresenter_Factory implements Factory<DiningOptionViewPagerPresenter> {
  /**
   * One provider per presenter constructor parameter, in constructor order.
   */
  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<DiningOptionCache> diningOptionCacheProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Analytics> analyticsProvider;

  public DiningOptionViewPagerPresenter_Factory(Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider,
      Provider<Locale> localeProvider,
      Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.diningOptionCacheProvider = diningOptionCacheProvider;
    this.localeProvider = localeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DiningOptionViewPagerPresenter get() {
    // Each call builds a separate presenter; whether the arguments are shared between calls
    // depends on how the providers are scoped.
    return newInstance(busProvider.get(), transactionProvider.get(), diningOptionCacheProvider.get(), localeProvider.get(), analyticsProvider.get());
  }

  public static DiningOptionViewPagerPresenter_Factory create(Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider,
      Provider<Locale> localeProvider,
      Provider<Analytics> analyticsProvider) {
    return new DiningOptionViewPagerPresenter_Factory(busProvider, transactionProvider, diningOptionCacheProvider, localeProvider, analyticsProvider);
  }

  public static DiningOptionViewPagerPresenter newInstance(BadBus bus, Transaction transaction,
      DiningOptionCache diningOptionCache, Locale locale, Analytics analytics) {
    // Public and static so callers can build a presenter from ready values without going through
    // providers.
    return new DiningOptionViewPagerPresenter(bus, transaction, diningOptionCache, locale, analytics);
  }
}
