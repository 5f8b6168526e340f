/*
 * Supplies the revenue container BundleKey for injection. On each get() it takes a Gson from its
 * Provider and passes it to BusinessInfoScreenModule.provideRevenueContainerKey. The create
 * function only wraps the Provider, and the static provideRevenueContainerKey rejects a null
 * result.
 */
package com.squareup.ui.onboarding

import com.google.gson.Gson
import com.squareup.BundleKey
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class BusinessInfoScreenModule_ProvideRevenueContainerKeyFactory(
  private val gson: Provider<Gson>
) : Factory<BundleKey<BusinessInfoScreen.RevenueContainer>> {
  override fun `get`(): BundleKey<BusinessInfoScreen.RevenueContainer> =
      provideRevenueContainerKey(gson.get())

  companion object {
    @JvmStatic
    fun create(gson: Provider<Gson>): BusinessInfoScreenModule_ProvideRevenueContainerKeyFactory =
        BusinessInfoScreenModule_ProvideRevenueContainerKeyFactory(gson)

    @JvmStatic
    fun provideRevenueContainerKey(gson: Gson):
            BundleKey<BusinessInfoScreen.RevenueContainer> =
        Preconditions.checkNotNull(
          BusinessInfoScreenModule.provideRevenueContainerKey(gson),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
