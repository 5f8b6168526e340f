/*
 * Pairs RealAddEligibleItemForCouponWorkflowRunner with ActivityScope; unlike the redeemrewards
 * runner pair, both constants here are public.
 */
package anvil.hint.binding.com.squareup.redeemrewards.addeligible

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.addeligible.RealAddEligibleItemForCouponWorkflowRunner
import kotlin.reflect.KClass

/**
 * The name is the package-qualified class path with dots turned into underscores, the same scheme
 * every constant in this document follows.
 */
public val com_squareup_redeemrewards_addeligible_RealAddEligibleItemForCouponWorkflowRunner_reference:
    KClass<RealAddEligibleItemForCouponWorkflowRunner> =
  RealAddEligibleItemForCouponWorkflowRunner::class

public val com_squareup_redeemrewards_addeligible_RealAddEligibleItemForCouponWorkflowRunner_scope:
    KClass<ActivityScope> =
  ActivityScope::class
