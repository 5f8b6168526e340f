/*
 * Pairs RealServiceChargeAnalytics with ActivityScope as two top-level class references in Anvil's
 * binding-hint package; nothing is computed here.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.RealServiceChargeAnalytics
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The class half of the pair, whose name encodes its package path with underscores.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealServiceChargeAnalytics_reference: KClass<
    RealServiceChargeAnalytics
    > = RealServiceChargeAnalytics::class

/**
 * The scope half, which shares the prefix so the two belong together.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealServiceChargeAnalytics_scope: KClass<
    ActivityScope
    > = ActivityScope::class
