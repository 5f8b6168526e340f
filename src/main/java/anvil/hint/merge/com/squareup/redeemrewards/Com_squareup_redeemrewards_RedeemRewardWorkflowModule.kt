/*
 * Pairs RedeemRewardWorkflowModule with ActivityScope through two public KClass values that Anvil
 * reads to merge the module into ActivityScope components.
 */
package anvil.hint.merge.com.squareup.redeemrewards

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.RedeemRewardWorkflowModule
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_RedeemRewardWorkflowModule_reference:
  KClass<RedeemRewardWorkflowModule> = RedeemRewardWorkflowModule::class

public val com_squareup_redeemrewards_RedeemRewardWorkflowModule_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
