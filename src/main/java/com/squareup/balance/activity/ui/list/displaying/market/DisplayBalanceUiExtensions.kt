/*
 * Converts a balance Amount into display text, striking through crossed-out amounts and passing
 * every other amount's text through unchanged.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.common.Amount
import com.squareup.mosaic.text.StrikethroughTextModel
import com.squareup.ui.model.resources.TextModel

object DisplayBalanceUiExtensions {
  fun Amount.toTextModel(): TextModel<CharSequence> {
    return when (this) {
      is Amount.CrossedOutAmount -> StrikethroughTextModel(text)
      else -> text
    }
  }
}
