package com.squareup.consent

/**
 * Interface designed to trigger Consent Settings launching
 */
public fun interface ConsentSettingsLauncher {
  /**
   * Launches consent settings.
   */
  public fun launchConsentSettings()
}
