/*
 * Registers LedgerDelegatedOrdersCheckoutStatus under LoggedInScope through two top-level KClass
 * constants, a reference and its scope, which Anvil collects from this hint package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.LedgerDelegatedOrdersCheckoutStatus
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_orderpayment_LedgerDelegatedOrdersCheckoutStatus_reference: KClass<LedgerDelegatedOrdersCheckoutStatus> = LedgerDelegatedOrdersCheckoutStatus::class
val com_squareup_checkoutflow_core_orderpayment_LedgerDelegatedOrdersCheckoutStatus_scope: KClass<LoggedInScope> = LoggedInScope::class
