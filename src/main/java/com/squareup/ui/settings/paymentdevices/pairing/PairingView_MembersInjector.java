/*
 * Fills the two @Inject fields of a PairingView from providers by writing them directly, which is
 * why those fields are package-private rather than private. injectMembers fetches the presenter
 * first and the card reader messages second, taking one fresh value from each provider per call.
 * The static inject methods let a caller set either field with a value it already holds.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingView_MembersInjector implements MembersInjector<PairingView> {
  private final Provider<PairingPresenter> presenterProvider;

  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  public PairingView_MembersInjector(Provider<PairingPresenter> presenterProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider) {
    this.presenterProvider = presenterProvider;
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
  }

  public static MembersInjector<PairingView> create(
      Provider<PairingPresenter> presenterProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider) {
    return new PairingView_MembersInjector(presenterProvider, cardReaderMessagesProvider);
  }

  @Override
  public void injectMembers(PairingView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCardReaderMessages(instance, cardReaderMessagesProvider.get());
  }

  public static void injectPresenter(PairingView instance, PairingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCardReaderMessages(PairingView instance,
      CardReaderMessages cardReaderMessages) {
    instance.cardReaderMessages = cardReaderMessages;
  }
}
