/*
 * Assigns VoidCompView's presenter field; each injectMembers call takes a fresh instance from the
 * provider, and injectPresenter lets generated components set the field directly.
 */
package com.squareup.configure.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoidCompView_MembersInjector implements MembersInjector<VoidCompView> {
  private final Provider<VoidCompPresenter> presenterProvider;

  public VoidCompView_MembersInjector(Provider<VoidCompPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VoidCompView> create(
      Provider<VoidCompPresenter> presenterProvider) {
    return new VoidCompView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoidCompView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      VoidCompView instance, VoidCompPresenter presenter) {
    instance.presenter = presenter;
  }
}
