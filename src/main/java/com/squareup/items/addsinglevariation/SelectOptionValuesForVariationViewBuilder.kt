/*
 * Binds the SelectOptionValuesForVariationScreen key to the select_option_values_for_variation
 * layout, using a default ScreenHint and the real inflater. Each time the layout is bound, the
 * stream of screens and the view environment are handed to a LayoutRunnerCoordinator, which builds
 * its runner through the injected factory's create.
 */
package com.squareup.items.addsinglevariation

import com.squareup.items.assignitemoptions.impl.R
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
 * The injected factory is captured only by the coordinator lambda, so every coordinator built for
 * this layout shares that one factory.
 */
internal class SelectOptionValuesForVariationViewBuilder @Inject constructor(
  factory: SelectOptionValuesForVariationLayoutRunner.Factory
) : BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        SelectOptionValuesForVariationScreen::class.asLegacyScreenKey(),
        R.layout.select_option_values_for_variation,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
)
