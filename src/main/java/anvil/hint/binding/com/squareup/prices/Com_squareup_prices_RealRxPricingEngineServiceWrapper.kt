package anvil.hint.binding.com.squareup.prices

import com.squareup.dagger.ActivityScope
import com.squareup.prices.RealRxPricingEngineServiceWrapper
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_RealRxPricingEngineServiceWrapper_reference: KClass<RealRxPricingEngineServiceWrapper> =
  RealRxPricingEngineServiceWrapper::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_RealRxPricingEngineServiceWrapper_scope: KClass<ActivityScope> =
  ActivityScope::class
