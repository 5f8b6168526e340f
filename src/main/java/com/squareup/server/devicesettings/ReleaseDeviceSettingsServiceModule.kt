/*
 * Makes an unqualified DeviceSettingsService resolve to the @RealService instance from the
 * included common module.
 */
package com.squareup.server.devicesettings

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

@Module(includes = [CommonDeviceSettingsServiceModule::class])
abstract class ReleaseDeviceSettingsServiceModule {
  @Binds
  abstract fun bindDeviceSettingsService(
    @RealService realService: DeviceSettingsService
  ): DeviceSettingsService
}
