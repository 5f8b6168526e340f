/*
 * A Dagger factory for EmvApprovedScreen.Presenter that holds one Provider per constructor
 * dependency. get() calls each provider once and passes the values to newInstance, so every call
 * builds a new presenter. create is a static way to build the factory with the same six providers
 * as the constructor. The static newInstance builds a presenter from values already in hand; it
 * can reach the protected constructor because it is in the same package. Its argument order (scope
 * runner, clock, main thread, dip screen handler, amount text provider, locale override) must
 * match the constructor's, since several of these could not be told apart by a mistaken swap of
 * like-typed values.
 */
package com.squareup.ui.buyer.auth;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmvApprovedScreen_Presenter_Factory implements Factory<EmvApprovedScreen.Presenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  /**
   * This field is a Provider like the others, even though its name lacks the Provider suffix.
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public EmvApprovedScreen_Presenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Clock> clockProvider, Provider<MainThread> mainThreadProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.clockProvider = clockProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public EmvApprovedScreen.Presenter get() {
    // Whether a provider returns a shared or a new instance depends on its binding; the factory
    // itself always creates a new presenter.
    return newInstance(buyerScopeRunnerProvider.get(), clockProvider.get(), mainThreadProvider.get(),
        emvDipScreenHandlerProvider.get(), buyerAmountTextProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static EmvApprovedScreen_Presenter_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider, Provider<Clock> clockProvider,
      Provider<MainThread> mainThreadProvider, Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new EmvApprovedScreen_Presenter_Factory(buyerScopeRunnerProvider, clockProvider, mainThreadProvider, emvDipScreenHandlerProvider, buyerAmountTextProvider, buyerLocaleOverrideProvider);
  }

  public static EmvApprovedScreen.Presenter newInstance(BuyerScopeRunner buyerScopeRunner, Clock clock,
      MainThread mainThread, EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider, BuyerLocaleOverride buyerLocaleOverride) {
    return new EmvApprovedScreen.Presenter(buyerScopeRunner, clock, mainThread, emvDipScreenHandler, buyerAmountTextProvider, buyerLocaleOverride);
  }
}
