/*
 * Keeps two class-reference values that pair RealServiceChargeFeatureConfig with ActivityScope as
 * an Anvil binding hint, and no other code.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.RealServiceChargeFeatureConfig
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * Points at RealServiceChargeFeatureConfig; the name is its qualified name with underscores.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealServiceChargeFeatureConfig_reference:
    KClass<RealServiceChargeFeatureConfig> = RealServiceChargeFeatureConfig::class

/**
 * ActivityScope, linked to the reference above by the same name prefix.
 */
public val com_squareup_checkout_v2_cart_servicecharge_RealServiceChargeFeatureConfig_scope:
    KClass<ActivityScope> = ActivityScope::class
