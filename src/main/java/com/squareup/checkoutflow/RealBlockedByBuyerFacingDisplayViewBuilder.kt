package com.squareup.checkoutflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** Shows [BlockedByBuyerFacingDisplayScreen] as the seller's dialog. */
@ContributesBinding(ActivityScope::class)
class RealBlockedByBuyerFacingDisplayViewBuilder @Inject constructor() :
  BasePosViewBuilder(
    BasePosViewBuilder.bindDialog(
      BlockedByBuyerFacingDisplayScreen::class,
      ::BlockedByBuyerFacingDisplayDialogFactory
    )
  ),
  BlockedByBuyerFacingDisplayViewBuilder
