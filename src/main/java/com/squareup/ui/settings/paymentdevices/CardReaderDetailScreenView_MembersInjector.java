/*
 * Sets the presenter field of a CardReaderDetailScreenView. injectMembers takes a presenter from
 * the provider on every call and assigns it through the static injectPresenter, which can also be
 * called directly with an existing presenter. create only wraps the provider.
 */
package com.squareup.ui.settings.paymentdevices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReaderDetailScreenView_MembersInjector implements MembersInjector<CardReaderDetailScreenView> {
  private final Provider<CardReaderDetailScreen.Presenter> presenterProvider;

  public CardReaderDetailScreenView_MembersInjector(Provider<CardReaderDetailScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardReaderDetailScreenView> create(Provider<CardReaderDetailScreen.Presenter> presenterProvider) {
    return new CardReaderDetailScreenView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardReaderDetailScreenView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardReaderDetailScreenView instance, CardReaderDetailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
