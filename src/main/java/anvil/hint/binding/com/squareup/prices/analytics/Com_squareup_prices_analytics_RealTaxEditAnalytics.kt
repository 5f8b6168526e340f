package anvil.hint.binding.com.squareup.prices.analytics

import com.squareup.dagger.LoggedInScope
import com.squareup.prices.analytics.RealTaxEditAnalytics
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_analytics_RealTaxEditAnalytics_reference: KClass<RealTaxEditAnalytics> =
  RealTaxEditAnalytics::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_analytics_RealTaxEditAnalytics_scope: KClass<LoggedInScope> =
  LoggedInScope::class
