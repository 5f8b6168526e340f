package com.squareup.ui.settings.giftcards

/**
 * Component for [GiftCardsSettingsScope], exposing the scope runner and the
 * design screen coordinators.
 */
interface RealGiftCardsComponent : GiftCardsBaseComponent {
  /**
   * Narrows the return type so callers get RealGiftCardsSettingsScopeRunner without a cast.
   */
  override fun scopeRunner(): RealGiftCardsSettingsScopeRunner
  fun viewDesignsSettingsCoordinator(): ViewDesignsSettingsCoordinator
  fun addDesignsSettingsCoordinator(): AddDesignsSettingsCoordinator
  fun cropCustomDesignSettingsCoordinator(): CropCustomDesignSettingsCoordinator
}
