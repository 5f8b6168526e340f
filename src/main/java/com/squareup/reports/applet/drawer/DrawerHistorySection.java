/*
 * Adds a report section whose visibility and required permission are worked out by an anonymous
 * SectionAccess each time it is asked, from the device's screen size, feature flags and add-on
 * state. The section is visible on a tablet, or when the cash management feature is enabled. When
 * the add-ons feature is enabled, the cash management add-on must also be installed and available.
 * The permission it needs depends on the granular reports permission flag. The first screen shown
 * is always DrawerHistoryScreen.INSTANCE.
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

public class DrawerHistorySection extends AppletSection {
    @Inject
    public DrawerHistorySection(final Device device,
                         final Features features,
                         final AddOnsAvailabilityProvider addOnsAvailabilityProvider) {
        super(new SectionAccess() {
            @Override public boolean determineVisibility() {
                // With USE_ADD_ONS off the add-on is never checked, so only the device or feature
                // test decides.
                return canSeeCurrentDrawerSection()
                    && (!features.isEnabled(Features.Feature.USE_ADD_ONS) || isAddOnInstalledAndAvailable());
            }

            @Override public Set<Permission> getPermissions() {
                // Returns exactly one permission: the narrower cash drawer permission when
                // granular permissions are on, else the general summaries and reports permission.
                if (features.isEnabled(Features.Feature.USE_REPORTS_GRANULAR_PERMISSIONS)) {
                    return Collections.singleton(Permission.VIEW_CASH_DRAWER_REPORTS);
                } else {
                    return Collections.singleton(Permission.SUMMARIES_AND_REPORTS);
                }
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
        return DrawerHistoryScreen.INSTANCE;
    }
}
