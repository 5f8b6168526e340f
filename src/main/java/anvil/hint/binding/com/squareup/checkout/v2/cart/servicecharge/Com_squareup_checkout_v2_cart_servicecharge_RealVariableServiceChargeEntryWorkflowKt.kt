/*
 * Pairs RealVariableServiceChargeEntryWorkflow with ActivityScope through two class-reference
 * values for Anvil binding hints; the two values differ in visibility.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.RealVariableServiceChargeEntryWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * This value is internal, so only code in the same module can read it, unlike the public scope
 * value below.
 */
internal val com_squareup_checkout_v2_cart_servicecharge_RealVariableServiceChargeEntryWorkflow_reference:
    KClass<RealVariableServiceChargeEntryWorkflow> = RealVariableServiceChargeEntryWorkflow::class

/**
 * Public scope half of the pair, matched by the shared prefix.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealVariableServiceChargeEntryWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
