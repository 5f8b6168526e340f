/*
 * Sets the presenter field of a PermissionDeniedView from a provider for Dagger member injection.
 * injectMembers reads one presenter per call and delegates to injectPresenter. injectPresenter
 * writes the field directly, so that field must not be made private.
 */
package com.squareup.ui.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionDeniedView_MembersInjector
    implements MembersInjector<PermissionDeniedView> {
  private final Provider<PermissionDeniedScreen.Presenter> presenterProvider;

  public PermissionDeniedView_MembersInjector(
      Provider<PermissionDeniedScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PermissionDeniedView> create(
      Provider<PermissionDeniedScreen.Presenter> presenterProvider) {
    return new PermissionDeniedView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PermissionDeniedView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PermissionDeniedView instance, PermissionDeniedScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
