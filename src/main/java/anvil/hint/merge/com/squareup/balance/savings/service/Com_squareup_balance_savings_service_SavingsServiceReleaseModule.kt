/*
 * Pairs SavingsServiceReleaseModule with AppScope as two top-level KClass values whose names
 * differ only in suffix.
 */
package anvil.hint.merge.com.squareup.balance.savings.service

import com.squareup.balance.savings.service.SavingsServiceReleaseModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_balance_savings_service_SavingsServiceReleaseModule_reference: KClass<SavingsServiceReleaseModule> = SavingsServiceReleaseModule::class

/**
 * Nothing links this value to the reference value except the shared name prefix.
 */
val com_squareup_balance_savings_service_SavingsServiceReleaseModule_scope: KClass<AppScope> = AppScope::class
