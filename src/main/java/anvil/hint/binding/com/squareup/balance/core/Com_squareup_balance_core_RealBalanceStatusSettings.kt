/*
 * Holds two public top-level KClass values that link RealBalanceStatusSettings to ActivityScope;
 * both names share one prefix, and that prefix is how the pair lines up.
 */
package anvil.hint.binding.com.squareup.balance.core

import com.squareup.balance.core.RealBalanceStatusSettings
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_balance_core_RealBalanceStatusSettings_reference: KClass<RealBalanceStatusSettings> = RealBalanceStatusSettings::class

val com_squareup_balance_core_RealBalanceStatusSettings_scope: KClass<ActivityScope> = ActivityScope::class
