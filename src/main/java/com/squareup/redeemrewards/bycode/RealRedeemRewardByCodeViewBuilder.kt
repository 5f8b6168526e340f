/*
 * Supplies the view factory for the redeem-by-code flow. Each private helper pairs a screen's KEY
 * with its layout resource and with a factory that builds that screen's coordinator from the
 * screen stream. The class passes these four bindings, plus the vanity-code layout runner binding,
 * to BasePosViewBuilder, so a rendering is shown only if its key matches one of them.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.spot.Spots
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

/**
 * Anvil binds this class as the RedeemRewardByCodeViewBuilder for activity scope, so injecting
 * that interface yields this class.
 */
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = RedeemRewardByCodeViewBuilder::class
)
class RealRedeemRewardByCodeViewBuilder @Inject constructor() :
    BasePosViewBuilder(enterReward(), loadingRewardsByCode(), noRewardsByCode(), rewardsByCode(),
        EnterVanityRewardCodeLayoutRunner.Binding()), RedeemRewardByCodeViewBuilder

private fun rewardsByCode() =
  BasePosViewBuilder.RealLayoutBinding(DisplayRewardScreen.KEY, com.squareup.redeemrewards.bycode.impl.R.layout.display_reward_screen, ScreenHint(), InflaterDelegate.Real) { screens, _ -> DisplayRewardCoordinator(screens) }

private fun noRewardsByCode() =
  BasePosViewBuilder.RealLayoutBinding(NoRewardScreen.KEY, com.squareup.redeemrewards.bycode.impl.R.layout.no_reward_screen, ScreenHint(), InflaterDelegate.Real) { screens, _ -> NoRewardCoordinator(screens) }

private fun enterReward() =
  BasePosViewBuilder.RealLayoutBinding(EnterRewardCodeScreen.KEY, com.squareup.redeemrewards.bycode.impl.R.layout.enter_reward_code_screen, ScreenHint(), InflaterDelegate.Real) { screens, _ -> EnterRewardCodeCoordinator(screens) }

/**
 * Only the loading screen sets a spot, cross-fading in place; the other bindings use the default
 * ScreenHint.
 */
private fun loadingRewardsByCode() =
  BasePosViewBuilder.RealLayoutBinding(LoadingRewardsScreen.KEY, com.squareup.redeemrewards.bycode.impl.R.layout.loading_rewards_screen, ScreenHint(spot = Spots.HERE_CROSS_FADE), InflaterDelegate.Real) { screens, _ -> LoadingRewardsCoordinator(screens) }
