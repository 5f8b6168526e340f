package com.squareup.checkoutflow.payother

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.payother.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Build generic payment view to pay with NON-CARD tender type.
 */
@ContributesBinding(ActivityScope::class, boundType = PayOtherViewBuilder::class)
class RealPayOtherViewBuilder @Inject constructor(
  payOtherLayoutRunnerFactory: PayOtherLayoutRunner.Factory
) : BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        PayOtherScreen::class.asLegacyScreenKey(),
        R.layout.pay_other_tender_layout,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
          screens, payOtherLayoutRunnerFactory::create, viewEnvironment
      )
    }
), PayOtherViewBuilder
