/*
 * Fills a SilentExitView's presenter after the view has been constructed. injectMembers resolves
 * one presenter from the provider and passes it to injectPresenter, which assigns the view's field
 * directly, so that field must stay visible to this package.
 */
package com.squareup.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SilentExitView_MembersInjector implements MembersInjector<SilentExitView> {
  private final Provider<SilentExitScreen.Presenter> presenterProvider;

  public SilentExitView_MembersInjector(Provider<SilentExitScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SilentExitView> create(
      Provider<SilentExitScreen.Presenter> presenterProvider) {
    return new SilentExitView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SilentExitView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SilentExitView instance, SilentExitScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
