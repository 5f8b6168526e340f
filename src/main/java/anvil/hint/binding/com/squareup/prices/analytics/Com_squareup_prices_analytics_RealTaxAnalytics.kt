package anvil.hint.binding.com.squareup.prices.analytics

import com.squareup.dagger.LoggedInScope
import com.squareup.prices.analytics.RealTaxAnalytics
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_analytics_RealTaxAnalytics_reference: KClass<RealTaxAnalytics> =
  RealTaxAnalytics::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_analytics_RealTaxAnalytics_scope: KClass<LoggedInScope> =
  LoggedInScope::class
