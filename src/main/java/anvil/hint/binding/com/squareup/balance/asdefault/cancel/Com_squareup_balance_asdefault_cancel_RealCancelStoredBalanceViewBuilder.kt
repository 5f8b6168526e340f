/*
 * Names RealCancelStoredBalanceViewBuilder and LoggedInScope as a pair of top-level KClass values
 * in a binding hint package; the class reference is internal, so only this module can read it,
 * while the scope value is public.
 */
package anvil.hint.binding.com.squareup.balance.asdefault.cancel

import com.squareup.balance.asdefault.cancel.RealCancelStoredBalanceViewBuilder
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

internal val com_squareup_balance_asdefault_cancel_RealCancelStoredBalanceViewBuilder_reference: KClass<RealCancelStoredBalanceViewBuilder> = RealCancelStoredBalanceViewBuilder::class

val com_squareup_balance_asdefault_cancel_RealCancelStoredBalanceViewBuilder_scope: KClass<LoggedInScope> = LoggedInScope::class
