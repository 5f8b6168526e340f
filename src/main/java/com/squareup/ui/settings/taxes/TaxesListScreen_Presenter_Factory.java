/*
 * Builds the taxes list Presenter for injection. It keeps one Provider per constructor argument,
 * and get draws a value from each one and hands them to the constructor. The static create wraps a
 * set of providers in a new factory. The static newInstance builds a Presenter straight from
 * values that are already resolved.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesEditor;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesListScreen_Presenter_Factory implements Factory<TaxesListScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<Res> resProvider;

  private final Provider<FeesEditor> feesEditorProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public TaxesListScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider,
      Provider<FeesEditor> feesEditorProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.resProvider = resProvider;
    this.feesEditorProvider = feesEditorProvider;
    this.settingsProvider = settingsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  @Override
  public TaxesListScreen.Presenter get() {
    // Every call draws from all five providers again. The Presenter then takes its Flow and BadBus
    // from the CoreParameters value rather than from providers of their own.
    return newInstance(
        coreParametersProvider.get(),
        resProvider.get(),
        feesEditorProvider.get(),
        settingsProvider.get(),
        sidebarRefresherProvider.get());
  }

  public static TaxesListScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider,
      Provider<FeesEditor> feesEditorProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new TaxesListScreen_Presenter_Factory(coreParametersProvider, resProvider, feesEditorProvider, settingsProvider, sidebarRefresherProvider);
  }

  /**
   * The argument order must match Presenter's constructor: params, res, feesEditor, settings,
   * sidebarRefresher.
   */
  public static TaxesListScreen.Presenter newInstance(SettingsSectionPresenter.CoreParameters params, Res res,
      FeesEditor feesEditor, AccountStatusSettings settings,
      SidebarRefresher sidebarRefresher) {
    return new TaxesListScreen.Presenter(params, res, feesEditor, settings, sidebarRefresher);
  }
}
