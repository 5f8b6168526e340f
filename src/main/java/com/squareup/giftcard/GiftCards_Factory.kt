/*
 * Dagger factory that builds GiftCards from providers of its settings and features dependencies,
 * so both are looked up only when an instance is requested.
 */
package com.squareup.giftcard

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class GiftCards_Factory(
  private val giftCardSettings: Provider<GiftCardSettings>,
  private val features: Provider<Features>
) : Factory<GiftCards> {
  override fun get(): GiftCards {
    // Each call resolves both providers and constructs a new GiftCards; nothing is cached here.
    return newInstance(giftCardSettings.get(), features.get())
  }

  companion object {
    @JvmStatic
    fun create(
      giftCardSettings: Provider<GiftCardSettings>,
      features: Provider<Features>
    ): GiftCards_Factory {
      return GiftCards_Factory(giftCardSettings, features)
    }

    @JvmStatic
    fun newInstance(
      giftCardSettings: GiftCardSettings,
      features: Features
    ): GiftCards {
      return GiftCards(giftCardSettings, features)
    }
  }
}
