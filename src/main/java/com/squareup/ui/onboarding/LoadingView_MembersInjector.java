/*
 * Sets a LoadingView's presenter field from a provider held since construction. injectMembers asks
 * the provider for an instance each time it runs, and the static injectPresenter sets the field to
 * any presenter it is given.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingView_MembersInjector implements MembersInjector<LoadingView> {
  private final Provider<LoadingScreen.Presenter> presenterProvider;

  public LoadingView_MembersInjector(Provider<LoadingScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoadingView> create(
      Provider<LoadingScreen.Presenter> presenterProvider) {
    return new LoadingView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoadingView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoadingView instance, LoadingScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
