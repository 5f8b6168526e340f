/*
 * The two results the card-management flow can report to its caller.
 */
package com.squareup.balance.squarecard

sealed class ManageSquareCardOutput {
  object SettingsAppletActivated : ManageSquareCardOutput()
  object Finished : ManageSquareCardOutput()
}
