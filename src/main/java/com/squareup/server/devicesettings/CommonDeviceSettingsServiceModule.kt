/*
 * Supplies one DeviceSettingsService per AppScope, built by the Retrofit-backed ServiceCreator
 * from the interface's annotations and marked @RealService so other modules can bind to it.
 */
package com.squareup.server.devicesettings

import com.squareup.api.RealService
import com.squareup.api.RetrofitConnect
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** Provides the real [DeviceSettingsService]. */
@Module
object CommonDeviceSettingsServiceModule {
  @RealService
  @Provides
  @SingleIn(AppScope::class)
  fun provideCheckoutsService(
    @RetrofitConnect serviceCreator: ServiceCreator
  ): DeviceSettingsService {
    return serviceCreator.create(DeviceSettingsService::class.java)
  }
}
