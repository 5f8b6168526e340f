/*
 * Creates Presenter instances for dependency injection. get() asks both providers for a
 * CoreParameters and a Controller, then builds the presenter through newInstance. create and
 * newInstance are static entry points for wiring code that holds providers or plain values.
 */
package com.squareup.crm.settings.emailcollection;

import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailCollectionSettingsScreen_Presenter_Factory implements Factory<EmailCollectionSettingsScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<EmailCollectionSettingsScreen.Controller> controllerProvider;

  public EmailCollectionSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<EmailCollectionSettingsScreen.Controller> controllerProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public EmailCollectionSettingsScreen.Presenter get() {
    // The providers are asked again on every call, so whether get() returns one presenter per call
    // depends on what the providers return.
    return newInstance(coreParametersProvider.get(), controllerProvider.get());
  }

  public static EmailCollectionSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<EmailCollectionSettingsScreen.Controller> controllerProvider) {
    return new EmailCollectionSettingsScreen_Presenter_Factory(coreParametersProvider, controllerProvider);
  }

  /**
   * The factory is in the same package as the package-private Presenter class, which lets it call
   * that class's package-private constructor.
   */
  public static EmailCollectionSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters coreParameters,
      EmailCollectionSettingsScreen.Controller controller) {
    return new EmailCollectionSettingsScreen.Presenter(coreParameters, controller);
  }
}
