/*
 * Picks the style helper for a stylesheet, using the X2 helper when the resize-UI feature is
 * enabled and the normal helper otherwise.
 */
@file:JvmName("OrderManagerStyleHelperKt")

package com.squareup.ui.orderhub.util

import com.squareup.settings.server.Features
import com.squareup.ui.market.core.theme.MarketStylesheet

fun getStyleHelper(stylesheet: MarketStylesheet, features: Features): OrderManagerStyleHelper {
  return if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_X2_RESIZE_UI)) {
    X2OrderManagerStyleHelper(stylesheet)
  } else NormalOrderManagerStyleHelper(stylesheet)
}
