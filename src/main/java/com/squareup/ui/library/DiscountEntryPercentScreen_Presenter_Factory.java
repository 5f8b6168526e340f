/*
 * Builds DiscountEntryPercentScreen.Presenter instances from one Provider per constructor
 * dependency. create wraps the ten providers in a factory. get asks every provider for its current
 * value and hands the values to newInstance, and newInstance calls the Presenter constructor
 * directly. Each call to get therefore returns a new Presenter, while whether its dependencies are
 * shared between presenters depends on what each provider returns. The factory keeps no state
 * beyond the provider references it received.
 */
package com.squareup.ui.library;

import android.os.Vibrator;

import com.squareup.BundleKey;
import com.squareup.configure.item.WorkingDiscount;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.Employee;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountEntryPercentScreen_Presenter_Factory
    implements Factory<DiscountEntryPercentScreen.Presenter> {
  /**
   * Each provider field matches one Presenter constructor parameter, and they are declared in the
   * same order as those parameters.
   */
  private final Provider<Res> resProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<BundleKey<WorkingDiscount>> workingDiscountBundleKeyProvider;

  private final Provider<BundleKey<Employee>> authorizingEmployeeBundleKeyProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The providers are only stored here; none of them is asked for a value until get runs.
   */
  public DiscountEntryPercentScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Transaction> transactionProvider,
      Provider<BundleKey<WorkingDiscount>> workingDiscountBundleKeyProvider,
      Provider<BundleKey<Employee>> authorizingEmployeeBundleKeyProvider,
      Provider<Features> featuresProvider) {
    this.resProvider = resProvider;
    this.actionBarProvider = actionBarProvider;
    this.discountEntryScreenRunnerProvider = discountEntryScreenRunnerProvider;
    this.vibratorProvider = vibratorProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.transactionProvider = transactionProvider;
    this.workingDiscountBundleKeyProvider = workingDiscountBundleKeyProvider;
    this.authorizingEmployeeBundleKeyProvider = authorizingEmployeeBundleKeyProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DiscountEntryPercentScreen.Presenter get() {
    // Resolves the providers in constructor order: res, action bar, runner, vibrator, order entry
    // state, logger, transaction, the two bundle keys, and features. Reordering these arguments
    // would silently pass values of the same type into the wrong parameter only where types match,
    // so the order must stay aligned with newInstance.
    return newInstance(resProvider.get(), actionBarProvider.get(), discountEntryScreenRunnerProvider.get(), vibratorProvider.get(), orderEntryScreenStateProvider.get(), transactionInteractionsLoggerProvider.get(), transactionProvider.get(), workingDiscountBundleKeyProvider.get(), authorizingEmployeeBundleKeyProvider.get(), featuresProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same ten providers.
   */
  public static DiscountEntryPercentScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<MarinActionBar> actionBarProvider,
      Provider<DiscountEntryScreenRunner> discountEntryScreenRunnerProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<Transaction> transactionProvider,
      Provider<BundleKey<WorkingDiscount>> workingDiscountBundleKeyProvider,
      Provider<BundleKey<Employee>> authorizingEmployeeBundleKeyProvider,
      Provider<Features> featuresProvider) {
    return new DiscountEntryPercentScreen_Presenter_Factory(resProvider, actionBarProvider, discountEntryScreenRunnerProvider, vibratorProvider, orderEntryScreenStateProvider, transactionInteractionsLoggerProvider, transactionProvider, workingDiscountBundleKeyProvider, authorizingEmployeeBundleKeyProvider, featuresProvider);
  }

  /**
   * Builds a Presenter from already resolved values without touching any provider. It can reach
   * the package-private Presenter constructor because it lives in the same package.
   */
  public static DiscountEntryPercentScreen.Presenter newInstance(Res res, MarinActionBar actionBar,
      DiscountEntryScreenRunner discountEntryScreenRunner, Vibrator vibrator,
      LegacyOrderEntryScreenState orderEntryScreenState,
      TransactionInteractionsLogger transactionInteractionsLogger, Transaction transaction,
      BundleKey<WorkingDiscount> workingDiscountBundleKey,
      BundleKey<Employee> authorizingEmployeeBundleKey, Features features) {
    return new DiscountEntryPercentScreen.Presenter(res, actionBar, discountEntryScreenRunner, vibrator, orderEntryScreenState, transactionInteractionsLogger, transaction, workingDiscountBundleKey, authorizingEmployeeBundleKey, features);
  }
}
