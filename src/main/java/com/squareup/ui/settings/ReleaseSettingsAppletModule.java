/*
 * Release wiring for the settings applet: it includes four modules and binds the entry point and
 * sections interfaces to their POS implementations, so anything injecting either interface
 * receives those.
 */
package com.squareup.ui.settings;

import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnLegacyModule;

import dagger.Binds;

@dagger.Module(includes = {
    CommonSettingsAppletModule.class,
    DefaultSettingsAppletServicesModule.class,
    ManageAddOnLegacyModule.class,
    SettingsAppletScopeModule.class,
})
public abstract class ReleaseSettingsAppletModule {
  @Binds
  abstract SettingsAppletEntryPoint settingsAppletEntryPoint(
      PosSettingsAppletEntryPoint posSettingsAppletEntryPoint);

  @Binds
  abstract SettingsAppletSections settingsAppletSections(
      PosSettingsAppletSections posSettingsAppletSections);
}
