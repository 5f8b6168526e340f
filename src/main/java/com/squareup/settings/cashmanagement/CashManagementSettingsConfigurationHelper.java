/*
 * Decides how much of the cash management settings UI to show, based on a feature flag and on
 * whether the device supports the add-on.
 */
package com.squareup.settings.cashmanagement;

import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsUiConfig;

import javax.inject.Inject;

// Figures out which parts of the cash management settings UI to show.
public class CashManagementSettingsConfigurationHelper {

  private final Features features;
  private final AddOnsAvailabilityProvider addOnsAvailability;

  @Inject
  public CashManagementSettingsConfigurationHelper(Features features,
      AddOnsAvailabilityProvider addOnsAvailability) {
    this.features = features;
    this.addOnsAvailability = addOnsAvailability;
  }

  public SettingsUiConfig settingsUiConfig() {
    // With the add-ons feature off, the answer is always SHOW_ALL. With it on, a device that
    // supports the first-party cash management add-on gets SHOW_ALL and any other device gets
    // SHOW_ONLY_MANAGE_ADDON_WIDGET; HIDE_ALL is never returned here.
    if (features.isEnabled(Features.Feature.USE_ADD_ONS)) {
      return addOnsAvailability.isSupportedOnDevice(
          new AddOnIdentifier.FirstParty(SquareAddOn.CashManagement))
          ? SettingsUiConfig.SHOW_ALL
          : SettingsUiConfig.SHOW_ONLY_MANAGE_ADDON_WIDGET;
    }

    return SettingsUiConfig.SHOW_ALL;
  }
}
