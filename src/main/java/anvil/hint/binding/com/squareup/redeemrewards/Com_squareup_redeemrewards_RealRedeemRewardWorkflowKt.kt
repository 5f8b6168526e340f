/*
 * Holds RealRedeemRewardWorkflow and ActivityScope as a reference and scope pair of KClass
 * constants.
 */
package anvil.hint.binding.com.squareup.redeemrewards

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.RealRedeemRewardWorkflow
import kotlin.reflect.KClass

/**
 * Internal visibility keeps this reference inside its own module, while the matching scope
 * constant stays public.
 */
internal val com_squareup_redeemrewards_RealRedeemRewardWorkflow_reference: KClass<RealRedeemRewardWorkflow> =
  RealRedeemRewardWorkflow::class

public val com_squareup_redeemrewards_RealRedeemRewardWorkflow_scope: KClass<ActivityScope> =
  ActivityScope::class
