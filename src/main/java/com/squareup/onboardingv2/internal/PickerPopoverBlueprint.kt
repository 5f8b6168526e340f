/*
 * Builds a picker popover's layout. It first passes PickerPopoverMinHeight to customOnce, then
 * adds a vertical stack that PickerPopoverContent lays out from the same four constructor values,
 * passed through unchanged.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel

internal class PickerPopoverBlueprint(
  private val titleTextModel: TextModel<CharSequence>,
  private val onCancel: () -> Unit,
  private val searchState: MarketValidatedFieldState,
  private val recyclerBlock: BlueprintContext<*>.() -> Unit
) : Function1<BlueprintUiModel<Unit>, Unit> {
  override fun invoke(blueprint: BlueprintUiModel<Unit>) {
    // Applied before the vertical stack is added to the blueprint.
    blueprint.customOnce(PickerPopoverMinHeight)
    blueprint.vertical(PickerPopoverContent(titleTextModel, onCancel, searchState, recyclerBlock))
  }
}
