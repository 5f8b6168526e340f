package com.squareup.items.assignitemoptions.changeoptionvalues

/**
 * Holds the change that the warning describes.
 */
internal data class WarnVariationsToDeleteProps(
  val changeDescription: VariationChangeDescription
)
