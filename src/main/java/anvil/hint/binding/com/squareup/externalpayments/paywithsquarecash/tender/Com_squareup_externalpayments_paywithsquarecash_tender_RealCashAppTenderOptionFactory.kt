/*
 * Exposes RealCashAppTenderOptionFactory as a binding hint in ActivityScope through two top-level
 * KClass values, which Anvil reads from the anvil.hint package.
 */
package anvil.hint.binding.com.squareup.externalpayments.paywithsquarecash.tender

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.tender.RealCashAppTenderOptionFactory
import kotlin.reflect.KClass

/**
 * Class literal naming the implementation being bound.
 */
public val com_squareup_externalpayments_paywithsquarecash_tender_RealCashAppTenderOptionFactory_reference: KClass<RealCashAppTenderOptionFactory> =
  RealCashAppTenderOptionFactory::class

public val com_squareup_externalpayments_paywithsquarecash_tender_RealCashAppTenderOptionFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
