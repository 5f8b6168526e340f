/*
 * Picks which of three stores backs a setting on each read or write, and asks the backend
 * determiner every time instead of caching its answer. Subclasses supply the store-specific reads
 * and writes. getValue and setValue choose among them in a fixed order: device profiles first,
 * then account status settings, then local preferences. Nulls are rejected on writes and on
 * server-side reads, and the disabled fallback is null-checked once in the constructor.
 */
package com.squareup.deviceprofiles;

import com.squareup.server.settings.Backend;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;
import com.squareup.util.Preconditions;

/**
 * Provides access to a setting that may be administered through device profiles or account
 * status settings, falling back to local shared preferences otherwise.
 */
public abstract class ServerSettingOrSharedPreference<T> {

  private static final String VALUE_WHEN_DISABLED_NAME = "valueWhenDisabled";
  private final Features features;
  private final T valueWhenDisabled;
  private final SettingsBackendDeterminer backendDeterminer;

  private static final String NEW_VALUE_NAME = "newValue";

  protected ServerSettingOrSharedPreference(Features features,
      T valueWhenDisabled, SettingsBackendDeterminer backendDeterminer) {
    this.features = features;
    // Checked here so that getValue can return it without another null check.
    this.valueWhenDisabled = Preconditions.nonNull(valueWhenDisabled, VALUE_WHEN_DISABLED_NAME);
    this.backendDeterminer = backendDeterminer;
  }

  public T getValue() {
    if (useDeviceProfiles()) {
      return Preconditions.nonNull(getValueFromDeviceProfile(), "getValueFromDeviceProfile()");
    }
    // Account status settings count only when the DEVICE_SETTINGS feature is also on. With the
    // feature off, that backend falls through to the local branch below.
    if (useAccountStatusSettings()) {
      return Preconditions.nonNull(getValueFromAccountStatusSettings(), "getValueFromAccountStatusSettings()");
    }
    if (!isAllowedWhenUsingLocal()) {
      return valueWhenDisabled;
    }
    return getValueFromSharedPreferences();
  }

  public void setValue(T newValue) {
    if (useDeviceProfiles()) {
      setValueInDeviceProfile(Preconditions.nonNull(newValue, NEW_VALUE_NAME));
      return;
    }
    if (useAccountStatusSettings()) {
      // Account status settings cannot be written through this class, since it has no subclass
      // hook for that. A write here therefore throws instead of going to local storage.
      throw new IllegalStateException(
          String.format("Setting local status of %s is not allowd when it is being administered through account status settings.",
              getClass().getSimpleName()));
    }
    setValueLocally(Preconditions.nonNull(newValue, NEW_VALUE_NAME));
  }

  private boolean useDeviceProfiles() {
    return backendDeterminer.getBackend().getValue() == Backend.DeviceProfileBackend.INSTANCE;
  }

  public boolean useAccountStatusSettings() {
    return backendDeterminer.getBackend().getValue() == Backend.AccountStatusBackend.INSTANCE
        && features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  protected abstract T getValueFromSharedPreferences();

  protected abstract T getValueFromAccountStatusSettings();

  protected abstract T getValueFromDeviceProfile();

  protected abstract boolean isAllowedWhenUsingLocal();

  protected abstract void setValueInDeviceProfile(T newValue);

  protected abstract void setValueLocally(T newValue);
}
