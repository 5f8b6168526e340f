/*
 * Builds PayCardSwipeOnlyPresenter for the dependency graph. It keeps one provider per constructor
 * argument, and get pulls a value from each and calls newInstance. The static create and
 * newInstance let callers supply providers or ready dependencies.
 */
package com.squareup.ui.tender;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCardSwipeOnlyPresenter_Factory
    implements Factory<PayCardSwipeOnlyPresenter> {
  private final Provider<Res> resProvider;

  /**
   * Its type must match the presenter's Formatter<Money> parameter.
   */
  private final Provider<Formatter<Money>> formatterProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  public PayCardSwipeOnlyPresenter_Factory(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    this.resProvider = resProvider;
    this.formatterProvider = formatterProvider;
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public PayCardSwipeOnlyPresenter get() {
    // A new presenter per call, with every provider queried again; whether the six dependencies
    // are shared between presenters is up to their providers.
    return newInstance(
        resProvider.get(),
        formatterProvider.get(),
        busProvider.get(),
        transactionProvider.get(),
        emvDipScreenHandlerProvider.get(),
        tenderScopeRunnerProvider.get());
  }

  /**
   * Just wraps the providers; none is called until get.
   */
  public static PayCardSwipeOnlyPresenter_Factory create(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    return new PayCardSwipeOnlyPresenter_Factory(
        resProvider,
        formatterProvider,
        busProvider,
        transactionProvider,
        emvDipScreenHandlerProvider,
        tenderScopeRunnerProvider);
  }

  /**
   * Arguments follow the presenter constructor's order (resources, money formatter, bus,
   * transaction, EMV handler, tender runner), which differs from the order the presenter assigns
   * its fields. All six types are distinct, so a swap cannot compile.
   */
  public static PayCardSwipeOnlyPresenter newInstance(
      Res res,
      Formatter<Money> formatter,
      BadBus bus,
      Transaction transaction,
      EmvDipScreenHandler emvDipScreenHandler,
      TenderScopeRunner tenderScopeRunner) {
    return new PayCardSwipeOnlyPresenter(
        res,
        formatter,
        bus,
        transaction,
        emvDipScreenHandler,
        tenderScopeRunner);
  }
}
