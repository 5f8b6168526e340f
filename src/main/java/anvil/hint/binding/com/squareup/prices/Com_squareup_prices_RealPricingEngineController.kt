package anvil.hint.binding.com.squareup.prices

import com.squareup.dagger.ActivityScope
import com.squareup.prices.RealPricingEngineController
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_RealPricingEngineController_reference: KClass<RealPricingEngineController> =
  RealPricingEngineController::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_RealPricingEngineController_scope: KClass<ActivityScope> =
  ActivityScope::class
