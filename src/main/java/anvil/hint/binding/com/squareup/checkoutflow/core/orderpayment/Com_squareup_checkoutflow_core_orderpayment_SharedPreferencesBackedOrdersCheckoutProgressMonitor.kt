/*
 * Pairs SharedPreferencesBackedOrdersCheckoutProgressMonitor with LoggedInScope in two class
 * constants that Anvil reads from this hint package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.SharedPreferencesBackedOrdersCheckoutProgressMonitor
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_orderpayment_SharedPreferencesBackedOrdersCheckoutProgressMonitor_reference: KClass<SharedPreferencesBackedOrdersCheckoutProgressMonitor> = SharedPreferencesBackedOrdersCheckoutProgressMonitor::class
/**
 * Shares the reference's name prefix, which ties the two constants into one entry.
 */
val com_squareup_checkoutflow_core_orderpayment_SharedPreferencesBackedOrdersCheckoutProgressMonitor_scope: KClass<LoggedInScope> = LoggedInScope::class
