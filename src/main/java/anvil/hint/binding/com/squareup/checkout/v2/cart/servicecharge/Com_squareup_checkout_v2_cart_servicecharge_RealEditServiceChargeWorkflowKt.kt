/*
 * Pairs RealEditServiceChargeWorkflow with ActivityScope as two Anvil binding-hint values that
 * only hold class references and run nothing.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.RealEditServiceChargeWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The prefix is the workflow's qualified name with dots turned into underscores.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealEditServiceChargeWorkflow_reference: KClass<
    RealEditServiceChargeWorkflow
    > = RealEditServiceChargeWorkflow::class

/**
 * Same prefix as the reference above, so the two values read as one pair.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealEditServiceChargeWorkflow_scope: KClass<
    ActivityScope
    > = ActivityScope::class
