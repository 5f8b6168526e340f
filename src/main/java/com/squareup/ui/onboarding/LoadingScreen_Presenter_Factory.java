/*
 * Builds LoadingScreen.Presenter instances: get fetches a LoadingStatusPresenter from the held
 * provider each time and constructs a new presenter around it. create and newInstance give the
 * same result without a factory instance or a provider.
 */
package com.squareup.ui.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingScreen_Presenter_Factory implements Factory<LoadingScreen.Presenter> {
  private final Provider<LoadingStatusPresenter> serverCallPresenterProvider;

  public LoadingScreen_Presenter_Factory(
      Provider<LoadingStatusPresenter> serverCallPresenterProvider) {
    this.serverCallPresenterProvider = serverCallPresenterProvider;
  }

  @Override
  public LoadingScreen.Presenter get() {
    return newInstance(serverCallPresenterProvider.get());
  }

  public static LoadingScreen_Presenter_Factory create(
      Provider<LoadingStatusPresenter> serverCallPresenterProvider) {
    return new LoadingScreen_Presenter_Factory(serverCallPresenterProvider);
  }

  /**
   * The Object argument is cast, so anything but a LoadingStatusPresenter throws
   * ClassCastException.
   */
  public static LoadingScreen.Presenter newInstance(Object serverCallPresenter) {
    return new LoadingScreen.Presenter((LoadingStatusPresenter) serverCallPresenter);
  }
}
