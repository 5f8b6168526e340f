/*
 * Factory for the module's this-device-only preference. get reads the RxSharedPreferences from its
 * provider on each call and passes it to the static provide method, which delegates to the module
 * and rejects a null result. create only wraps the given provider in a new factory; the static
 * methods let callers use either path without an instance of the module.
 */
package com.squareup.salesreport

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class SalesReportDeviceSettingsModule_ProvideSalesReportThisDeviceOnlyFilteredPreferenceFactory(
  private val preferences: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {

  override fun get(): Preference<Boolean> {
    return provideSalesReportThisDeviceOnlyFilteredPreference(preferences.get())
  }

  companion object {
    @JvmStatic
    fun create(
      preferences: Provider<RxSharedPreferences>
    ): SalesReportDeviceSettingsModule_ProvideSalesReportThisDeviceOnlyFilteredPreferenceFactory {
      return SalesReportDeviceSettingsModule_ProvideSalesReportThisDeviceOnlyFilteredPreferenceFactory(preferences)
    }

    @JvmStatic
    fun provideSalesReportThisDeviceOnlyFilteredPreference(
      preferences: RxSharedPreferences
    ): Preference<Boolean> {
      // Dagger's checkNotNull throws a NullPointerException with this message if the module
      // returns null; otherwise it returns the preference unchanged.
      return Preconditions.checkNotNull(
          SalesReportDeviceSettingsModule.provideSalesReportThisDeviceOnlyFilteredPreference(preferences),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
