package com.squareup.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the view's presenter field from a provider, taking a new value from it
 * for each injectMembers call.
 */
public final class R6FirstTimeVideoView_MembersInjector implements MembersInjector<R6FirstTimeVideoView> {
  private final Provider<R6FirstTimeVideoScreen.Presenter> presenterProvider;

  public R6FirstTimeVideoView_MembersInjector(Provider<R6FirstTimeVideoScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(R6FirstTimeVideoView instance) {
    // One provider call per injected view.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<R6FirstTimeVideoView> create(Provider<R6FirstTimeVideoScreen.Presenter> presenterProvider) {
    return new R6FirstTimeVideoView_MembersInjector(presenterProvider);
  }

  /** Proxies {@link R6FirstTimeVideoView#presenter} */
  public static void injectPresenter(R6FirstTimeVideoView instance, R6FirstTimeVideoScreen.Presenter presenter) {
    // Writes the package-private field directly, so that field must stay non-private.
    instance.presenter = presenter;
  }
}
