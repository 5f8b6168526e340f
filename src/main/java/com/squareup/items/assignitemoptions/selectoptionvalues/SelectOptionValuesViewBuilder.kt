/*
 * Registers the view for the select-option-values screen by binding its screen key to the
 * select_option_values layout. The screen stream feeds a coordinator that builds its layout runner
 * from the injected factory. This builder is combined with two others, for duplicate value names
 * and the variation limit warning, so one builder covers all three.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The binding lambda gets the screen stream and view environment and wraps them in a
 * LayoutRunnerCoordinator. It passes the factory's create method as a reference for building the
 * runner.
 */
class SelectOptionValuesViewBuilder @Inject constructor(
  selectOptionsLayoutRunnerFactory: SelectOptionValuesLayoutRunner.Factory
) : CompoundPosViewBuilder(
    BasePosViewBuilder(
        BasePosViewBuilder.RealLayoutBinding(
            SelectOptionValuesScreen::class.asLegacyScreenKey(),
            R.layout.select_option_values,
            ScreenHint(),
            InflaterDelegate.Real,
            { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
              LayoutRunnerCoordinator(screens, selectOptionsLayoutRunnerFactory::create, viewEnvironment)
            }
        )
    ),
    DuplicateOptionValueNameViewBuilder,
    WarnReachingVariationNumberLimitViewBuilder
)
