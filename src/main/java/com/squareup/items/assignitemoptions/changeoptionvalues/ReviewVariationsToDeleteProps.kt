package com.squareup.items.assignitemoptions.changeoptionvalues

/**
 * Props for [ReviewVariationsToDeleteWorkflow].
 *
 * @param variationNamesToDelete a list of all the variation names that will be deleted if this
 * flow is completed. These names will be displayed so that the merchant can verify that they want
 * to delete these values.
 */
data class ReviewVariationsToDeleteProps(
  val variationNamesToDelete: List<String>
)
