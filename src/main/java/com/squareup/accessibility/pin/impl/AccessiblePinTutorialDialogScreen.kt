package com.squareup.accessibility.pin.impl

import com.squareup.workflow.pos.legacy.LayerRendering

/** Asks the buyer whether to skip the rest of the tutorial or go back to it. */
data class AccessiblePinTutorialDialogScreen(
  val onDialogEvent: (AccessiblePinTutorialDialogEvent) -> Unit
) : LayerRendering {
  fun onEvent(event: AccessiblePinTutorialDialogEvent) = onDialogEvent(event)

  sealed class AccessiblePinTutorialDialogEvent {
    object ResumeTutorial : AccessiblePinTutorialDialogEvent()

    object SkipTutorial : AccessiblePinTutorialDialogEvent()
  }
}
