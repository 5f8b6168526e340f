/*
 * Dagger factory for the Preference<Set<SystemPermission>> binding. Each get() pulls an
 * RxSharedPreferences from its provider and hands it to
 * DeviceSettingsModule.provideRequestedPermissions.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.systempermissions.SystemPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideRequestedPermissionsFactory implements Factory<Preference<Set<SystemPermission>>> {
  /**
   * This is held as a Provider, not a value, so the preferences are resolved only when get() runs
   * and not when the factory is built.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideRequestedPermissionsFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Set<SystemPermission>> get() {
    // No result is stored, so each call goes back through the module method.
    return provideRequestedPermissions(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideRequestedPermissionsFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideRequestedPermissionsFactory(preferencesProvider);
  }

  public static Preference<Set<SystemPermission>> provideRequestedPermissions(
      RxSharedPreferences preferences) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected. The check covers the Preference object, not the set it holds.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideRequestedPermissions(preferences));
  }
}
