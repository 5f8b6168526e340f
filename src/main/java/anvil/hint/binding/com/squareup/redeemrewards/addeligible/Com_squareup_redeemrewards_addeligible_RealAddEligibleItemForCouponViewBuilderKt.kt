/*
 * Pairs RealAddEligibleItemForCouponViewBuilder with ActivityScope in the addeligible package
 * through two public KClass constants.
 */
package anvil.hint.binding.com.squareup.redeemrewards.addeligible

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.addeligible.RealAddEligibleItemForCouponViewBuilder
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_addeligible_RealAddEligibleItemForCouponViewBuilder_reference:
    KClass<RealAddEligibleItemForCouponViewBuilder> =
  RealAddEligibleItemForCouponViewBuilder::class

/**
 * Declared public like its reference, so both halves of the pair are visible outside the module.
 */
public val com_squareup_redeemrewards_addeligible_RealAddEligibleItemForCouponViewBuilder_scope:
    KClass<ActivityScope> =
  ActivityScope::class
