package com.squareup.balance.squarecard.activate

import com.squareup.workflow.pos.legacy.Screen

/**
 * Wraps a screen as the sheet layer with no dialog above it.
 */
internal fun Screen<*, *>.onlySheet(): ActivateSquareCardScreens {
  return ActivateSquareCardScreens(sheet = this)
}
