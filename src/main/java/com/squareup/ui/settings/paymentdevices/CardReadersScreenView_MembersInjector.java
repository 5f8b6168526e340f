/*
 * Fills the three injected fields of CardReadersScreenView, from the view's own package, through
 * dagger's MembersInjector contract. injectMembers asks each provider for a value on every call
 * and assigns it directly to the matching field.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReadersScreenView_MembersInjector
    implements MembersInjector<CardReadersScreenView> {
  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  private final Provider<CardReadersScreen.Presenter> presenterProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Holds the providers until injectMembers is called.
   */
  public CardReadersScreenView_MembersInjector(
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<CardReadersScreen.Presenter> presenterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
    this.presenterProvider = presenterProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  public static MembersInjector<CardReadersScreenView> create(
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<CardReadersScreen.Presenter> presenterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new CardReadersScreenView_MembersInjector(
        cardReaderMessagesProvider, presenterProvider, accountStatusSettingsProvider);
  }

  @Override
  public void injectMembers(CardReadersScreenView instance) {
    // Each get() happens per injection; whether the instances are shared depends on each
    // provider's scope.
    injectCardReaderMessages(instance, cardReaderMessagesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAccountStatusSettings(instance, accountStatusSettingsProvider.get());
  }

  public static void injectCardReaderMessages(
      CardReadersScreenView instance, CardReaderMessages cardReaderMessages) {
    instance.cardReaderMessages = cardReaderMessages;
  }

  /**
   * Takes Object and casts, so passing anything other than a CardReadersScreen.Presenter throws
   * ClassCastException.
   */
  public static void injectPresenter(CardReadersScreenView instance, Object presenter) {
    instance.presenter = (CardReadersScreen.Presenter) presenter;
  }

  public static void injectAccountStatusSettings(
      CardReadersScreenView instance, AccountStatusSettings accountStatusSettings) {
    instance.accountStatusSettings = accountStatusSettings;
  }
}
