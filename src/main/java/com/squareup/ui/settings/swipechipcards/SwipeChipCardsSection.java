/*
 * Defines the settings-applet section for swiping chip cards: which screen it opens, when it is
 * shown, and how its row in the settings list reads. The nested Access decides visibility from the
 * server setting, the r12HasConnected preference and a feature flag. The list entry shows an
 * on/off label read from the same settings object. SwipeChipCardsCheckoutEntry is the injectable
 * entry and is pinned to the checkout-options grouping.
 */
package com.squareup.ui.settings.swipechipcards;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.applet.AppletSection;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;
import com.squareup.settings.DeviceSettingsModule;

public class SwipeChipCardsSection extends AppletSection {
  /**
   * Shared title resource: the list entry and the screen presenter's action bar both use it.
   */
  public static int TITLE_ID = R.string.swipe_chip_cards_title;

  @Inject
  public SwipeChipCardsSection(@DeviceSettingsModule.R12HasConnected Preference<Boolean> r12HasConnected,
      SwipeChipCardsSettings swipeChipCardsSettings, Features features) {
    // Access is built from the same injected objects, so the section and its visibility check
    // share one settings object and one preference.
    super(new Access(r12HasConnected, swipeChipCardsSettings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return SwipeChipCardsSettingsScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final Preference<Boolean> r12HasConnected;
    private final SwipeChipCardsSettings swipeChipCardsSettings;
    private Features features;

    public Access(@DeviceSettingsModule.R12HasConnected Preference<Boolean> r12HasConnected,
        SwipeChipCardsSettings swipeChipCardsSettings, Features features) {
      super(features);
      this.r12HasConnected = r12HasConnected;
      this.swipeChipCardsSettings = swipeChipCardsSettings;
      this.features = features;
    }

    /**
     * All three conditions must hold; for example, allowed true, preference true and
     * DEVICE_SETTINGS enabled gives false. The preference is read on each call, so visibility
     * follows its value at that moment.
     */
    @Override public boolean determineVisibility() {
      // Hidden when the DEVICE_SETTINGS feature is enabled.
      return swipeChipCardsSettings.isAllowed() && r12HasConnected.get() && !features.isEnabled(
          Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final SwipeChipCardsSettings swipeChipCardsSettings;

    public ListEntry(SwipeChipCardsSection section, Res res, Device device,
        SwipeChipCardsSettings swipeChipCardsSettings,
        SettingsAppletGrouping grouping) {
      super(section, grouping, TITLE_ID, res, device);
      this.swipeChipCardsSettings = swipeChipCardsSettings;
    }

    /**
     * Picks the on or off label from isEnabledBlocking() each time the text is requested.
     */
    @Override public String getValueText() {
      return res.getString(
          swipeChipCardsSettings.isEnabledBlocking() ? R.string.swipe_chip_cards_toggle_on
              : R.string.swipe_chip_cards_toggle_off);
    }
  }

  /**
   * Fixes the grouping to CHECKOUT_OPTIONS, so injection needs only the section, resources, device
   * and settings.
   */
  public static class SwipeChipCardsCheckoutEntry extends ListEntry {
    @Inject public SwipeChipCardsCheckoutEntry(SwipeChipCardsSection section, Res res,
        Device device, SwipeChipCardsSettings swipeChipCardsSettings) {
      super(section, res, device, swipeChipCardsSettings, Grouping.CHECKOUT_OPTIONS);
    }
  }
}
