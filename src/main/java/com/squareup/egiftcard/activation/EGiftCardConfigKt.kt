/*
 * Provides eGift card display helpers: a blank placeholder image, a lookup that turns enabled
 * theme tokens into theme objects, and a visibility check on the order configuration. The response
 * overload hands its configuration to the nullable check.
 */
@file:JvmName("EGiftCardConfigKt")

package com.squareup.egiftcard.activation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse

const val EGIFTCARD_IMAGE_WIDTH = 640
const val EGIFTCARD_IMAGE_HEIGHT = 400

fun createEGiftCardPlaceholder(
  resource: Resources,
  color: Int = Color.WHITE
): BitmapDrawable {
  // A 640 by 400 ARGB_8888 bitmap takes 4 bytes per pixel, which is 1,024,000 bytes.
  val bitmap = Bitmap.createBitmap(EGIFTCARD_IMAGE_WIDTH, EGIFTCARD_IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
  bitmap.eraseColor(color)
  return BitmapDrawable(resource, bitmap)
}

/**
 * Use [enabled_theme_tokens] to find the EGiftTheme from [all_egift_themes]
 * which has the same [read_only_token]
 */
fun generateEGiftCardEnabledThemes(
  enabled_theme_tokens: List<String>,
  all_egift_themes: List<EGiftTheme>
) = enabled_theme_tokens.map { enabled_theme -> all_egift_themes.first { it.read_only_token == enabled_theme } }

/**
 * A null configuration is never visible. It is visible only when not disabled in store, with at
 * least one enabled theme and exactly four denominations, so three or five amounts hide it.
 */
fun EGiftOrderConfiguration?.isEGiftCardVisible(): Boolean {
  this ?: return false
  return !disabled_in_store && enabled_theme_tokens.isNotEmpty() && denomination_amounts.size == 4
}

fun GetEGiftOrderConfigurationResponse.isEGiftCardVisible(): Boolean {
  return order_configuration.isEGiftCardVisible()
}
