/*
 * Pairs RealAddEligibleItemForCouponWorkflow with ActivityScope through two public KClass
 * constants named by the same stem plus _reference or _scope.
 */
package anvil.hint.binding.com.squareup.redeemrewards.addeligible

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.addeligible.RealAddEligibleItemForCouponWorkflow
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_addeligible_RealAddEligibleItemForCouponWorkflow_reference:
    KClass<RealAddEligibleItemForCouponWorkflow> =
  RealAddEligibleItemForCouponWorkflow::class

/**
 * Uses the same ActivityScope as the view builder and runner pairs of this package.
 */
public val com_squareup_redeemrewards_addeligible_RealAddEligibleItemForCouponWorkflow_scope:
    KClass<ActivityScope> =
  ActivityScope::class
