/*
 * Fills ReaderWarningView's presenter field: injectMembers takes one presenter from the Provider
 * per call and hands it to injectPresenter.
 */
package com.squareup.ui.main.errors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderWarningView_MembersInjector implements MembersInjector<ReaderWarningView> {
  private final Provider<ReaderWarningPresenter> presenterProvider;

  public ReaderWarningView_MembersInjector(Provider<ReaderWarningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderWarningView> create(
      Provider<ReaderWarningPresenter> presenterProvider) {
    return new ReaderWarningView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderWarningView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ReaderWarningView instance, ReaderWarningPresenter presenter) {
    // A plain field write, which is why presenter is package-visible and not private.
    instance.presenter = presenter;
  }
}
