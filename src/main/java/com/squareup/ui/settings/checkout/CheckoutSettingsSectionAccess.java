package com.squareup.ui.settings.checkout;

import com.squareup.applet.SectionAccess;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Access to a checkout settings section. Such a section is listed while the device isn't run by a
 * device code with device settings (those move to the shared settings), and it takes the
 * permissions given, or MANAGE_CHECKOUT_SETTINGS when none are.
 */
public abstract class CheckoutSettingsSectionAccess extends SectionAccess {
  private final Features features;
  private final Set<Permission> permissions;

  protected CheckoutSettingsSectionAccess(Features features, Permission... permissions) {
    this.features = features;
    this.permissions = permissions.length == 0
        ? Collections.singleton(Permission.MANAGE_CHECKOUT_SETTINGS)
        : Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(permissions)));
  }

  @Override public boolean determineVisibility() {
    return !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  @Override public Set<Permission> getPermissions() {
    return permissions;
  }
}
