/*
 * Contributes the workflow scope's ParentComponent to the activity graph, which lets buildScope
 * resolve the runner.
 */
package com.squareup.redeemrewards

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope

@ContributesTo(ActivityScope::class)
interface RedeemRewardWorkflowScopeParentComponent : RedeemRewardWorkflowScope.ParentComponent
