package com.squareup.invoices.workflow.edit.autoreminders

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Non-cancelable error dialog with the given [title] and [body],
 * a [positiveButton] and an optional [negativeButton].
 */
data class AutomaticReminderErrorDialogScreen(
  val title: String,
  val body: String,
  val positiveButton: DialogButton,
  val negativeButton: DialogButton? = null
) : LayerRendering {
  /**
   * The label shown on a dialog button and the action run when it is pressed.
   */
  data class DialogButton(
    val text: String,
    val onClick: () -> Unit
  )

  companion object {
    /**
     * Key that identifies this screen type.
     */
    val KEY = AutomaticReminderErrorDialogScreen::class.asLegacyScreenKey()
  }
}
