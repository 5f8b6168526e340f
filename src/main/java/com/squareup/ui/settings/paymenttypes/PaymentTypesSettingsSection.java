/*
 * Declares the payment types settings section, whose first screen is the shared
 * PaymentTypesSettingsScreen. Visibility is decided by Access, which hides the section when
 * DEVICE_SETTINGS is on. The list entries show how many tenders are active, reading the settings
 * fresh from the manager on each call.
 */
package com.squareup.ui.settings.paymenttypes;

import com.squareup.applet.AppletSection;
import com.squareup.container.ContainerTreeKey;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.tenderpayment.InvoiceTenderSetting;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class PaymentTypesSettingsSection extends AppletSection {
  /**
   * One title resource shared by the section, its list entries and the presenter's action bar.
   */
  public static int TITLE_ID = R.string.payment_types_page_title;

  @Inject public PaymentTypesSettingsSection(Features features) {
    super(new Access(features));
  }

  @Override public ContainerTreeKey getInitialScreen() {
    return PaymentTypesSettingsScreen.INSTANCE;
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private Features features;

    public Access(Features features) {
      super(features);
      this.features = features;
    }

    /**
     * Uses the same check as Presenter.isTenderSettingsVisible: the section is hidden when
     * DEVICE_SETTINGS is enabled.
     */
    @Override public boolean determineVisibility() {
      return !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final TenderSettingsManager tenderSettingsManager;
    private final CustomerManagementSettings customerManagementSettings;
    private final InvoiceTenderSetting invoiceTenderSetting;

    public ListEntry(PaymentTypesSettingsSection section,
        Res res,
        Device device,
        TenderSettingsManager tenderSettingsManager,
        CustomerManagementSettings customerManagementSettings,
        InvoiceTenderSetting invoiceTenderSetting,
        SettingsAppletSectionsListEntry.SettingsAppletGrouping grouping) {
      super(section, grouping, TITLE_ID, res, device);
      this.tenderSettingsManager = tenderSettingsManager;
      this.customerManagementSettings = customerManagementSettings;
      this.invoiceTenderSetting = invoiceTenderSetting;
    }

    /**
     * Fills the number placeholder of the active-count phrase; getShortValueText shows the same
     * count as a bare number.
     */
    @Override public String getValueText() {
      return res.phrase(com.squareup.ui.settings.paymenttypes.config.R.string.payment_types_active)
          .put("number", getCount())
          .format()
          .toString();
    }

    @Override public String getShortValueText() {
      return Integer.toString(getCount());
    }

    /**
     * Reads the settings again on each call, so the value text and the short text each query the
     * manager. Only the primary and secondary lists are counted; for example, 3 primary and 2
     * secondary tenders give 5.
     */
    private int getCount() {
      TenderSettings tenderSettings = tenderSettingsManager.getTenderSettings(
          customerManagementSettings.isCardOnFileEnabled(),
          invoiceTenderSetting.canUseInvoiceAsTender());
      return tenderSettings.primary_tender.size() + tenderSettings.secondary_tender.size();
    }
  }

  /**
   * Fixes the grouping to CHECKOUT_OPTIONS, so injection needs only the remaining dependencies.
   */
  public static class PaymentTypesSettingsCheckoutListEntry extends ListEntry {
    @Inject public PaymentTypesSettingsCheckoutListEntry(
        PaymentTypesSettingsSection section,
        Res res,
        Device device,
        TenderSettingsManager manager,
        CustomerManagementSettings customerManagementSettings,
        InvoiceTenderSetting invoiceTenderSetting) {
      super(section, res, device, manager, customerManagementSettings, invoiceTenderSetting,
          SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS);
    }
  }
}
