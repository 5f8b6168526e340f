package com.squareup.securetouchkeypad

import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchRegularKeypadActive
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The regular secure touch PIN pad. [onKeypadActive] gets the keys' layout once it is on screen;
 * [onUnexpectedKeyPress] gets the touches that development builds report.
 */
data class SecureTouchKeypadScreen(
  val screenData: SecureTouchKeypadScreenData,
  val displayOrientation: SecureTouchRegularKeypadActive.Orientation,
  val onKeypadActive: (SecureTouchRegularKeypadActive) -> Unit,
  val onUnexpectedKeyPress: (SecureTouchResult) -> Unit
) : LayerRendering {
  data class SecureTouchKeypadScreenData(
    val pinEntryState: SecureTouchPinEntryState,
    val digitsEntered: Int,
    val useHighContrastMode: Boolean,
    val activatePinBypass: Boolean,
    val showAccessibilityButton: Boolean,
    /** True until the reader has been told where the keys are. */
    val waitingForKeypadLayout: Boolean
  )
}
