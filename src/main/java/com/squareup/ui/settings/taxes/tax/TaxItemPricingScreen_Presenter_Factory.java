/*
 * Builds TaxItemPricingScreen.Presenter instances for dependency injection from providers of Res,
 * TaxState and Flow. create wraps the providers, get resolves all three and hands them to
 * newInstance, which calls the constructor directly.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TaxItemPricingScreen_Presenter_Factory implements Factory<TaxItemPricingScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<TaxState> taxStateProvider;

  private final Provider<Flow> flowProvider;

  public TaxItemPricingScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<TaxState> taxStateProvider,
      Provider<Flow> flowProvider) {
    this.resProvider = resProvider;
    this.taxStateProvider = taxStateProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * Asks each provider again on every call and returns a new Presenter each time; this class keeps
   * no instance.
   */
  @Override public TaxItemPricingScreen.Presenter get() {
    return newInstance(resProvider.get(), taxStateProvider.get(), flowProvider.get());
  }

  public static TaxItemPricingScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<TaxState> taxStateProvider, Provider<Flow> flowProvider) {
    return new TaxItemPricingScreen_Presenter_Factory(resProvider, taxStateProvider, flowProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a Presenter without going through
   * providers.
   */
  public static TaxItemPricingScreen.Presenter newInstance(Res res, TaxState taxState, Flow flow) {
    return new TaxItemPricingScreen.Presenter(res, taxState, flow);
  }
}
