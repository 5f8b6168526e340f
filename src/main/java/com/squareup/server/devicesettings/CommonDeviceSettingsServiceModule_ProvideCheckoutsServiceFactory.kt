/*
 * Dagger calls get to obtain the DeviceSettingsService: it pulls a ServiceCreator from the
 * provider on each call and passes it to the module's provider method, whose result is checked for
 * null before it is returned.
 */
package com.squareup.server.devicesettings

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CommonDeviceSettingsServiceModule_ProvideCheckoutsServiceFactory(
  private val serviceCreator: Provider<@JvmSuppressWildcards ServiceCreator>
) : Factory<DeviceSettingsService> {
  override fun get(): DeviceSettingsService {
    return provideCheckoutsService(serviceCreator.get())
  }

  companion object {
    @JvmStatic fun create(serviceCreator: Provider<ServiceCreator>) =
        CommonDeviceSettingsServiceModule_ProvideCheckoutsServiceFactory(serviceCreator)

    /**
     * If the module method returns null, this throws a NullPointerException carrying the message
     * below, because the declared return type is non-null.
     */
    @JvmStatic fun provideCheckoutsService(serviceCreator: ServiceCreator): DeviceSettingsService =
        Preconditions.checkNotNull(
            CommonDeviceSettingsServiceModule.provideCheckoutsService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
