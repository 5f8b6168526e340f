/*
 * Holds RealRedeemRewardWorkflowRunner and ActivityScope as a matching reference and scope pair of
 * KClass constants.
 */
package anvil.hint.binding.com.squareup.redeemrewards

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.RealRedeemRewardWorkflowRunner
import kotlin.reflect.KClass

/**
 * As with the workflow pair, the reference is internal but its scope constant is public.
 */
internal val com_squareup_redeemrewards_RealRedeemRewardWorkflowRunner_reference:
    KClass<RealRedeemRewardWorkflowRunner> =
  RealRedeemRewardWorkflowRunner::class

public val com_squareup_redeemrewards_RealRedeemRewardWorkflowRunner_scope: KClass<ActivityScope> =
  ActivityScope::class
