/*
 * Registers loyalty settings as a section of the settings applet that opens on
 * LoyaltySettingsScreen. Its Access gate pairs the UPDATE_LOYALTY permission, handed to
 * CheckoutSettingsSectionAccess, with a visibility check on whether a loyalty program is active.
 * ListEntry shows the row under checkout options with an on or off value.
 */
package com.squareup.loyaltysettings;

import com.squareup.applet.AppletSection;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class LoyaltySettingsSection extends AppletSection {
  @Inject public LoyaltySettingsSection(final Features features, final LoyaltySettings loyaltySettings) {
    super(new Access(features, loyaltySettings));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return LoyaltySettingsScreen.INSTANCE;
  }

  public static final int TITLE_ID = R.string.loyalty_settings_title;

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final LoyaltySettings loyaltyLoggedInSettings;

    @Inject
    public ListEntry(LoyaltySettingsSection section, Res res, Device device, LoyaltySettings loyaltyLoggedInSettings) {
      super(section, Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);
      this.loyaltyLoggedInSettings = loyaltyLoggedInSettings;
    }

    /**
     * Reflects whether post-transaction loyalty screens are enabled, not whether the program is
     * active, and queries the setting each time the text is requested.
     */
    @Override public String getValueText() {
      return res.getString(
              loyaltyLoggedInSettings.isLoyaltyScreensEnabled()
                      ? R.string.loyalty_settings_on
                      : R.string.loyalty_settings_off);
    }
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final LoyaltySettings loyaltySettings;

    public Access(final Features features, final LoyaltySettings loyaltySettings) {
      super(features, Permission.UPDATE_LOYALTY);
      this.loyaltySettings = loyaltySettings;
    }

    /**
     * Visibility here rests only on whether a loyalty program is active; the permission is passed
     * to the superclass in the constructor.
     */
    @Override public boolean determineVisibility() {
      return loyaltySettings.isLoyaltyProgramActive();
    }
  }
}
