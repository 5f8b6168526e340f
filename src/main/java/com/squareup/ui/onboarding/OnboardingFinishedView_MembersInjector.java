/*
 * Sets the presenter field of OnboardingFinishedView. On each call, injectMembers takes a
 * Presenter from the provider and hands it to injectPresenter, which writes the field directly, so
 * that field must be visible within this package.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFinishedView_MembersInjector implements MembersInjector<OnboardingFinishedView> {
  private final Provider<OnboardingFinishedScreen.Presenter> presenterProvider;

  public OnboardingFinishedView_MembersInjector(Provider<OnboardingFinishedScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingFinishedView> create(
      Provider<OnboardingFinishedScreen.Presenter> presenterProvider) {
    return new OnboardingFinishedView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingFinishedView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingFinishedView instance, OnboardingFinishedScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
