/*
 * Reports tax engine rule searches to the shared Analytics logger by wrapping each metrics object
 * in a TaxRuleSearchEvent; Anvil binds it as the TaxAnalytics implementation in the logged-in
 * scope.
 */
package com.squareup.prices.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics
import com.squareup.shared.tax.engine.analytics.TaxAnalytics
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
public class RealTaxAnalytics @Inject constructor(
  private val analytics: Analytics
) : TaxAnalytics {
  override fun onRuleSearch(metrics: RuleSearchMetrics) {
    analytics.logEvent(TaxRuleSearchEvent(metrics))
  }
}
