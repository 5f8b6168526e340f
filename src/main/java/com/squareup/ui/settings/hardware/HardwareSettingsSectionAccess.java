package com.squareup.ui.settings.hardware;

import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsSectionAccess;
import java.util.Collections;
import java.util.Set;

/**
 * Access to a hardware settings section (printers, cash drawers, scanners, readers...). With
 * granular settings permissions it takes MANAGE_HARDWARE_SETTINGS, else the settings permission.
 */
public class HardwareSettingsSectionAccess extends SettingsSectionAccess.Restricted {
  private final Features features;

  public HardwareSettingsSectionAccess(Features features) {
    this.features = features;
  }

  @Override public Set<Permission> getPermissions() {
    return features.isEnabled(Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS)
        ? Collections.singleton(Permission.MANAGE_HARDWARE_SETTINGS)
        : super.getPermissions();
  }
}
