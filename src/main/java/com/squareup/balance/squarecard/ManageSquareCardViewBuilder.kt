/*
 * Registers this flow's views by giving BasePosViewBuilder a list of bindings: each maps a screen
 * key to a layout and a coordinator factory, and BalanceConfirmationCodeLayoutRunner is passed as
 * a ready-made binding.
 */
package com.squareup.balance.squarecard

import com.squareup.balance.core.R
import com.squareup.balance.core.common.BalanceConfirmationCodeLayoutRunner
import com.squareup.balance.core.progressscreen.BizBankProgressCoordinator
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.common.SquareCardCreatePinCoordinator
import com.squareup.balance.squarecard.common.SquareCardCreatePinScreen
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint

import javax.inject.Inject

/**
 * The create-PIN layout's R is fully qualified because the imported R is the core module's; only
 * that binding sets a ScreenHint, the HERE_CROSS_FADE spot.
 */
internal class ManageSquareCardViewBuilder @Inject constructor() : BasePosViewBuilder(
  bindLayout(
      key = BizBankProgressScreen.KEY,
      layoutId = R.layout.bizbank_progress_layout,
      coordinatorFactory = {
        BizBankProgressCoordinator(it)
      }
  ),
  BalanceConfirmationCodeLayoutRunner,
  bindLayout(
      key = SquareCardCreatePinScreen.KEY,
      layoutId = com.squareup.balance.squarecard.impl.R.layout.square_card_activation_create_pin_view,
      screenHint = ScreenHint(
          spot = Spots.HERE_CROSS_FADE
      ),
      coordinatorFactory = {
        SquareCardCreatePinCoordinator(it)
      }
  )
)
