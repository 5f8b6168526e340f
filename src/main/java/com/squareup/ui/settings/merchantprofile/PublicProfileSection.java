/*
 * Registers the business-information settings section and its row in the settings list. The
 * section opens MerchantProfileScreen. Its access rule is chosen once, in the constructor, from a
 * feature flag. Without the flag, a plain visibility check is used. With it, the section also
 * requires the MANAGE_RECEIPT_INFORMATION permission. ListEntry turns the address monitor's
 * validation stream into badge text and keeps the latest value for synchronous reads.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.analytics.Analytics;
import com.squareup.applet.AppletSection;
import com.squareup.permissions.Permission;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsapplet.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.SettingsAppletSectionsListEntry;
import com.squareup.ui.settings.SettingsSectionAccess;
import com.squareup.util.Device;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

public class PublicProfileSection extends AppletSection {
  /**
   * The string resource used as the section row title. ListEntry passes it to its superclass.
   */
  public static int TITLE_ID = R.string.business_information_page_entry_title;

  /**
   * The feature flag is read only here, so changing it later does not alter the access rule of a
   * section that already exists.
   */
  @Inject public PublicProfileSection(final AccountStatusSettings settings, final Features features) {
    super(features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)
        ? new ReceiptInfoGranularPermissionAccess(settings)
        : new Access(settings));
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return MerchantProfileScreen.INSTANCE;
  }

  public static class ListEntry extends SettingsAppletSectionsListEntry {
    private final RequestBusinessAddressMonitor monitor;
    private final Analytics analytics;
    /**
     * Starts empty, so getValueText returns "" until the observable below has emitted.
     */
    private String badgeTitle = "";

    @Inject
    public ListEntry(PublicProfileSection section, Res res, Device device,
        RequestBusinessAddressMonitor monitor, Analytics analytics) {
      super(section, Grouping.ACCOUNT, TITLE_ID, res, device);
      this.monitor = monitor;
      this.analytics = analytics;
    }

    @Override public String getValueText() {
      return badgeTitle;
    }

    /**
     * distinctUntilChanged drops repeated values. For emissions true, true, false, true, the map
     * runs three times: it logs the badge-seen event twice and yields the badge text, then "",
     * then the badge text again.
     */
    @Override public Observable<String> getValueTextObservable() {
      return monitor.addressRequiresValidation().distinctUntilChanged()
          .map(display -> {
            if (display) {
              SettingsBusinessAddressAnalytics.logVerifyBadgeSeen(analytics);
              // Storing the text in badgeTitle makes getValueText return the most recent value
              // produced by this stream.
              badgeTitle = res.getString(R.string.merchant_profile_row_value);
            } else {
              badgeTitle = "";
            }
            return badgeTitle;
          });
    }

    /**
     * Always reports a badge value, including when the text is the empty string.
     */
    @Override public boolean hasBadgeValue() {
      return true;
    }
  }

  /**
   * Indicates whether the section is available to the user,
   * based on the user's permissions and configuration Setting.
   */
  public static class Access extends SettingsSectionAccess.Restricted {
    private final AccountStatusSettings settings;

    public Access(AccountStatusSettings settings) {
      super();
      this.settings = settings;
    }

    /**
     * Visibility follows only the account setting. Permission checks come from the Restricted base
     * or, in the granular variant, from getPermissions.
     */
    @Override public boolean determineVisibility() {
      return settings.canPublishMerchantProfile();
    }
  }

  /**
   * Granular permission variant of access.
   */
  public static final class ReceiptInfoGranularPermissionAccess extends Access {
    /**
     * Holds exactly one permission. Visibility is still decided by the inherited
     * determineVisibility.
     */
    public final Set<Permission> acceptablePermissions;

    public ReceiptInfoGranularPermissionAccess(AccountStatusSettings settings) {
      super(settings);
      this.acceptablePermissions = SetsKt.setOf(Permission.MANAGE_RECEIPT_INFORMATION);
    }

    @Override public Set<Permission> getPermissions() {
      return acceptablePermissions;
    }
  }
}
