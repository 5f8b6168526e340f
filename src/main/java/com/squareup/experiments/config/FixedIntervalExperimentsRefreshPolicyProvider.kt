/*
 * Gives the experiments library a fixed refresh schedule of once every four hours, building a new
 * policy on each getPolicy call and keeping no state.
 */
package com.squareup.experiments.config

import com.squareup.experiments.PeriodicRefreshPolicy
import com.squareup.experiments.PeriodicRefreshPolicyProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

public class FixedIntervalExperimentsRefreshPolicyProvider @Inject constructor(
) : PeriodicRefreshPolicyProvider {
  override fun getPolicy(): PeriodicRefreshPolicy {
    return PeriodicRefreshPolicy.WithInterval(
      timeInterval = 4,
      intervalUnit = TimeUnit.HOURS
    )
  }
}
