/*
 * A Dagger Factory for TaxApplicableScreen.Presenter: get builds a new Presenter on each call,
 * pulling TaxState, Res, AccountStatusSettings, Flow and TaxScopeRunner from their providers at
 * once. Cogs is not pulled then; its provider is wrapped with DoubleCheck.lazy, so it is fetched
 * the first time the presenter calls lazyCogs.get and that Lazy returns the same value afterwards.
 * create only stores the six providers, and newInstance builds a Presenter from values already in
 * hand.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TaxApplicableScreen_Presenter_Factory
    implements Factory<TaxApplicableScreen.Presenter> {
  private final Provider<TaxState> taxStateProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Res> resProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TaxScopeRunner> taxScopeRunnerProvider;

  public TaxApplicableScreen_Presenter_Factory(
      Provider<TaxState> taxStateProvider,
      Provider<Cogs> cogsProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Flow> flowProvider,
      Provider<TaxScopeRunner> taxScopeRunnerProvider) {
    this.taxStateProvider = taxStateProvider;
    this.cogsProvider = cogsProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.flowProvider = flowProvider;
    this.taxScopeRunnerProvider = taxScopeRunnerProvider;
  }

  @Override
  public TaxApplicableScreen.Presenter get() {
    return newInstance(
        taxStateProvider.get(),
        DoubleCheck.lazy(cogsProvider),
        resProvider.get(),
        settingsProvider.get(),
        flowProvider.get(),
        taxScopeRunnerProvider.get());
  }

  public static TaxApplicableScreen_Presenter_Factory create(
      Provider<TaxState> taxStateProvider,
      Provider<Cogs> cogsProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Flow> flowProvider,
      Provider<TaxScopeRunner> taxScopeRunnerProvider) {
    return new TaxApplicableScreen_Presenter_Factory(
        taxStateProvider,
        cogsProvider,
        resProvider,
        settingsProvider,
        flowProvider,
        taxScopeRunnerProvider);
  }

  public static TaxApplicableScreen.Presenter newInstance(TaxState taxState, Lazy<Cogs> lazyCogs,
      Res res, AccountStatusSettings settings, Flow flow, TaxScopeRunner taxScopeRunner) {
    // Arguments follow the Presenter constructor order, with TaxScopeRunner last.
    return new TaxApplicableScreen.Presenter(taxState, lazyCogs, res, settings, flow,
        taxScopeRunner);
  }
}
