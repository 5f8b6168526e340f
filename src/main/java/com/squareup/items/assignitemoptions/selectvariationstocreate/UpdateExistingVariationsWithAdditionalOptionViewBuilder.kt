package com.squareup.items.assignitemoptions.selectvariationstocreate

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
 * Builds views for [UpdateExistingVariationsWithAdditionalOptionScreen]s.
 */
class UpdateExistingVariationsWithAdditionalOptionViewBuilder @Inject constructor(
  factory: UpdateExistingVariationsWithAdditionalOptionLayoutRunner.Factory
) : BasePosViewBuilder(
  BasePosViewBuilder.RealLayoutBinding(
      UpdateExistingVariationsWithAdditionalOptionScreen::class.asLegacyScreenKey(),
      R.layout.update_existing_variations_with_additional_option,
      ScreenHint(),
      InflaterDelegate.Real
  ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
    LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
  }
)
