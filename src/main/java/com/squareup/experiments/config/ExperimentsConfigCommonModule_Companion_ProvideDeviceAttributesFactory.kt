/*
 * Supplies DeviceAttributes as a Dagger Factory built from a Locale provider. Its get delegates to
 * the static provideDeviceAttributes, which calls the module's companion method and rejects a null
 * result.
 */
package com.squareup.experiments.config

import com.squareup.experiments.DeviceAttributes
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ExperimentsConfigCommonModule_Companion_ProvideDeviceAttributesFactory(
  private val localeProvider: Provider<Locale>,
) : Factory<DeviceAttributes> {
  public override fun `get`(): DeviceAttributes =
      provideDeviceAttributes(localeProvider)

  public companion object {
    @JvmStatic
    public fun create(localeProvider: Provider<Locale>):
        ExperimentsConfigCommonModule_Companion_ProvideDeviceAttributesFactory =
        ExperimentsConfigCommonModule_Companion_ProvideDeviceAttributesFactory(localeProvider)

    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module method returns null.
    @JvmStatic
    public fun provideDeviceAttributes(localeProvider: Provider<Locale>): DeviceAttributes =
        Preconditions.checkNotNull(ExperimentsConfigCommonModule.provideDeviceAttributes(
            localeProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
