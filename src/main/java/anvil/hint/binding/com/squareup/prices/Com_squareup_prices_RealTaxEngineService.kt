package anvil.hint.binding.com.squareup.prices

import com.squareup.dagger.ActivityScope
import com.squareup.prices.RealTaxEngineService
import kotlin.reflect.KClass

/** Anvil binding hint: the contributed class. */
public val com_squareup_prices_RealTaxEngineService_reference: KClass<RealTaxEngineService> =
  RealTaxEngineService::class

/** Anvil binding hint: the scope of the contributed class. */
public val com_squareup_prices_RealTaxEngineService_scope: KClass<ActivityScope> =
  ActivityScope::class
