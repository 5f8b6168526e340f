/*
 * Implements EstimatesGateway for the activity-scoped graph by forwarding both the enabled check
 * and navigation to an estimate's detail to the injected EstimatesApplet, with no logic of its
 * own.
 */
package com.squareup.estimates

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.EstimatesApplet
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealEstimatesGateway @Inject constructor(private val estimatesApplet: EstimatesApplet) :
  EstimatesGateway {

  override fun isEnabled(): Boolean {
    return estimatesApplet.isEnabled()
  }

  override fun goToEstimateDetail(token: String) =
    estimatesApplet.goToEstimateDetail(token)
}
