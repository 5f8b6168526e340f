/*
 * Gives callers one entry into settings: it opens the settings applet, jumps to the deposits or
 * bank account settings, and reports whether those two sections are visible. Navigation calls the
 * applet directly when the factory supplied a SettingsApplet, and otherwise builds a ClientAction
 * and hands it to the dispatcher. Visibility is asked of each section's access control on every
 * call and is never cached.
 */
package com.squareup.ui.settings;

import com.squareup.applet.Applet;
import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher;
import com.squareup.protos.client.ClientAction;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;

import javax.inject.Inject;

public class RealSettingsAppletGateway implements SettingsAppletGateway {
  private final DepositsSection depositsSection;
  private final BankAccountSection bankAccountSection;
  private final Applet settingsApplet;
  private final ClientActionTranslationDispatcher clientActionTranslationDispatcher;

  @Inject
  public RealSettingsAppletGateway(DepositsSection instantDepositsSection,
      BankAccountSection bankAccountSection,
      SettingsAppletFactory settingsAppletFactory,
      ClientActionTranslationDispatcher clientActionTranslationDispatcher) {
    this.depositsSection = instantDepositsSection;
    this.bankAccountSection = bankAccountSection;
    // The applet is fetched once, at construction, so the instanceof choice in both activate
    // methods stays the same for the life of this gateway.
    this.settingsApplet = settingsAppletFactory.getSettingsApplet();
    this.clientActionTranslationDispatcher = clientActionTranslationDispatcher;
  }

  @Override
  public void activate() {
    settingsApplet.activate();
  }

  @Override
  public void activateDepositsSettings() {
    // Applets other than SettingsApplet are reached through a client action.
    if (settingsApplet instanceof SettingsApplet) {
      ((SettingsApplet) settingsApplet).activateDepositsSettings();
    } else {
      // The action carries only an empty ViewDepositsSettings message, so the action holds nothing
      // beyond which field is set.
      ClientAction clientAction = new ClientAction.Builder()
          .view_deposits_settings(
              new ClientAction.ViewDepositsSettings.Builder().build()).build();
      clientActionTranslationDispatcher.handle(clientAction);
    }
  }

  @Override
  public void activateBankAccountSettings() {
    // Same split as activateDepositsSettings, with an empty ViewBankAccount action as the
    // fallback.
    if (settingsApplet instanceof SettingsApplet) {
      ((SettingsApplet) settingsApplet).activateBankAccountSettings();
    } else {
      ClientAction clientAction = new ClientAction.Builder()
          .view_bank_account(
              new ClientAction.ViewBankAccount.Builder().build()).build();
      clientActionTranslationDispatcher.handle(clientAction);
    }
  }

  @Override
  public boolean isInstantDepositsVisible() {
    // Fresh result on each call, so a change in access is seen the next time a caller asks.
    return depositsSection.getAccessControl().determineVisibility();
  }

  @Override
  public boolean isBankAccountsVisible() {
    return bankAccountSection.getAccessControl().determineVisibility();
  }
}
