/*
 * Pairs RealPercentEntryViewBuilder with ActivityScope through two top-level class references for
 * Anvil binding hints, with nothing computed at runtime here.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.cart.servicecharge.entry.view.RealPercentEntryViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * References the percent view builder and carries its qualified name in underscore form.
 */
public val com_squareup_checkout_v2_cart_servicecharge_entry_view_RealPercentEntryViewBuilder_reference:
    KClass<RealPercentEntryViewBuilder> = RealPercentEntryViewBuilder::class

/**
 * The scope half, pairing ActivityScope with the reference above through the common prefix.
 */
public val com_squareup_checkout_v2_cart_servicecharge_entry_view_RealPercentEntryViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
