/*
 * Holds, as two top-level class-reference values, the pairing of RealEditServiceChargeViewBuilder
 * with ActivityScope for Anvil binding hints, with no logic of its own.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.RealEditServiceChargeViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The name spells the bound class's package and name, with underscores in place of dots.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealEditServiceChargeViewBuilder_reference: KClass<
    RealEditServiceChargeViewBuilder
    > = RealEditServiceChargeViewBuilder::class

/**
 * Shares its prefix with the reference above; the _scope suffix marks ActivityScope as the scope.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealEditServiceChargeViewBuilder_scope: KClass<
    ActivityScope
    > = ActivityScope::class
