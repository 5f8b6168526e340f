/*
 * Sets the popover search field's fixed id and localized title, binds its text to the shared
 * searchState, and passes the SearchFieldAddOns and PlainEditText blocks on to the model.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.mosaic.core.string

/** Configures the search field at the top of the popover. */
internal class PickerPopoverSearchField(
  private val searchState: MarketValidatedFieldState
) : Function1<MarketTextField.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(model: MarketTextField.Model<MosaicUpdateContext.MosaicItemParams>) {
    model.id = R.id.onboarding_search_text_field

    model.title = model.string(R.string.onboarding_search_field_title)
    // The field's text comes from searchState, which is the same object the popover's caller
    // supplies to PickerPopoverContent.
    model.useTextState(searchState)
    model.addons(SearchFieldAddOns)
    model.customOnce(PlainEditText)
  }
}
