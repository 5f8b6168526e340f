/*
 * Pairs RealAmountEntryViewBuilder with ActivityScope as two class-reference values under Anvil's
 * binding-hint package, holding data only.
 */
package anvil.hint.binding.com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.cart.servicecharge.entry.view.RealAmountEntryViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The bound class, named by its qualified path with underscores instead of dots.
 */
public val com_squareup_checkout_v2_cart_servicecharge_entry_view_RealAmountEntryViewBuilder_reference:
    KClass<RealAmountEntryViewBuilder> = RealAmountEntryViewBuilder::class

/**
 * The matching scope value, tied to the reference by the shared prefix.
 */
public val com_squareup_checkout_v2_cart_servicecharge_entry_view_RealAmountEntryViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
