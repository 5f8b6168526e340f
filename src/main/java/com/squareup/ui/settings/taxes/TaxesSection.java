/*
 * Settings applet section for taxes that opens on TaxesListScreen.INSTANCE. It is visible only
 * while rule-based taxes are off. ListEntry shows the section in the settings list with the
 * enabled tax count as its value text. TaxesCheckoutListEntry fixes that entry to the checkout
 * options group.
 */
package com.squareup.ui.settings.taxes;

import com.squareup.applet.AppletSection;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.TaxSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.ui.settings.taxes.tax.EnabledTaxCounter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class TaxesSection extends AppletSection {
  @Inject public TaxesSection(AccountStatusSettings accountSettings, Features features) {
    // The TaxSettings object is read from account settings once, at construction, and Access keeps
    // it.
    super(new Access(accountSettings.getTaxSettings(), features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return TaxesListScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private TaxSettings taxSettings;

    public Access(TaxSettings taxSettings, Features features) {
      super(features);
      this.taxSettings = taxSettings;
    }

    @Override public boolean determineVisibility() {
      // Checked against the captured TaxSettings each time it runs. When rule-based taxes are
      // enabled the section is hidden.
      return !taxSettings.isRuleBasedTaxesEnabled();
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private EnabledTaxCounter enabledTaxCounter;

    public ListEntry(Res res, Device device, Features features,
        EnabledTaxCounter enabledTaxCounter, SettingsAppletGrouping settingsAppletGrouping,
        AccountStatusSettings accountSettings) {
      // Each list entry builds its own TaxesSection rather than sharing an injected one.
      super(new TaxesSection(accountSettings, features), settingsAppletGrouping,
          R.string.tax_taxes, res, device);
      this.enabledTaxCounter = enabledTaxCounter;
    }

    @Override public String getValueText() {
      int taxCount = enabledTaxCounter.getCount();

      if (taxCount == 0) {
        return res.getString(R.string.tax_count_zero);
      } else {
        // A count of 1 picks the singular string. Any other nonzero count, including a negative
        // one, picks the plural string, so 3 formats that phrase with count set to 3.
        int stringId = ((taxCount == 1) ? R.string.tax_count_one : R.string.tax_count_two_or_more);

        return res.phrase(stringId).put("count", taxCount).format().toString();
      }
    }
  }

  public static class TaxesCheckoutListEntry extends ListEntry {
    @Inject public TaxesCheckoutListEntry(Res res, Device device, Features features,
        EnabledTaxCounter enabledTaxCounter, AccountStatusSettings accountSettings) {
      // The grouping is fixed here, so callers of this constructor cannot place the entry
      // elsewhere.
      super(res, device, features, enabledTaxCounter, Grouping.CHECKOUT_OPTIONS, accountSettings);
    }
  }
}
