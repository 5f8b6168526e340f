/*
 * A Dagger factory for BillHistoryDetailScreen.Presenter that holds one provider for each
 * constructor dependency. get() pulls a value from each provider and passes them to newInstance,
 * so every call builds a new Presenter. The static create and newInstance methods let component
 * code build the factory or the presenter directly.
 */
package com.squareup.invoices.ui;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillHistoryDetailScreen_Presenter_Factory
    implements Factory<BillHistoryDetailScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<BillHistoryDetailScreen.Controller> controllerProvider;

  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public BillHistoryDetailScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<BillHistoryDetailScreen.Controller> controllerProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.resProvider = resProvider;
    this.controllerProvider = controllerProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public BillHistoryDetailScreen.Presenter get() {
    return newInstance(
        resProvider.get(),
        controllerProvider.get(),
        errorsBarPresenterProvider.get(),
        moneyFormatterProvider.get());
  }

  public static BillHistoryDetailScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<BillHistoryDetailScreen.Controller> controllerProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new BillHistoryDetailScreen_Presenter_Factory(
        resProvider, controllerProvider, errorsBarPresenterProvider, moneyFormatterProvider);
  }

  /**
   * Passes the arguments straight to the Presenter constructor, which also limits the errors bar
   * to one message. The argument order must match that constructor.
   */
  public static BillHistoryDetailScreen.Presenter newInstance(
      Res res,
      BillHistoryDetailScreen.Controller controller,
      ErrorsBarPresenter errorsBarPresenter,
      Formatter<Money> moneyFormatter) {
    return new BillHistoryDetailScreen.Presenter(
        res, controller, errorsBarPresenter, moneyFormatter);
  }
}
