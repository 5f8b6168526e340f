/*
 * Registers how each Separate Tender screen key is shown. Two keys inflate layouts into the
 * right-hand spot and pass the screen stream to a coordinator built by the matching injected
 * factory. The cancel key is shown as a dialog built from the same kind of stream.
 */
package com.squareup.checkoutflow.separatetender

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.separatetender.impl.R
import com.squareup.container.spot.Spots
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Anvil binds this class as the SeparateTenderViewBuilder for ActivityScope, so whoever injects
 * that interface gets these three bindings. The dialog factory receives the screen stream through
 * its constructor reference.
 */
@ContributesBinding(ActivityScope::class, boundType = SeparateTenderViewBuilder::class)
internal class RealSeparateTenderViewBuilder @Inject constructor(
  separateTenderFactory: SeparateTenderCoordinator.Factory,
  separateCustomEvenFactory: SeparateCustomEvenCoordinator.Factory
) : BasePosViewBuilder(
  *arrayOf<BasePosViewBuilder.Binding>(
    BasePosViewBuilder.RealLayoutBinding(
      SeparateTenderData::class.asLegacyScreenKey(),
      R.layout.split_tender_amount_layout,
      ScreenHint(spot = Spots.RIGHT),
      InflaterDelegate.Real
    ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
      LayoutRunnerCoordinator(screens, separateTenderFactory::build, viewEnvironment)
    },
    BasePosViewBuilder.RealLayoutBinding(
      SeparateTenderCustomEvenSplitScreenData::class.asLegacyScreenKey(),
      R.layout.split_tender_custom_even_split_layout,
      ScreenHint(spot = Spots.RIGHT),
      InflaterDelegate.Real
    ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
      LayoutRunnerCoordinator(screens, separateCustomEvenFactory::build, viewEnvironment)
    },
    BasePosViewBuilder.bindDialog(
      SeparateTenderCancelScreenData::class,
      ::CancelStagedTenderDialogFactory
    )
  )
),
  SeparateTenderViewBuilder
