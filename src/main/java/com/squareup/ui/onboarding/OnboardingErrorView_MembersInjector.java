/*
 * Sets the presenter field of OnboardingErrorView. On each call, injectMembers takes a Presenter
 * from the provider and passes it to injectPresenter, which assigns the field directly, so that
 * field must stay visible within this package.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingErrorView_MembersInjector implements MembersInjector<OnboardingErrorView> {
  private final Provider<OnboardingErrorScreen.Presenter> presenterProvider;

  public OnboardingErrorView_MembersInjector(Provider<OnboardingErrorScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingErrorView> create(Provider<OnboardingErrorScreen.Presenter> presenterProvider) {
    return new OnboardingErrorView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingErrorView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingErrorView instance, OnboardingErrorScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
