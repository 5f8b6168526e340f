/*
 * Fills the @Inject presenter field of PredefinedTicketsOptInView from a provider held since
 * construction. injectMembers asks the provider once per call and assigns the result straight to
 * the package-visible field.
 */
package com.squareup.ui.settings.opentickets.optin;

import com.squareup.ui.settings.opentickets.optin.PredefinedTicketsOptInScreen.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredefinedTicketsOptInView_MembersInjector implements MembersInjector<PredefinedTicketsOptInView> {
  private final Provider<Presenter> presenterProvider;

  public PredefinedTicketsOptInView_MembersInjector(
      Provider<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PredefinedTicketsOptInView> create(
      Provider<Presenter> presenterProvider) {
    return new PredefinedTicketsOptInView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PredefinedTicketsOptInView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter the caller already holds can be assigned without a provider.
   */
  public static void injectPresenter(PredefinedTicketsOptInView instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
