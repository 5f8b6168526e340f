/*
 * Dagger members injector that sets the view's presenter field from a provider, asking it for a
 * new value on each injectMembers call.
 */
package com.squareup.ui.settings.paymentdevices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReaderDetailCardView_MembersInjector
    implements MembersInjector<CardReaderDetailCardView> {
  private final Provider<CardReaderDetailCardScreen.Presenter> presenterProvider;

  public CardReaderDetailCardView_MembersInjector(
      Provider<CardReaderDetailCardScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardReaderDetailCardView> create(
      Provider<CardReaderDetailCardScreen.Presenter> presenterProvider) {
    return new CardReaderDetailCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardReaderDetailCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardReaderDetailCardView instance,
      CardReaderDetailCardScreen.Presenter presenter) {
    // Writes the package-visible field directly, which is why the field is not private.
    instance.presenter = presenter;
  }
}
