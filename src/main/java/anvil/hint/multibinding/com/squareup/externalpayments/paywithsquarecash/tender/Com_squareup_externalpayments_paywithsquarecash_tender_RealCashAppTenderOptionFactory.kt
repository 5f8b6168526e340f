package anvil.hint.multibinding.com.squareup.externalpayments.paywithsquarecash.tender

import com.squareup.dagger.ActivityScope
import com.squareup.externalpayments.paywithsquarecash.tender.RealCashAppTenderOptionFactory
import kotlin.reflect.KClass

// Anvil multibinding hint: the contributed class and the scope it is bound in.
public val com_squareup_externalpayments_paywithsquarecash_tender_RealCashAppTenderOptionFactory_reference: KClass<RealCashAppTenderOptionFactory> =
  RealCashAppTenderOptionFactory::class

/**
 * ActivityScope, not the LoggedInScope of the two state managers, so this factory is contributed
 * to the ActivityScope component's multibinding.
 */
public val com_squareup_externalpayments_paywithsquarecash_tender_RealCashAppTenderOptionFactory_scope: KClass<ActivityScope> =
  ActivityScope::class
