/*
 * Pairs RedeemRewardWorkflowScopeParentComponent with ActivityScope, the same scope as
 * RedeemRewardWorkflowModule in this package, through two KClass values that Anvil reads.
 */
package anvil.hint.merge.com.squareup.redeemrewards

import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.RedeemRewardWorkflowScopeParentComponent
import kotlin.reflect.KClass

public val com_squareup_redeemrewards_RedeemRewardWorkflowScopeParentComponent_reference:
  KClass<RedeemRewardWorkflowScopeParentComponent> =
    RedeemRewardWorkflowScopeParentComponent::class

public val com_squareup_redeemrewards_RedeemRewardWorkflowScopeParentComponent_scope:
  KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
