/*
 * Provides the qualified device-level boolean preference for the this-device-only filter, stored
 * in device settings under a fixed key and read as false when it has never been set.
 */
package com.squareup.salesreport

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.salesreport.settings.SalesReportThisDeviceOnlyFilteredSetting
import com.squareup.settings.DeviceSettings
import dagger.Module
import dagger.Provides

@Module object SalesReportDeviceSettingsModule {

  @Provides
  @SalesReportThisDeviceOnlyFilteredSetting
  fun provideSalesReportThisDeviceOnlyFilteredPreference(
    @DeviceSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("salesreport-this-device-only-filtered", false)
  }
}
