/*
 * Pairs RealRedeemRewardByCodeWorkflow with ActivityScope through two public KClass constants
 * sharing one name stem.
 */
package anvil.hint.binding.com.squareup.redeemrewards.bycode

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.bycode.RealRedeemRewardByCodeWorkflow
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_bycode_RealRedeemRewardByCodeWorkflow_reference:
    KClass<RealRedeemRewardByCodeWorkflow> =
  RealRedeemRewardByCodeWorkflow::class

/**
 * ActivityScope here matches every redeemrewards pair except the flow, which uses LoggedInScope.
 */
public val com_squareup_redeemrewards_bycode_RealRedeemRewardByCodeWorkflow_scope:
    KClass<ActivityScope> =
  ActivityScope::class
