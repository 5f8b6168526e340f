/*
 * Models what the gift card settings screen can show: loading, a load failure, or Settings.
 * Settings holds the themes, denominations, configuration, the eGift card visibility and whether
 * the last save failed.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.common.Money

sealed class ScreenData private constructor() {
  object Loading : ScreenData()
  object ErrorLoading : ScreenData()

  /**
   * failedToSave is set only on copies emitted after a failed save.
   */
  data class Settings(
    val all_egift_themes: List<EGiftTheme>,
    val denomination_amounts: List<Money>,
    val order_configuration: EGiftOrderConfiguration?,
    val isEGiftCardVisible: Boolean,
    val failedToSave: Boolean = false
  ) : ScreenData()
}
