/*
 * Registers how the fetch flow is drawn. FetchInProgressScreen inflates the fetch_in_progress
 * layout with a below spot hint, through a coordinator whose runner ignores updates.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import android.view.View
import com.squareup.container.spot.Spots
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner

object FetchAllVariationsViewBuilder : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
    FetchInProgressScreen::class.asLegacyScreenKey(),
    R.layout.fetch_in_progress,
    ScreenHint(spot = Spots.BELOW),
    InflaterDelegate.Real
  ) { screens, viewEnvironment ->
    LayoutRunnerCoordinator(
      screens,
      // The progress layout is static, so its runner has nothing to update.
      { _: View -> LayoutRunner<FetchInProgressScreen> { _, _ -> } },
      viewEnvironment
    )
  },
  FetchAllVariationsFailedDialogFactory
)
