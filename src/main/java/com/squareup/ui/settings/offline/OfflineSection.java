/*
 * Registers the offline payments settings section. It names the screen that opens when the section
 * is chosen, decides whether the section is shown, and supplies the row that lists it in the
 * settings menu. Visibility is decided by the nested Access, which passes the offline mode
 * settings permission to its parent class. The list row reads the saved enabled flag each time its
 * value text is requested, so it reflects changes saved on the settings screen.
 */
package com.squareup.ui.settings.offline;

import com.squareup.applet.AppletSection;
import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import javax.inject.Inject;

public class OfflineSection extends AppletSection {
  /**
   * Returns the init screen when clicked
   */
  @Override public RegisterTreeKey getInitialScreen() {
    return StoreAndForwardSettingsScreen.INSTANCE;
  }

  /**
   * Shared with the screen presenter, which uses the same string as its action bar title.
   */
  public static int TITLE_ID = R.string.offline_mode_page_title;

  @Inject public OfflineSection(Features features,
      OfflineModeCanBeOffered offlineModeToggleIsDisplayable) {
    super(new OfflineSection.Access(features, offlineModeToggleIsDisplayable));
  }

  public static final class Access extends CheckoutSettingsSectionAccess {
    private final OfflineModeCanBeOffered offlineModeToggleIsDisplayable;

    public Access(Features features, OfflineModeCanBeOffered offlineModeToggleIsDisplayable) {
      super(features, Permission.CHANGE_OFFLINE_MODE_SETTING);
      this.offlineModeToggleIsDisplayable = offlineModeToggleIsDisplayable;
    }

    /**
     * This override replaces the parent's visibility rule. Its result depends only on the injected
     * availability check, not on the features passed to the constructor.
     */
    @Override public boolean determineVisibility() {
      return offlineModeToggleIsDisplayable.value();
    }
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private AccountStatusSettings settings;

    @Inject public ListEntry(OfflineSection section, Res res, Device device,
        AccountStatusSettings settings) {

      super(section, SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS, TITLE_ID, res,
          device);
      this.settings = settings;
    }

    /**
     * The saved flag is read on every call and not cached, so the row shows on or off as of the
     * latest change.
     */
    @Override public String getValueText() {
      return res.getString(settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()
          ? R.string.offline_mode_enabled_on
          : R.string.offline_mode_enabled_off);
    }
  }
}
