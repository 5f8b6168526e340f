/*
 * Defines the reports applet section that opens on the current drawer screen, and decides through
 * an anonymous SectionAccess whether it is shown and which permission it needs. It is visible when
 * the screen is tablet-sized or the cash management feature is on. When the add-ons feature is
 * also on, the cash management add-on must be installed and available as well. The permission set
 * holds the cash drawer reports permission only when granular reports permissions are enabled, and
 * is empty otherwise.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.applet.AppletSection;
import com.squareup.applet.SectionAccess;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class CurrentDrawerSection extends AppletSection {

  @Inject
  public CurrentDrawerSection(final Device device, final Features features,
      final AddOnsAvailabilityProvider addOnsAvailabilityProvider) {
    // The checks read device, feature and add-on state each time they are called, not once at
    // construction, so later changes take effect on the next query.
    super(new SectionAccess() {
      @Override public boolean determineVisibility() {
        // Short-circuits: with the add-ons feature off, the add-on provider is never queried.
        return canSeeCurrentDrawerSection()
            && (!features.isEnabled(Features.Feature.USE_ADD_ONS) || isAddOnInstalledAndAvailable());
      }

      @Override public Set<Permission> getPermissions() {
        if (features.isEnabled(Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS)) {
          return Collections.singleton(Permission.VIEW_CASH_DRAWER_REPORTS);
        }

        return Collections.emptySet();
      }

      private boolean canSeeCurrentDrawerSection() {
        return device.getCurrentScreenSize().isTablet()
            || features.isEnabled(Features.Feature.CAN_USE_CASH_MANAGEMENT);
      }

      private boolean isAddOnInstalledAndAvailable() {
        return addOnsAvailabilityProvider.isInstalledAndAvailable(
            new AddOnIdentifier.FirstParty(SquareAddOn.CashManagement));
      }
    });
  }

  @Override public RegisterTreeKey getInitialScreen() {
    return CurrentDrawerScreen.INSTANCE;
  }
}
