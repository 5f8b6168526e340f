/*
 * Events the reasons screen reports: going back, or the deactivation reason the user chose.
 */
package com.squareup.balance.squarecard.cancel.reason

import com.squareup.balance.squarecard.cancel.DeactivationReason

internal sealed class CancelSquareCardReasonsOutput {
  object OnBack : CancelSquareCardReasonsOutput()
  data class SelectedReason(val reason: DeactivationReason) : CancelSquareCardReasonsOutput()
}
