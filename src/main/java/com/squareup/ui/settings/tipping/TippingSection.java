/*
 * Describes the Tipping entry of the settings applet. Access decides whether the section is shown,
 * ListEntry turns the current tip settings into the label shown beside the section title, and
 * TippingCheckoutListEntry places that entry in the checkout options group. Opening the section
 * starts at TipSettingsScreen. Every decision reads AccountStatusSettings when it is called, so
 * labels and visibility follow the current settings rather than values captured at construction.
 */
package com.squareup.ui.settings.tipping;

import com.squareup.applet.AppletSection;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

/** Master screen for the "Tipping" section of the settings applet. */
public class TippingSection extends AppletSection {
  /**
   * Public, static and non-final, this title resource is passed to every ListEntry; reassigning it
   * changes the title for entries created afterwards.
   */
  public static int TITLE_ID = R.string.tips_title;

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final AccountStatusSettings settings;
    private Features features;

    public Access(final AccountStatusSettings settings, Features features) {
      super(features);
      this.settings = settings;
      this.features = features;
    }

    @Override
    public boolean determineVisibility() {
      return settings.getPaymentSettings().canEnableTipping()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final AccountStatusSettings settings;

    public ListEntry(final TippingSection section, final Res res, final Device device,
        final AccountStatusSettings settings,
        SettingsAppletSectionsListEntry.SettingsAppletGrouping grouping) {
      super(section, grouping, TITLE_ID, res, device);
      this.settings = settings;
    }

    /**
     * Three-way choice: tipping off gives tip_off, on with custom percentages gives
     * tip_set_percentages, and on otherwise gives tip_smart_amounts. The enabled check comes
     * first, so the percentages flag is ignored while tipping is off.
     */
    @Override public String getValueText() {
      if (settings.getTipSettings().isEnabled()) {
        if (settings.getTipSettings().isUsingCustomPercentages()) {
          return res.getString(R.string.tip_set_percentages);
        } else {
          return res.getString(R.string.tip_smart_amounts);
        }
      } else {
        return res.getString(R.string.tip_off);
      }
    }

    /**
     * Same decision as getValueText but with the short variants of the two enabled labels; the off
     * case reuses the same tip_off string.
     */
    @Override public String getShortValueText() {
      if (settings.getTipSettings().isEnabled()) {
        if (settings.getTipSettings().isUsingCustomPercentages()) {
          return res.getString(R.string.tip_set_percentages_short);
        } else {
          return res.getString(R.string.tip_smart_amounts_short);
        }
      } else {
        return res.getString(R.string.tip_off);
      }
    }
  }

  public static class TippingCheckoutListEntry extends ListEntry {
    @Inject public TippingCheckoutListEntry(
        final TippingSection section,
        final Res res,
        final Device device,
        final AccountStatusSettings settings) {
      // Fixes the grouping to CHECKOUT_OPTIONS, so an injected instance needs only the four
      // dependencies.
      super(section, res, device, settings,
          SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS);
    }
  }

  @Inject public TippingSection(AccountStatusSettings settings, Features features) {
    // Visibility is delegated to an Access built from the injected settings and features.
    super(new Access(settings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return TipSettingsScreen.INSTANCE;
  }
}
