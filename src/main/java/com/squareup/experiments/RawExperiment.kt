/*
 * Holds one experiment as received; init rejects an active experiment without a non-empty variant
 * and an inactive one that has a variant.
 */
package com.squareup.experiments

internal data class RawExperiment(
  val name: String,
  val variantName: String?, // null if isActive is false
  val featureVariables: Map<String, VariableAttribute>,
  val isActive: Boolean,
  val customerType: CustomerType
) {
  init {
    if (isActive) {
      require(!variantName.isNullOrEmpty()) { "No variantName for active experiment" }
    } else {
      require(variantName == null) { "variantName set for inactive experiment" }
    }
  }
}
