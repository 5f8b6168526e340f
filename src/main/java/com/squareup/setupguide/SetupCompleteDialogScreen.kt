/*
 * Defines the setup complete dialog, whose fixed display data supplies the icon, title, message
 * and an okay button; pressing the primary button sends OkayClicked to the caller's handler.
 */
package com.squareup.setupguide

import com.squareup.setupguide.impl.R

data class SetupCompleteDialogScreen(
  val eventHandler: (Event) -> Unit
) : SetupGuideDialogScreen() {

  /**
   * Every instance shares this one display data object.
   */
  override val displayData: SetupGuideDialogScreen.SetupGuideDialogDisplayData =
    SetupCompleteDialogScreenDisplayData

  override val onPrimary = { eventHandler(Event.OkayClicked) }

  object SetupCompleteDialogScreenDisplayData : SetupGuideDialogScreen.SetupGuideDialogDisplayData() {
    override val icon = R.drawable.setup_guide_complete_dialog_icon
    override val title = R.string.setup_complete_dialog_title
    override val message: Int? = R.string.setup_complete_dialog_message
    override val primaryButtonText = com.squareup.common.strings.R.string.okay
  }

  sealed class Event {
    object OkayClicked : Event()
  }
}
