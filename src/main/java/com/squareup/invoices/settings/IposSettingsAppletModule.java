/*
 * Maps the general settings applet types to their Ipos implementations. It also pulls in
 * CommonSettingsAppletModule, DefaultSettingsAppletServicesModule and NoManageAddOnLegacyModule.
 */
package com.squareup.invoices.settings;

import com.squareup.addons.ui.managerwidget.legacy.NoManageAddOnLegacyModule;
import com.squareup.ui.settings.CommonSettingsAppletModule;
import com.squareup.ui.settings.DefaultSettingsAppletServicesModule;
import com.squareup.ui.settings.SettingsAppletEntryPoint;
import com.squareup.ui.settings.SettingsAppletSections;

import dagger.Binds;
import dagger.Module;

@Module(includes = {CommonSettingsAppletModule.class, DefaultSettingsAppletServicesModule.class, NoManageAddOnLegacyModule.class})
public abstract class IposSettingsAppletModule {
  // @Binds aliases the existing IposSettingsAppletEntryPoint binding instead of adding a provider
  // method.
  @Binds abstract SettingsAppletEntryPoint settingsAppletEntryPoint(
      IposSettingsAppletEntryPoint iposSettingsAppletEntryPoint);

  @Binds abstract SettingsAppletSections settingsAppletSections(
      IposSettingsAppletSections iposSettingsAppletSections);
}
