/*
 * Registers email collection as a section of the settings applet under the checkout options group.
 * The section opens on EmailCollectionSettingsScreen, and its nested Access decides whether the
 * section appears at all. ListEntry shows On or Off beside the title, reading the current setting
 * each time the text is asked for.
 */
package com.squareup.crm.settings.emailcollection;

import com.squareup.applet.AppletSection;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class EmailCollectionSection extends AppletSection {

  /**
   * Shared with ListEntry so the section and its sidebar row use the same title.
   */
  public static final int TITLE_ID = R.string.email_collection_settings_page_title;

  @Inject public EmailCollectionSection(final EmailCollectionSettings emailCollectionSettings,
      Features features) {
    super(new Access(emailCollectionSettings, features));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return EmailCollectionSettingsScreen.INSTANCE;
  }

  /**
   * The features reference is kept here as well as passed to the superclass, so
   * determineVisibility can check a flag directly.
   */
  public static final class Access extends CheckoutSettingsSectionAccess {

    private final EmailCollectionSettings emailCollectionSettings;

    private Features features;

    public Access(EmailCollectionSettings emailCollectionSettings, Features features) {
      super(features);
      this.emailCollectionSettings = emailCollectionSettings;
      this.features = features;
    }

    /**
     * Shown only when email collection is allowed and the DEVICE_SETTINGS feature is off; with
     * that feature on, the section is hidden even if collection is allowed.
     */
    @Override public boolean determineVisibility() {
      return emailCollectionSettings.isEmailCollectionAllowed()
          && !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final EmailCollectionSettings emailCollectionSettings;

    @Inject public ListEntry(EmailCollectionSection section, Res res,
        Device device, EmailCollectionSettings emailCollectionSettings) {
      super(section, Grouping.CHECKOUT_OPTIONS, TITLE_ID, res, device);

      this.emailCollectionSettings = emailCollectionSettings;
    }

    /**
     * Reuses the On and Off strings from the customer management resources instead of defining its
     * own.
     */
    @Override public String getValueText() {
      return res.getString(emailCollectionSettings.isEmailCollectionEnabled()
          ? com.squareup.crm.settings.customermanagement.R.string.crm_customer_management_on
          : com.squareup.crm.settings.customermanagement.R.string.crm_customer_management_off);
    }
  }
}
