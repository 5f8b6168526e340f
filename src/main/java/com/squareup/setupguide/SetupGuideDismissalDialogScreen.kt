/*
 * Confirms whether to dismiss the setup guide. It maps the dialog's three callbacks onto two
 * events sent to eventHandler.
 */
package com.squareup.setupguide

import com.squareup.setupguide.impl.R

data class SetupGuideDismissalDialogScreen(
  val eventHandler: (Event) -> Unit
) : SetupGuideDialogScreen() {

  sealed class Event {
    object KeepForNowClicked : Event()
    object DismissSetupGuideClicked : Event()
  }

  /**
   * One shared display data object, so every instance of this screen shows the same icon, strings
   * and two buttons.
   */
  object SetupGuideDismissalDialogScreenDisplayData :
    SetupGuideDialogScreen.SetupGuideDialogDisplayData() {
    override val icon: Int = R.drawable.setup_guide_dismissal_dialog_icon
    override val title: Int = R.string.setup_guide_dismissal_title
    override val message: Int = R.string.setup_guide_dismissal_message
    override val primaryButtonText: Int = R.string.setup_guide_dismissal_dismiss_setup_guide
    override val secondaryButtonText: Int = R.string.setup_guide_dismissal_keep_for_now
  }

  override val displayData: SetupGuideDialogScreen.SetupGuideDialogDisplayData =
    SetupGuideDismissalDialogScreenDisplayData

  /**
   * The primary button is the dismiss action, not the keep action.
   */
  override val onPrimary: () -> Unit = { eventHandler(Event.DismissSetupGuideClicked) }

  override val onSecondary: (() -> Unit) = { eventHandler(Event.KeepForNowClicked) }

  /**
   * Cancelling, including by touching outside, sends the same event as the secondary button, so it
   * counts as keeping the guide.
   */
  override val onCancel: (() -> Unit) = { eventHandler(Event.KeepForNowClicked) }
}
