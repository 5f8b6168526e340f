/*
 * Pairs BankAccountServiceReleaseModule with AppScope as two top-level KClass values.
 */
package anvil.hint.merge.com.squareup.banklinking

import com.squareup.banklinking.BankAccountServiceReleaseModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_banklinking_BankAccountServiceReleaseModule_reference: KClass<BankAccountServiceReleaseModule> = BankAccountServiceReleaseModule::class

/**
 * Shares its package with the two bank linking starter pairs, which use different scopes.
 */
val com_squareup_banklinking_BankAccountServiceReleaseModule_scope: KClass<AppScope> = AppScope::class
