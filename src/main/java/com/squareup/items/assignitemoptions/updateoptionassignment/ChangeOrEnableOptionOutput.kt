/*
 * Result type whose only two cases, Done and Canceled, are singleton objects.
 */
package com.squareup.items.assignitemoptions.updateoptionassignment

sealed class ChangeOrEnableOptionOutput {
  object Done : ChangeOrEnableOptionOutput()
  object Canceled : ChangeOrEnableOptionOutput()
}
