/*
 * Fills the popover's vertical stack from top to bottom: a header row built from the title and
 * cancel callback, small spacing, a hairline, the search field bound to searchState, another
 * hairline, and then the caller's recycler content.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.dimen

internal class PickerPopoverContent(
  private val titleTextModel: TextModel<CharSequence>,
  private val onCancel: () -> Unit,
  private val searchState: MarketValidatedFieldState,
  private val recyclerBlock: BlueprintContext<*>.() -> Unit
) : Function1<VerticalBlock<Unit>, Unit> {
  override fun invoke(block: VerticalBlock<Unit>) {
    block.horizontal(PickerPopoverHeader(titleTextModel, onCancel))
    block.spacing(block.dimen(R.dimen.onboarding_spacing_small))
    block.horizontalHairline()
    block.marketTextField { PickerPopoverSearchField(searchState).invoke(this) }
    block.horizontalHairline()
    // The caller's recyclerBlock is added last through extend, so it follows the second hairline.
    block.extend(PickerPopoverRecyclerExtension(recyclerBlock))
  }
}
