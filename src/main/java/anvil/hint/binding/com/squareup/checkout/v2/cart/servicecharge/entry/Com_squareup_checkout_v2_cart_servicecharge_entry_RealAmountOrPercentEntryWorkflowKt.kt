/*
 * Holds the pairing of RealAmountOrPercentEntryWorkflow with ActivityScope as two top-level class
 * references in Anvil's binding-hint package, with no logic.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge.entry

import com.squareup.checkout.v2.cart.servicecharge.entry.RealAmountOrPercentEntryWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Named after the workflow's package and class, with dots turned into underscores.
 */
public val com_squareup_checkout_v2_cart_servicecharge_entry_RealAmountOrPercentEntryWorkflow_reference:
    KClass<RealAmountOrPercentEntryWorkflow> = RealAmountOrPercentEntryWorkflow::class

/**
 * Same prefix as the reference above, marking ActivityScope as the scope for that class.
 */
public val com_squareup_checkout_v2_cart_servicecharge_entry_RealAmountOrPercentEntryWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
