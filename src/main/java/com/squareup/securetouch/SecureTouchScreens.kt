package com.squareup.securetouch

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The PIN pad in [keypadRendering], shown through a view stub; a spinner covers it while
 * [isWaitingForLayout].
 */
data class DisplayingKeypadScreen(
  val keypadRendering: Any,
  val isWaitingForLayout: Boolean
) : LayerRendering

/** Asks the buyer whether to turn on the accessible PIN pad. */
data class EnableAccessibleKeypadDialogScreen(
  val onEvent: (EnableAccessibleKeypadDialogEvent) -> Unit
) : LayerRendering {
  sealed class EnableAccessibleKeypadDialogEvent {
    object EnableAccessibleKeypad : EnableAccessibleKeypadDialogEvent()

    object HideDialog : EnableAccessibleKeypadDialogEvent()
  }
}

/** The choice of PIN pads: high contrast (or back to standard), accessible, or none. */
data class SecureTouchModeSelectionScreen(
  val amount: CharSequence,
  val usingHighContrastMode: Boolean,
  val onEnableHighContrastMode: () -> Unit,
  val onDisableHighContrastMode: () -> Unit,
  val onEnablePinAccessibleMode: () -> Unit,
  val onDismiss: () -> Unit
) : LayerRendering
