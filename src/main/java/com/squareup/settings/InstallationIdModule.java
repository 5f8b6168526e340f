/*
 * Supplies the installation id string by reading the installation-id entry from the device-level
 * RxSharedPreferences and handing that preference to InstallationIdGenerator, which returns the
 * id.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Provides;

@dagger.Module
public class InstallationIdModule {
  private static final String INSTALLATION_ID = "installation-id";

  @Provides @InstallationId
  static String provideInstallationId(
      @DeviceSettings RxSharedPreferences rxSharedPreferences, InstallationIdGenerator generator) {
    Preference<String> installationId = rxSharedPreferences.getString(INSTALLATION_ID);
    return generator.getInstallationId(installationId);
  }
}
