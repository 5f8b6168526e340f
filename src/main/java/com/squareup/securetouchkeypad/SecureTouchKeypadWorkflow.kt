package com.squareup.securetouchkeypad

import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow1.Workflow

/** The regular secure touch PIN pad, following what the reader reports. */
interface SecureTouchKeypadWorkflow :
  Workflow<SecureTouchKeypadWorkflow.Props, SecureTouchKeypadWorkflow.Output, SecureTouchKeypadScreen> {

  data class Props(
    val pinEntryState: SecureTouchPinEntryState,
    val activatePinBypass: Boolean,
    val useHighContrastMode: Boolean = false
  )

  sealed class Output {
    /** PIN entry ended as [result] says. */
    data class Finished(val result: SecureTouchResult) : Output()

    /** The buyer pressed the accessibility button. */
    object AccessibilityRequested : Output()
  }
}
