/*
 * Describes a pre-check dialog from three integer ids. Its display data maps the title, action and
 * icon ids onto the shared dialog fields. The primary and cancel callbacks forward ActionClicked
 * or Canceled to the supplied handler.
 */
package com.squareup.setupguide

/**
 * Because this is a data class, equality includes eventHandler, so equal ids with different
 * lambdas compare unequal.
 */
data class SetupGuidePreCheckDialogScreen(
  val titleId: Int,
  val actionId: Int,
  val iconId: Int,
  val eventHandler: (Event) -> Unit
) : SetupGuideDialogScreen() {

  override val displayData: SetupGuideDialogScreen.SetupGuideDialogDisplayData = SetupGuidePreCheckDialogScreenDisplayData(
    titleId,
    actionId,
    iconId
  )
  override val onPrimary: () -> Unit = { eventHandler(Event.ActionClicked) }
  override val onCancel: () -> Unit = { eventHandler(Event.Canceled) }

  sealed class Event {
    object ActionClicked : Event()
    object Canceled : Event()
  }

  class SetupGuidePreCheckDialogScreenDisplayData(
    val titleId: Int,
    val actionId: Int,
    val iconId: Int
  ) : SetupGuideDialogScreen.SetupGuideDialogDisplayData() {
    override val icon: Int = iconId
    override val title: Int = titleId
    /**
     * Always null, so this dialog carries a title, icon and button but no message.
     */
    override val message: Int? = null
    override val primaryButtonText: Int = actionId
  }
}
