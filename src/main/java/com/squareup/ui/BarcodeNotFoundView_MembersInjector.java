/*
 * A Dagger members injector that fills BarcodeNotFoundView's presenter field with a fresh value
 * from its provider each time injectMembers runs.
 */
package com.squareup.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeNotFoundView_MembersInjector implements MembersInjector<BarcodeNotFoundView> {
  private final Provider<BarcodeNotFoundScreen.Presenter> presenterProvider;

  public BarcodeNotFoundView_MembersInjector(
      Provider<BarcodeNotFoundScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BarcodeNotFoundView> create(
      Provider<BarcodeNotFoundScreen.Presenter> presenterProvider) {
    return new BarcodeNotFoundView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BarcodeNotFoundView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so a value that is not a BarcodeNotFoundScreen.Presenter fails with
   * ClassCastException at run time rather than at compile time.
   */
  public static void injectPresenter(BarcodeNotFoundView instance,
      Object presenter) {
    instance.presenter = (BarcodeNotFoundScreen.Presenter) presenter;
  }
}
