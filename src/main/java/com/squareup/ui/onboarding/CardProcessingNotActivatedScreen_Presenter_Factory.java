/*
 * Dagger factory that builds CardProcessingNotActivatedScreen.Presenter. get draws a fresh value
 * from each of the four providers and passes them to newInstance, so whether flow, action bar,
 * transaction or formatter are shared depends on how those providers are scoped. create is the
 * static entry point when providers are at hand, and newInstance is the entry point when the
 * values are already resolved.
 */
package com.squareup.ui.onboarding;

import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CardProcessingNotActivatedScreen_Presenter_Factory
    implements Factory<CardProcessingNotActivatedScreen.Presenter> {
  private final Provider<Flow> flowProvider;

  private final Provider<MarinActionBar> actionBarProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Formatter<Money>> formatterProvider;

  public CardProcessingNotActivatedScreen_Presenter_Factory(Provider<Flow> flowProvider,
      Provider<MarinActionBar> actionBarProvider, Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> formatterProvider) {
    this.flowProvider = flowProvider;
    this.actionBarProvider = actionBarProvider;
    this.transactionProvider = transactionProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Calls each provider in constructor-parameter order: flow, action bar, transaction, formatter.
   */
  @Override public CardProcessingNotActivatedScreen.Presenter get() {
    return newInstance(flowProvider.get(), actionBarProvider.get(), transactionProvider.get(),
        formatterProvider.get());
  }

  public static CardProcessingNotActivatedScreen_Presenter_Factory create(
      Provider<Flow> flowProvider, Provider<MarinActionBar> actionBarProvider,
      Provider<Transaction> transactionProvider, Provider<Formatter<Money>> formatterProvider) {
    return new CardProcessingNotActivatedScreen_Presenter_Factory(flowProvider, actionBarProvider,
        transactionProvider, formatterProvider);
  }

  /**
   * Sits in the presenter's package because the Presenter class and its constructor are
   * package-private.
   */
  public static CardProcessingNotActivatedScreen.Presenter newInstance(Flow flow,
      MarinActionBar actionBar, Transaction transaction, Formatter<Money> formatter) {
    return new CardProcessingNotActivatedScreen.Presenter(flow, actionBar, transaction, formatter);
  }
}
