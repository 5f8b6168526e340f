/*
 * Dagger Factory for the include-items preference. get() resolves RxSharedPreferences from its
 * Provider on each call and passes it to the module's provider method. That method's result then
 * goes through a null check.
 */
package com.squareup.salesreport

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class SalesReportModule_Companion_ProvideIncludeItemsInReportPreferenceFactory(
  private val preferences: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * Returns whatever the module method returns on each call, with no caching in this class.
   */
  public override fun `get`(): Preference<Boolean> =
      provideIncludeItemsInReportPreference(preferences.get())

  public companion object {
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>):
        SalesReportModule_Companion_ProvideIncludeItemsInReportPreferenceFactory =
        SalesReportModule_Companion_ProvideIncludeItemsInReportPreferenceFactory(preferences)

    @JvmStatic
    public fun provideIncludeItemsInReportPreference(preferences: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(SalesReportModule.provideIncludeItemsInReportPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
