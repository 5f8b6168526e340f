/*
 * Contract for starting an estimate edit session from a given context.
 */
package com.squareup.estimates.edit

interface EditEstimateGateway {
  fun goToEditEstimate(editEstimateContext: EditEstimateContext)
}
