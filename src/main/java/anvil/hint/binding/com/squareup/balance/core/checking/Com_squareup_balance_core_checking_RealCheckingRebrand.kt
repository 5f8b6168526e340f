/*
 * Links RealCheckingRebrand to AppScope through a _reference and a _scope KClass value that share
 * one name prefix.
 */
package anvil.hint.binding.com.squareup.balance.core.checking

import com.squareup.balance.core.checking.RealCheckingRebrand
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_balance_core_checking_RealCheckingRebrand_reference: KClass<RealCheckingRebrand> = RealCheckingRebrand::class

val com_squareup_balance_core_checking_RealCheckingRebrand_scope: KClass<AppScope> = AppScope::class
