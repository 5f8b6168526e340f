package anvil.hint.binding.com.squareup.prices

import com.squareup.dagger.ActivityScope
import com.squareup.prices.RealPricingEngineService
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_RealPricingEngineService_reference: KClass<RealPricingEngineService> =
  RealPricingEngineService::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_RealPricingEngineService_scope: KClass<ActivityScope> =
  ActivityScope::class
