/*
 * Fills SendMessageView's injected presenter field from a Provider. injectMembers resolves one
 * presenter per call and injectPresenter writes it straight into the field, which works only
 * because the field is not private and sits in the same package.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageView_MembersInjector implements MembersInjector<SendMessageView> {
  private final Provider<SendMessageScreen.Presenter> presenterProvider;

  public SendMessageView_MembersInjector(
      Provider<SendMessageScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendMessageView> create(
      Provider<SendMessageScreen.Presenter> presenterProvider) {
    return new SendMessageView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendMessageView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so any value that is not a SendMessageScreen.Presenter
   * fails here with a ClassCastException.
   */
  public static void injectPresenter(SendMessageView instance, Object presenter) {
    instance.presenter = (SendMessageScreen.Presenter) presenter;
  }
}
