/*
 * Pairs the disputes service release module with AppScope through two top-level KClass values
 * named with the full package path and a suffix.
 */
package anvil.hint.merge.com.squareup.balance.squarecard.disputes.service

import com.squareup.balance.squarecard.disputes.service.SquareCardDisputesServiceReleaseModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_balance_squarecard_disputes_service_SquareCardDisputesServiceReleaseModule_reference: KClass<SquareCardDisputesServiceReleaseModule> = SquareCardDisputesServiceReleaseModule::class

/**
 * The _scope suffix marks this as the scope half of the pair.
 */
val com_squareup_balance_squarecard_disputes_service_SquareCardDisputesServiceReleaseModule_scope: KClass<AppScope> = AppScope::class
