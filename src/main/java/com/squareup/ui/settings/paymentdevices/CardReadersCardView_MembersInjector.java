/*
 * Fills the three @Inject fields of CardReadersCardView. injectMembers resolves each provider once
 * per call and assigns the value through a static helper. Those helpers can also be called
 * directly with values already at hand.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReadersCardView_MembersInjector implements MembersInjector<CardReadersCardView> {
  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  private final Provider<CardReadersCardScreen.Presenter> presenterProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public CardReadersCardView_MembersInjector(
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<CardReadersCardScreen.Presenter> presenterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
    this.presenterProvider = presenterProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  public static MembersInjector<CardReadersCardView> create(
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<CardReadersCardScreen.Presenter> presenterProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new CardReadersCardView_MembersInjector(cardReaderMessagesProvider, presenterProvider,
        accountStatusSettingsProvider);
  }

  @Override
  public void injectMembers(CardReadersCardView instance) {
    // Order of assignment: messages, then presenter, then settings. Each provider is queried once
    // per injection.
    injectCardReaderMessages(instance, cardReaderMessagesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAccountStatusSettings(instance, accountStatusSettingsProvider.get());
  }

  public static void injectCardReaderMessages(CardReadersCardView instance,
      CardReaderMessages cardReaderMessages) {
    // Direct field assignment works because the @Inject fields are package-private and this class
    // is in the same package.
    instance.cardReaderMessages = cardReaderMessages;
  }

  /**
   * Takes Object and casts, so a value of any other type fails with ClassCastException at
   * injection time.
   */
  public static void injectPresenter(CardReadersCardView instance, Object presenter) {
    instance.presenter = (CardReadersCardScreen.Presenter) presenter;
  }

  public static void injectAccountStatusSettings(CardReadersCardView instance,
      AccountStatusSettings accountStatusSettings) {
    instance.accountStatusSettings = accountStatusSettings;
  }
}
