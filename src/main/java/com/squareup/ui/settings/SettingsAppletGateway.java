package com.squareup.ui.settings;

/**
 * Opens the settings applet, or one of its sections, from outside it; and tells whether those
 * sections are shown to the current user.
 */
public interface SettingsAppletGateway {
  void activate();

  void activateDepositsSettings();

  void activateBankAccountSettings();

  boolean isInstantDepositsVisible();

  boolean isBankAccountsVisible();
}
