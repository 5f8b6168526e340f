package com.squareup.settings;

/**
 * The device setting that picks the bus of the X2 link. Optional: bound only on devices that have
 * one (see {@link DeviceSettingsModule.OptionalDeviceSettingsModule}).
 */
public interface X2CommsBusTypePreference {
}
