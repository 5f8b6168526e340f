/*
 * Builds CartContainerScreen.Presenter for dependency injection. It holds one Provider per
 * presenter constructor argument. Each get() pulls a value from every provider and passes them, in
 * the constructor's order, to newInstance. create is a static alternative to the constructor.
 * newInstance builds a presenter from values already in hand, with no providers involved.
 */
package com.squareup.ui.cart;

import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.cart.menu.CartMenuDropDownPresenter;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartContainerScreen_Presenter_Factory
    implements Factory<CartContainerScreen.Presenter> {
  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<CartMenuDropDownPresenter> cartDropDownPresenterProvider;

  private final Provider<CartScreenFinisher.Phone> phoneCartScreenFinisherProvider;

  /**
   * Feeds only the presenter constructor's barcode lambda; the presenter keeps no field for it.
   */
  private final Provider<SellerScopeRunner> sellerScopeRunnerProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<TopScreenChecker> topScreenCheckerProvider;

  /**
   * Only stores the providers and calls none of them. Dependencies are resolved later, once per
   * get().
   */
  public CartContainerScreen_Presenter_Factory(Provider<MarinActionBar> actionBarProvider,
      Provider<BadBus> badBusProvider, Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<CartMenuDropDownPresenter> cartDropDownPresenterProvider,
      Provider<CartScreenFinisher.Phone> phoneCartScreenFinisherProvider,
      Provider<SellerScopeRunner> sellerScopeRunnerProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider) {
    this.actionBarProvider = actionBarProvider;
    this.badBusProvider = badBusProvider;
    this.transactionProvider = transactionProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.cartDropDownPresenterProvider = cartDropDownPresenterProvider;
    this.phoneCartScreenFinisherProvider = phoneCartScreenFinisherProvider;
    this.sellerScopeRunnerProvider = sellerScopeRunnerProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.topScreenCheckerProvider = topScreenCheckerProvider;
  }

  /**
   * Every call asks all eleven providers again. Whether callers get a fresh presenter or a shared
   * one depends on how the providers and this factory are scoped, not on this method.
   */
  @Override
  public CartContainerScreen.Presenter get() {
    return newInstance(actionBarProvider.get(),
        badBusProvider.get(),
        transactionProvider.get(),
        moneyFormatterProvider.get(),
        resProvider.get(),
        transactionInteractionsLoggerProvider.get(),
        cartDropDownPresenterProvider.get(),
        phoneCartScreenFinisherProvider.get(),
        sellerScopeRunnerProvider.get(),
        barcodeScannerTrackerProvider.get(),
        topScreenCheckerProvider.get());
  }

  /**
   * Same as the constructor. It gives callers a static entry point that returns the concrete
   * factory type.
   */
  public static CartContainerScreen_Presenter_Factory create(
      Provider<MarinActionBar> actionBarProvider, Provider<BadBus> badBusProvider,
      Provider<Transaction> transactionProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<CartMenuDropDownPresenter> cartDropDownPresenterProvider,
      Provider<CartScreenFinisher.Phone> phoneCartScreenFinisherProvider,
      Provider<SellerScopeRunner> sellerScopeRunnerProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider) {
    return new CartContainerScreen_Presenter_Factory(actionBarProvider,
        badBusProvider,
        transactionProvider,
        moneyFormatterProvider,
        resProvider,
        transactionInteractionsLoggerProvider,
        cartDropDownPresenterProvider,
        phoneCartScreenFinisherProvider,
        sellerScopeRunnerProvider,
        barcodeScannerTrackerProvider,
        topScreenCheckerProvider);
  }

  /**
   * The arguments go to the constructor in its own order: action bar, bus, transaction, money
   * formatter, res, logger, drop-down presenter, phone finisher, seller scope runner, scanner
   * tracker and top-screen checker. If the constructor's parameter list changes, this method and
   * get() must change with it.
   */
  public static CartContainerScreen.Presenter newInstance(MarinActionBar actionBar,
      BadBus badBus, Transaction transaction, Formatter<Money> moneyFormatter, Res res,
      TransactionInteractionsLogger transactionInteractionsLogger,
      CartMenuDropDownPresenter cartDropDownPresenter,
      CartScreenFinisher.Phone phoneCartScreenFinisher, SellerScopeRunner sellerScopeRunner,
      BarcodeScannerTracker barcodeScannerTracker, TopScreenChecker topScreenChecker) {
    return new CartContainerScreen.Presenter(actionBar,
        badBus,
        transaction,
        moneyFormatter,
        res,
        transactionInteractionsLogger,
        cartDropDownPresenter,
        phoneCartScreenFinisher,
        sellerScopeRunner,
        barcodeScannerTracker,
        topScreenChecker);
  }
}
