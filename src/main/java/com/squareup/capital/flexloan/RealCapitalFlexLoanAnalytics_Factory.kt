/*
 * Builds RealCapitalFlexLoanAnalytics for Dagger. Each get reads the Analytics provider and passes
 * its value to newInstance, so each call yields a new instance, while create only wraps the
 * provider.
 */
package com.squareup.capital.flexloan

import com.squareup.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider

public class RealCapitalFlexLoanAnalytics_Factory(
  private val analytics: Provider<Analytics>
) : Factory<RealCapitalFlexLoanAnalytics> {
  public override fun `get`(): RealCapitalFlexLoanAnalytics =
      newInstance(analytics.get())

  public companion object {
    @JvmStatic
    public fun create(analytics: Provider<Analytics>): RealCapitalFlexLoanAnalytics_Factory =
        RealCapitalFlexLoanAnalytics_Factory(analytics)

    @JvmStatic
    public fun newInstance(analytics: Analytics): RealCapitalFlexLoanAnalytics =
        RealCapitalFlexLoanAnalytics(analytics)
  }
}
