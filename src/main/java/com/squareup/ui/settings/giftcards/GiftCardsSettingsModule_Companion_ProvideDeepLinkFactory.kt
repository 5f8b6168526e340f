/*
 * Dagger factory for the companion's deep link provider. A single shared INSTANCE returns
 * GiftCardsSettingsModule.provideDeepLink, and the value is checked for null on every get.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.addons.deeplink.AddOnDeepLink
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public class GiftCardsSettingsModule_Companion_ProvideDeepLinkFactory private constructor() :
    Factory<AddOnDeepLink> {
  override fun get(): AddOnDeepLink = provideDeepLink()

  public companion object {
    @JvmField
    public val INSTANCE: GiftCardsSettingsModule_Companion_ProvideDeepLinkFactory =
        GiftCardsSettingsModule_Companion_ProvideDeepLinkFactory()

    @JvmStatic
    public fun create(): GiftCardsSettingsModule_Companion_ProvideDeepLinkFactory =
        INSTANCE

    // Fails with the given message if the provider returns null, because its return type is
    // declared non-null.
    @JvmStatic
    public fun provideDeepLink(): AddOnDeepLink =
        Preconditions.checkNotNull(
            GiftCardsSettingsModule.provideDeepLink(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
