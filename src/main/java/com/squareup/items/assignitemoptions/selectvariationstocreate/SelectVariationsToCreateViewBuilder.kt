/*
 * Binds the select-variations-to-create workflow's screens to views:
 * SelectVariationsToCreateScreen inflates the select_variations_to_create layout through a
 * coordinator that uses the injected layout runner factory, and WarnVariationNumberLimitScreen is
 * shown as a dialog built by WarnVariationNumberLimitDialogFactory.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import com.squareup.items.assignitemoptions.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * The injected factory is used only through its create reference, which the layout binding passes
 * to each LayoutRunnerCoordinator it builds, along with the screens and environment.
 */
class SelectVariationsToCreateViewBuilder @Inject constructor(
  selectVariationsToCreateLayoutRunnerFactory: SelectVariationsToCreateLayoutRunner.Factory
) : BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        SelectVariationsToCreateScreen::class.asLegacyScreenKey(),
        R.layout.select_variations_to_create,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens, environment ->
      LayoutRunnerCoordinator(
          screens, selectVariationsToCreateLayoutRunnerFactory::create, environment
      )
    },
    BasePosViewBuilder.bindDialog(
        WarnVariationNumberLimitScreen::class, ::WarnVariationNumberLimitDialogFactory
    )
)
