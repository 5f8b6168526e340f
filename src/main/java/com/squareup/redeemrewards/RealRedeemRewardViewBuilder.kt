/*
 * Builds the view factory for the redeem-rewards flow by joining one base builder with the by-code
 * and add-eligible-item builders into a compound builder. The base builder binds
 * ChooseContactForRewardScreen.KEY and ViewRewardsScreen.KEY to their layouts, plus an error
 * binding. Each layout binding passes its screens argument to a coordinator factory's create and
 * ignores its second argument.
 */
package com.squareup.redeemrewards

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponViewBuilder
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeViewBuilder
import com.squareup.redeemrewards.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.bindLayout
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

/**
 * Anvil binds this class as RedeemRewardViewBuilder in ActivityScope, so injecting that interface
 * yields this builder. Both layout bindings use a default ScreenHint and the real inflater.
 */
@ContributesBinding(ActivityScope::class, boundType = RedeemRewardViewBuilder::class)
class RealRedeemRewardViewBuilder @Inject constructor(
  chooseContactForRewardFactory: ChooseContactForRewardCoordinator.Factory,
  viewRewardsCoordinatorFactory: ViewRewardsCoordinator.Factory,
  redeemRewardByCodeViewFactory: RedeemRewardByCodeViewBuilder,
  addEligibleItemForCouponViewFactory: AddEligibleItemForCouponViewBuilder
) : CompoundPosViewBuilder(BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        ChooseContactForRewardScreen.KEY, R.layout.redeem_rewards_choose_contact, ScreenHint(),
        InflaterDelegate.Real) { screens, _ -> chooseContactForRewardFactory.create(screens) },
    BasePosViewBuilder.RealLayoutBinding(
        ViewRewardsScreen.KEY, R.layout.view_rewards_screen, ScreenHint(),
        InflaterDelegate.Real) { screens, _ -> viewRewardsCoordinatorFactory.create(screens) },
    RedeemRewardErrorLayoutRunner.Binding()),
    redeemRewardByCodeViewFactory, addEligibleItemForCouponViewFactory),
    RedeemRewardViewBuilder
