package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.server.account.status.PreferencesRequest;

/**
 * Holds the cached curated-image receipt preference and sends changes to it upstream.
 */
public class MerchantProfileSettings {

  private final boolean useCuratedImageForReceipt;
  private final AccountStatusProvider accountStatusProvider;

  protected MerchantProfileSettings(Boolean useCuratedImageForReceipt,
      AccountStatusProvider accountStatusProvider) {
    this.accountStatusProvider = accountStatusProvider;
    // A missing value counts as false, the opposite of the instant deposit preference default.
    this.useCuratedImageForReceipt = useCuratedImageForReceipt != null && useCuratedImageForReceipt;
  }

  /**
   * Get the cached use_curated_image_for_receipt setting.
   * Indicates whether or not to use the curated image for print receipt settings.
   * False when the setting is missing.
   */
  public boolean shouldUseCuratedImageForReceipt() {
    return useCuratedImageForReceipt;
  }

  /**
   * Asks the account status provider to update the user preferences upstream.
   */
  public void set(boolean enabled) {
    // Only sends the preference upstream. shouldUseCuratedImageForReceipt() keeps returning the
    // value this instance was built with.
    PreferencesRequest request = new PreferencesRequest.Builder()
        .use_curated_image_for_receipt(enabled)
        .build();
    accountStatusProvider.maybeUpdatePreferences(request);
  }
}
