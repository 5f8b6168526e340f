/*
 * Dagger members injector that sets the view's presenter field from a provider. injectPresenter
 * takes an Object and casts it, so a value of another type fails with a ClassCastException at
 * injection.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateGroup2View_MembersInjector implements MembersInjector<UpdateGroup2View> {
  private final Provider<UpdateGroup2Screen.Presenter> presenterProvider;

  public UpdateGroup2View_MembersInjector(Provider<UpdateGroup2Screen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateGroup2View> create(Provider<UpdateGroup2Screen.Presenter> presenterProvider) {
    return new UpdateGroup2View_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateGroup2View instance) {
    // Asks the provider for a presenter on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdateGroup2View instance, Object presenter) {
    instance.presenter = (UpdateGroup2Screen.Presenter) presenter;
  }
}
