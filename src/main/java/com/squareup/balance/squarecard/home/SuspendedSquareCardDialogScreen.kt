package com.squareup.balance.squarecard.home

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Dialog screen that notifies the user that their card is suspended.
 */
data class SuspendedSquareCardDialogScreen(val onEvent: (DialogDismissed) -> Unit) : LayerRendering {
  /**
   * The only event this screen emits, sent when the dialog goes away.
   */
  object DialogDismissed

  companion object {
    val KEY = SuspendedSquareCardDialogScreen::class.asLegacyScreenKey()
  }
}
