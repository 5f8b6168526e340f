package anvil.hint.binding.com.squareup.prices.analytics

import com.squareup.dagger.ActivityScope
import com.squareup.prices.analytics.RealPricingSearchLogger
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_analytics_RealPricingSearchLogger_reference: KClass<RealPricingSearchLogger> =
  RealPricingSearchLogger::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_analytics_RealPricingSearchLogger_scope: KClass<ActivityScope> =
  ActivityScope::class
