/*
 * Registers the views for selecting one option value for a variation. The layout binding inflates
 * select_single_option_value_for_variation and hands the screens stream to a layout runner made by
 * the injected factory. The dialog binding shows the duplicate-variation warning whenever a
 * WarnDuplicateVariationDialogScreen is rendered.
 */
package com.squareup.items.addsinglevariation

import com.squareup.items.assignitemoptions.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

class SelectSingleOptionValueForVariationViewBuilder @Inject constructor(
  layoutRunnerViewFactory: SelectSingleOptionValueForVariationLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
      SelectSingleOptionValueForVariationScreen::class.asLegacyScreenKey(),
      R.layout.select_single_option_value_for_variation,
      ScreenHint(),
      InflaterDelegate.Real
  ) { screens, viewEnvironment ->
    LayoutRunnerCoordinator(screens, layoutRunnerViewFactory::create, viewEnvironment)
  },
  BasePosViewBuilder.bindDialog(WarnDuplicateVariationDialogScreen::class) { screens ->
    WarnDuplicateVariationDialogFactory(screens)
  }
)
