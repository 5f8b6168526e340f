/*
 * Builds CartDiscountsScreen.Presenter for dependency injection. It holds one Provider per
 * constructor argument, and each get() pulls a value from every provider and passes them, in the
 * constructor's order, to newInstance. create is a static alternative to the constructor.
 * newInstance builds a presenter directly from values already in hand.
 */
package com.squareup.ui.cart;

import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDiscountsScreen_Presenter_Factory
    implements Factory<CartDiscountsScreen.Presenter> {
  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<CartFeesModel.Session> cartEditorProvider;

  private final Provider<CartScreenRunner> cartScreenRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<DiscountFormatter> discountFormatterProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  /**
   * Only stores the six providers; none is called until get().
   */
  public CartDiscountsScreen_Presenter_Factory(Provider<MarinActionBar> actionBarProvider,
      Provider<CartFeesModel.Session> cartEditorProvider,
      Provider<CartScreenRunner> cartScreenRunnerProvider, Provider<Res> resProvider,
      Provider<DiscountFormatter> discountFormatterProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider) {
    this.actionBarProvider = actionBarProvider;
    this.cartEditorProvider = cartEditorProvider;
    this.cartScreenRunnerProvider = cartScreenRunnerProvider;
    this.resProvider = resProvider;
    this.discountFormatterProvider = discountFormatterProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
  }

  /**
   * Every call asks all six providers again. Sharing of the resulting presenter depends on how the
   * providers and this factory are scoped.
   */
  @Override
  public CartDiscountsScreen.Presenter get() {
    return newInstance(actionBarProvider.get(),
        cartEditorProvider.get(),
        cartScreenRunnerProvider.get(),
        resProvider.get(),
        discountFormatterProvider.get(),
        transactionInteractionsLoggerProvider.get());
  }

  public static CartDiscountsScreen_Presenter_Factory create(
      Provider<MarinActionBar> actionBarProvider, Provider<CartFeesModel.Session> cartEditorProvider,
      Provider<CartScreenRunner> cartScreenRunnerProvider, Provider<Res> resProvider,
      Provider<DiscountFormatter> discountFormatterProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider) {
    return new CartDiscountsScreen_Presenter_Factory(actionBarProvider,
        cartEditorProvider,
        cartScreenRunnerProvider,
        resProvider,
        discountFormatterProvider,
        transactionInteractionsLoggerProvider);
  }

  /**
   * The order is action bar, cart session, screen runner, res, discount formatter and logger,
   * matching the presenter constructor. This method and get() must track any change to that
   * constructor.
   */
  public static CartDiscountsScreen.Presenter newInstance(MarinActionBar actionBar,
      CartFeesModel.Session cartEditor, CartScreenRunner cartScreenRunner, Res res,
      DiscountFormatter discountFormatter,
      TransactionInteractionsLogger transactionInteractionsLogger) {
    return new CartDiscountsScreen.Presenter(actionBar,
        cartEditor,
        cartScreenRunner,
        res,
        discountFormatter,
        transactionInteractionsLogger);
  }
}
