/*
 * A Dagger members injector that assigns EmvApprovedView's presenter from a Provider.
 * injectMembers fetches one presenter per call.
 */
package com.squareup.ui.buyer.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmvApprovedView_MembersInjector implements MembersInjector<EmvApprovedView> {
  private final Provider<EmvApprovedScreen.Presenter> presenterProvider;

  public EmvApprovedView_MembersInjector(Provider<EmvApprovedScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmvApprovedView> create(
      Provider<EmvApprovedScreen.Presenter> presenterProvider) {
    return new EmvApprovedView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmvApprovedView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EmvApprovedView instance, Object presenter) {
    // The Object parameter is cast, so any value that is not an EmvApprovedScreen.Presenter throws
    // ClassCastException here.
    instance.presenter = (EmvApprovedScreen.Presenter) presenter;
  }
}
