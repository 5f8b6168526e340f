/*
 * Input to the warning: the change it asks the user about.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

data class WarnVariationsToDeleteProps(
  val changeDescription: VariationChangeDescription
)
