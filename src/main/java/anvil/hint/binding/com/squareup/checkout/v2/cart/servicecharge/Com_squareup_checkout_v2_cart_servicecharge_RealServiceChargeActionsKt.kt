/*
 * Ties RealServiceChargeActions to ActivityScope through two public class-reference values under
 * Anvil's binding-hint package, with no behaviour beyond holding them.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.RealServiceChargeActions
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Refers to the bound class itself, named after its qualified path.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealServiceChargeActions_reference: KClass<
    RealServiceChargeActions
    > = RealServiceChargeActions::class

/**
 * The scope half of the pair, matched to the reference by the shared prefix.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealServiceChargeActions_scope: KClass<
    ActivityScope
    > = ActivityScope::class
