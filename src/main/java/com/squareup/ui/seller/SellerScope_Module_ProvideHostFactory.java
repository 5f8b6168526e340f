/*
 * Exposes the SellerScope.Module.provideHost method as a factory for ConfigureItemHost. get()
 * resolves six providers (Device, Transaction, TransactionComps, TransactionInteractionsLogger,
 * LegacyOrderEntryScreenState and DiningOptionCache) and passes them to the static provideHost.
 * That method calls the module method and rejects a null result. Whether the returned host is new
 * or shared on each call is up to the module method; nothing is cached here.
 */
package com.squareup.ui.seller;

import com.squareup.configure.item.ConfigureItemHost;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionComps;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.util.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SellerScope_Module_ProvideHostFactory implements Factory<ConfigureItemHost> {
  private final Provider<Device> deviceProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionComps> transactionCompsProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<DiningOptionCache> diningOptionCacheProvider;

  /**
   * Providers are stored without null checks and without being resolved, so a broken binding shows
   * up only when get() runs.
   */
  public SellerScope_Module_ProvideHostFactory(Provider<Device> deviceProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionComps> transactionCompsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider) {
    this.deviceProvider = deviceProvider;
    this.transactionProvider = transactionProvider;
    this.transactionCompsProvider = transactionCompsProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.diningOptionCacheProvider = diningOptionCacheProvider;
  }

  @Override
  public ConfigureItemHost get() {
    // All six providers are asked on every call, in argument order, even if the module method
    // ignores some of them; an exception from one prevents the later ones from being resolved.
    return provideHost(deviceProvider.get(), transactionProvider.get(),
        transactionCompsProvider.get(), transactionInteractionsLoggerProvider.get(),
        orderEntryScreenStateProvider.get(), diningOptionCacheProvider.get());
  }

  public static SellerScope_Module_ProvideHostFactory create(Provider<Device> deviceProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionComps> transactionCompsProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider) {
    return new SellerScope_Module_ProvideHostFactory(deviceProvider, transactionProvider,
        transactionCompsProvider, transactionInteractionsLoggerProvider,
        orderEntryScreenStateProvider, diningOptionCacheProvider);
  }

  /**
   * A static path for callers that already hold the six values. get() uses it too, so the null
   * check below covers both routes.
   */
  public static ConfigureItemHost provideHost(Device device, Transaction transaction,
      TransactionComps transactionComps,
      TransactionInteractionsLogger transactionInteractionsLogger,
      LegacyOrderEntryScreenState orderEntryScreenState, DiningOptionCache diningOptionCache) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if
    // SellerScope.Module.provideHost returns null, so this factory never hands out a null
    // ConfigureItemHost.
    return Preconditions.checkNotNullFromProvides(SellerScope.Module.provideHost(device,
        transaction, transactionComps, transactionInteractionsLogger, orderEntryScreenState,
        diningOptionCache));
  }
}
