/*
 * Results of the variation-deletion review: confirm the deletion or cancel it.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

sealed class ReviewVariationsToDeleteOutput {
  object Confirm : ReviewVariationsToDeleteOutput()
  object Cancel : ReviewVariationsToDeleteOutput()
}
