/*
 * Creates TutorialsSections objects for dependency injection. The factory stores six providers,
 * one per constructor argument, and on each get asks all six for a value and passes them to
 * newInstance, which calls the constructor. create wraps a set of providers in a new factory, and
 * newInstance serves callers that already hold the six values.
 */
package com.squareup.help.tutorials;

import com.squareup.banklinking.BankAccountSettings;
import com.squareup.help.tutorials.content.AcceptCreditCards;
import com.squareup.help.tutorials.content.FinalizeAccountSetup;
import com.squareup.help.tutorials.content.LinkBankAccount;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.help.api.HelpAppletSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialsSections_Factory implements Factory<TutorialsSections> {
  /**
   * This supplies the settings whose tutorial list backs the general tutorial rows.
   */
  private final Provider<HelpAppletSettings> helpAppletSettingsProvider;

  /**
   * This supplies the onboarding flags and the settings-available signal that drive the activation
   * rows.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * This supplies the bank account state that decides whether LinkBankAccount may appear.
   */
  private final Provider<BankAccountSettings> bankAccountSettingsProvider;

  /**
   * This provider and the next two supply the three activation entries that the sections object
   * chooses among.
   */
  private final Provider<AcceptCreditCards> acceptCreditCardsProvider;

  private final Provider<FinalizeAccountSetup> finalizeAccountSetupProvider;

  private final Provider<LinkBankAccount> linkBankAccountProvider;

  public TutorialsSections_Factory(Provider<HelpAppletSettings> helpAppletSettingsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<BankAccountSettings> bankAccountSettingsProvider,
      Provider<AcceptCreditCards> acceptCreditCardsProvider,
      Provider<FinalizeAccountSetup> finalizeAccountSetupProvider,
      Provider<LinkBankAccount> linkBankAccountProvider) {
    this.helpAppletSettingsProvider = helpAppletSettingsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.bankAccountSettingsProvider = bankAccountSettingsProvider;
    this.acceptCreditCardsProvider = acceptCreditCardsProvider;
    this.finalizeAccountSetupProvider = finalizeAccountSetupProvider;
    this.linkBankAccountProvider = linkBankAccountProvider;
  }

  @Override
  public TutorialsSections get() {
    // The arguments follow the constructor's order: help settings, account status, bank account,
    // then the three content entries. Each call builds a new TutorialsSections.
    return newInstance(helpAppletSettingsProvider.get(), accountStatusSettingsProvider.get(), bankAccountSettingsProvider.get(), acceptCreditCardsProvider.get(), finalizeAccountSetupProvider.get(), linkBankAccountProvider.get());
  }

  public static TutorialsSections_Factory create(Provider<HelpAppletSettings> helpAppletSettingsProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider, Provider<BankAccountSettings> bankAccountSettingsProvider,
                                                 Provider<AcceptCreditCards> acceptCreditCardsProvider, Provider<FinalizeAccountSetup> finalizeAccountSetupProvider, Provider<LinkBankAccount> linkBankAccountProvider) {
    return new TutorialsSections_Factory(helpAppletSettingsProvider, accountStatusSettingsProvider, bankAccountSettingsProvider, acceptCreditCardsProvider, finalizeAccountSetupProvider, linkBankAccountProvider);
  }

  public static TutorialsSections newInstance(HelpAppletSettings helpAppletSettings,
      AccountStatusSettings accountStatusSettings, BankAccountSettings bankAccountSettings,
      AcceptCreditCards acceptCreditCards, FinalizeAccountSetup finalizeAccountSetup,
      LinkBankAccount linkBankAccount) {
    return new TutorialsSections(helpAppletSettings, accountStatusSettings, bankAccountSettings,
        acceptCreditCards, finalizeAccountSetup, linkBankAccount);
  }
}
