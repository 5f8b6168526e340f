/*
 * Sets ActivationRetryView's presenter field: injectMembers asks the provider for a presenter each
 * time and passes it to the static injectPresenter, which assigns the package-private field.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationRetryView_MembersInjector implements MembersInjector<ActivationRetryView> {
  private final Provider<ActivationRetryScreen.Presenter> presenterProvider;

  public ActivationRetryView_MembersInjector(
      Provider<ActivationRetryScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivationRetryView> create(
      Provider<ActivationRetryScreen.Presenter> presenterProvider) {
    return new ActivationRetryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivationRetryView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ActivationRetryView instance,
      ActivationRetryScreen.Presenter presenter) {
    // This is a direct field write, which is why presenter is package-private in the view rather
    // than private.
    instance.presenter = presenter;
  }
}
