/*
 * Wires the gift card settings screens into the activity-scoped graph.
 * RealGiftCardsSettingsScopeRunner serves as the runner for the settings scope and for the view,
 * add, crop and upload design screens. A client action handler and the add-on deep link are added
 * to multibound sets that other modules also fill.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.addons.deeplink.AddOnDeepLink
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Binds the gift card settings runners to [RealGiftCardsSettingsScopeRunner]
 * and contributes the gift cards deep link.
 */
@ContributesTo(ActivityScope::class)
@Module
abstract class GiftCardsSettingsModule {
  @Binds abstract fun addDesignsSettingsScreenRunner(
    runner: RealGiftCardsSettingsScopeRunner
  ): AddDesignsSettingsScreen.Runner
  @Binds abstract fun bindGiftCardsSettingsScopeRunner(
    realGiftCardsSettingsScopeRunner: RealGiftCardsSettingsScopeRunner
  ): GiftCardsSettingsScopeRunner
  @Binds abstract fun cropCustomDesignSettingsScreenRunner(
    runner: RealGiftCardsSettingsScopeRunner
  ): CropCustomDesignSettingsScreen.Runner
  /**
   * Adds the handler to the set of ClientActionTranslator bindings instead of making it the only
   * translator.
   */
  @IntoSet @Binds abstract fun giftCardsSettingsClientActionTranslator(
    giftCardSettingsClientActionHandler: GiftCardSettingsClientActionHandler
  ): ClientActionTranslator
  /**
   * Resolves through the GiftCardsSettingsScopeRunner binding above, so the settings screen's
   * runner is the same real scope runner.
   */
  @Binds abstract fun giftCardsSettingsScreenRunner(
    runner: GiftCardsSettingsScopeRunner
  ): GiftCardsSettingsScreen.Runner
  @Binds abstract fun uploadCustomDesignDialogScreenRunner(
    runner: RealGiftCardsSettingsScopeRunner
  ): UploadCustomDesignDialogScreen.Runner
  @Binds abstract fun viewDesignsSettingsScreenRunner(
    runner: RealGiftCardsSettingsScopeRunner
  ): ViewDesignsSettingsScreen.Runner

  companion object {
    /**
     * Contributes the single GiftCardsAddOnDeepLink object to the set of AddOnDeepLink bindings.
     */
    @Provides
    @IntoSet
    fun provideDeepLink(): AddOnDeepLink {
      return GiftCardsAddOnDeepLink
    }
  }
}
