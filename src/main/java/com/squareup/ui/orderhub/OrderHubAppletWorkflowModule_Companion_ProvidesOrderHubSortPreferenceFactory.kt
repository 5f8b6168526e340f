/*
 * Supplies the order hub sort preference to Dagger. The factory holds a Provider of the logged-in
 * RxSharedPreferences. On each get, it asks the module's companion for the Preference keyed
 * orderHubSortPreference and checks that the result is not null.
 */
package com.squareup.ui.orderhub

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class OrderHubAppletWorkflowModule_Companion_ProvidesOrderHubSortPreferenceFactory(
  private val rxPrefs: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {

  /**
   * The preferences store is resolved and the companion method is run again on every call; no
   * result is cached here.
   */
  override fun `get`(): Preference<String> = providesOrderHubSortPreference(rxPrefs.get())

  public companion object {
    // create only wraps the given provider, and nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      rxPrefs: Provider<RxSharedPreferences>
    ): OrderHubAppletWorkflowModule_Companion_ProvidesOrderHubSortPreferenceFactory =
        OrderHubAppletWorkflowModule_Companion_ProvidesOrderHubSortPreferenceFactory(rxPrefs)

    @JvmStatic
    public fun providesOrderHubSortPreference(rxPrefs: RxSharedPreferences): Preference<String> =
        Preconditions.checkNotNull(
          OrderHubAppletWorkflowModule.providesOrderHubSortPreference(rxPrefs),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
