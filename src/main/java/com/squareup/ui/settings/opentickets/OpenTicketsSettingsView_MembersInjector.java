/*
 * Fills OpenTicketsSettingsView's two @Inject fields, presenter and res, from providers held since
 * construction. injectMembers fetches one value from each provider per call and assigns it
 * straight to the package-visible fields.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenTicketsSettingsView_MembersInjector
    implements MembersInjector<OpenTicketsSettingsView> {
  private final Provider<OpenTicketsSettingsPresenter> presenterProvider;

  private final Provider<Res> resProvider;

  public OpenTicketsSettingsView_MembersInjector(Provider<OpenTicketsSettingsPresenter> presenterProvider,
      Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<OpenTicketsSettingsView> create(
      Provider<OpenTicketsSettingsPresenter> presenterProvider, Provider<Res> resProvider) {
    return new OpenTicketsSettingsView_MembersInjector(presenterProvider, resProvider);
  }

  /**
   * Calls get once per provider, presenter first and res second.
   */
  @Override
  public void injectMembers(OpenTicketsSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Static so a value can be assigned without holding a provider.
   */
  public static void injectPresenter(OpenTicketsSettingsView instance,
      OpenTicketsSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRes(OpenTicketsSettingsView instance, Res res) {
    instance.res = res;
  }
}
