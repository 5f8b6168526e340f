/*
 * The user's answer to the warning: go ahead, or cancel.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

sealed class WarnVariationsToDeleteOutput {
  object Confirm : WarnVariationsToDeleteOutput()
  object Cancel : WarnVariationsToDeleteOutput()
}
