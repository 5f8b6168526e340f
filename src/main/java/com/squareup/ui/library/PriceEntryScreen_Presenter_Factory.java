/*
 * Creates PriceEntryScreen.Presenter instances for Dagger from twelve providers. Each get() call
 * pulls one value from every provider and passes them, in a fixed order, to newInstance, which
 * calls the presenter constructor directly. The only state is the providers themselves, and
 * nothing is cached here. Whether two presenters share a Device, Transaction or other dependency
 * therefore depends on how each provider is scoped, not on this factory. create() is the static
 * way to build the factory, and newInstance skips providers for callers that already hold the
 * dependencies.
 */
package com.squareup.ui.library;

import android.os.Vibrator;

import com.squareup.BundleKey;
import com.squareup.configure.item.WorkingItem;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory can produce any number of presenters, since get() constructs a new one on every
 * call.
 */
public final class PriceEntryScreen_Presenter_Factory implements Factory<PriceEntryScreen.Presenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<CurrencyCode> currencyProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<PriceEntryScreenRunner> priceEntryScreenRunnerProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Supplies the typed BundleKey for WorkingItem that is handed to the presenter unchanged.
   */
  private final Provider<BundleKey<WorkingItem>> workingItemBundleKeyProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs; a provider that fails will fail at get(), not here.
   */
  public PriceEntryScreen_Presenter_Factory(Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider, Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<PriceEntryScreenRunner> priceEntryScreenRunnerProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Transaction> transactionProvider,
      Provider<BundleKey<WorkingItem>> workingItemBundleKeyProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.actionBarProvider = actionBarProvider;
    this.currencyProvider = currencyProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.priceEntryScreenRunnerProvider = priceEntryScreenRunnerProvider;
    this.vibratorProvider = vibratorProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.transactionProvider = transactionProvider;
    this.workingItemBundleKeyProvider = workingItemBundleKeyProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public PriceEntryScreen.Presenter get() {
    // Calls the providers left to right in constructor order. All twelve parameter types differ,
    // so passing two values in swapped positions would not compile.
    return newInstance(deviceProvider.get(), resProvider.get(), actionBarProvider.get(), currencyProvider.get(), perUnitFormatterProvider.get(), priceEntryScreenRunnerProvider.get(), vibratorProvider.get(), orderEntryScreenStateProvider.get(), transactionInteractionsLoggerProvider.get(), transactionProvider.get(), workingItemBundleKeyProvider.get(), tutorialCoreProvider.get());
  }

  /**
   * Does the same as the public constructor and takes the providers in the same order, which must
   * match the order newInstance and the presenter constructor expect.
   */
  public static PriceEntryScreen_Presenter_Factory create(Provider<Device> deviceProvider,
      Provider<Res> resProvider, Provider<MarinActionBar> actionBarProvider,
      Provider<CurrencyCode> currencyProvider, Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<PriceEntryScreenRunner> priceEntryScreenRunnerProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Transaction> transactionProvider,
      Provider<BundleKey<WorkingItem>> workingItemBundleKeyProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new PriceEntryScreen_Presenter_Factory(deviceProvider, resProvider, actionBarProvider, currencyProvider, perUnitFormatterProvider, priceEntryScreenRunnerProvider, vibratorProvider, orderEntryScreenStateProvider, transactionInteractionsLoggerProvider, transactionProvider, workingItemBundleKeyProvider, tutorialCoreProvider);
  }

  /**
   * Does no injection, caching or null checks. Each argument, including a null one, reaches the
   * presenter constructor as given.
   */
  public static PriceEntryScreen.Presenter newInstance(Device device, Res res,
      MarinActionBar actionBar, CurrencyCode currency, PerUnitFormatter perUnitFormatter,
      PriceEntryScreenRunner priceEntryScreenRunner, Vibrator vibrator,
      LegacyOrderEntryScreenState orderEntryScreenState,
      TransactionInteractionsLogger transactionInteractionsLogger, Transaction transaction,
      BundleKey<WorkingItem> workingItemBundleKey, TutorialCore tutorialCore) {
    return new PriceEntryScreen.Presenter(device, res, actionBar, currency, perUnitFormatter, priceEntryScreenRunner, vibrator, orderEntryScreenState, transactionInteractionsLogger, transaction, workingItemBundleKey, tutorialCore);
  }
}
