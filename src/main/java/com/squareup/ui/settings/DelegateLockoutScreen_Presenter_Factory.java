/*
 * Builds DelegateLockoutScreen.Presenter instances from CoreParameters.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelegateLockoutScreen_Presenter_Factory implements Factory<DelegateLockoutScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  public DelegateLockoutScreen_Presenter_Factory(Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider) {
    this.coreParametersProvider = coreParametersProvider;
  }

  @Override
  public DelegateLockoutScreen.Presenter get() {
    // Each get() asks the provider for CoreParameters and constructs a new Presenter, so no
    // instance is cached here; any reuse comes from whatever wraps this factory.
    return newInstance(coreParametersProvider.get());
  }

  public static DelegateLockoutScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider) {
    return new DelegateLockoutScreen_Presenter_Factory(coreParametersProvider);
  }

  /**
   * Lets callers that already hold CoreParameters build a Presenter without going through a
   * Provider.
   */
  public static DelegateLockoutScreen.Presenter newInstance(SettingsSectionPresenter.CoreParameters coreParameters) {
    return new DelegateLockoutScreen.Presenter(coreParameters);
  }
}
