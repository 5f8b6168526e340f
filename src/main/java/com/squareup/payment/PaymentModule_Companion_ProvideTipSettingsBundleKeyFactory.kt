/*
 * Dagger factory for the tip-settings bundle key. Each get() reads a Gson from its provider and
 * delegates to PaymentModule's companion provider. A null result is rejected.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.settings.server.TipSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PaymentModule_Companion_ProvideTipSettingsBundleKeyFactory(
  private val gson: Provider<Gson>
) : Factory<BundleKey<TipSettings>> {

  override fun get(): BundleKey<TipSettings> {
    // Nothing is cached, so every call builds a new key from the current Gson.
    return provideTipSettingsBundleKey(gson.get())
  }

  companion object {
    @JvmStatic
    fun create(gson: Provider<Gson>): PaymentModule_Companion_ProvideTipSettingsBundleKeyFactory {
      return PaymentModule_Companion_ProvideTipSettingsBundleKeyFactory(gson)
    }

    @JvmStatic
    fun provideTipSettingsBundleKey(gson: Gson): BundleKey<TipSettings> {
      // If the module method returns null, this throws with the message below.
      return Preconditions.checkNotNull(
        PaymentModule.provideTipSettingsBundleKey(gson),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
