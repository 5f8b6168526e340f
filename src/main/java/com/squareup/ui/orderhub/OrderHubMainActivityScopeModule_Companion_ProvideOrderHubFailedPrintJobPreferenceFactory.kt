/*
 * Dagger factory for the failed-print-jobs preference: it holds a Provider of the logged-in
 * RxSharedPreferences and forwards to the module's companion provider.
 */
package com.squareup.ui.orderhub

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderHubMainActivityScopeModule_Companion_ProvideOrderHubFailedPrintJobPreferenceFactory(
  private val prefs: Provider<RxSharedPreferences>
) : Factory<Preference<@JvmSuppressWildcards Set<String>>> {
  /**
   * Resolves prefs only when called and caches nothing itself, so a new Preference comes back on
   * every call.
   */
  override fun `get`(): Preference<Set<String>> =
      provideOrderHubFailedPrintJobPreference(prefs.get())

  companion object {
    // Only wraps the provider; no preferences are read here.
    @JvmStatic
    fun create(prefs: Provider<RxSharedPreferences>):
        OrderHubMainActivityScopeModule_Companion_ProvideOrderHubFailedPrintJobPreferenceFactory =
        OrderHubMainActivityScopeModule_Companion_ProvideOrderHubFailedPrintJobPreferenceFactory(prefs)

    // checkNotNull throws with the given message if the module returns null, so callers never
    // receive null.
    @JvmStatic
    fun provideOrderHubFailedPrintJobPreference(prefs: RxSharedPreferences):
        Preference<Set<String>> =
      Preconditions.checkNotNull(
          OrderHubMainActivityScopeModule.provideOrderHubFailedPrintJobPreference(prefs),
          "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
