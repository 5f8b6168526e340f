/*
 * A Dagger Factory that creates TaxFeeTypeScreen.Presenter. get() pulls one value from each of the
 * four providers, in the order of the constructor's parameters, and passes them to newInstance.
 * newInstance calls the package-private constructor. Each get() builds a new presenter, so any
 * sharing comes from the scope the factory is bound in.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TaxFeeTypeScreen_Presenter_Factory implements Factory<TaxFeeTypeScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TaxState> taxStateProvider;

  private final Provider<Flow> flowProvider;

  public TaxFeeTypeScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TaxState> taxStateProvider,
      Provider<Flow> flowProvider) {
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.taxStateProvider = taxStateProvider;
    this.flowProvider = flowProvider;
  }

  /**
   * No caching happens here: every call constructs a separate presenter from fresh provider
   * values.
   */
  @Override
  public TaxFeeTypeScreen.Presenter get() {
    return newInstance(
        resProvider.get(),
        settingsProvider.get(),
        taxStateProvider.get(),
        flowProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static TaxFeeTypeScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TaxState> taxStateProvider,
      Provider<Flow> flowProvider) {
    return new TaxFeeTypeScreen_Presenter_Factory(
        resProvider,
        settingsProvider,
        taxStateProvider,
        flowProvider);
  }

  /**
   * Lets callers that already hold the four values build a presenter without providers.
   */
  public static TaxFeeTypeScreen.Presenter newInstance(
      Res res,
      AccountStatusSettings settings,
      TaxState taxState,
      Flow flow) {
    return new TaxFeeTypeScreen.Presenter(res, settings, taxState, flow);
  }
}
