/*
 * Fills a market row with a title, secondary text and a leading icon, attaches a checkbox as a
 * custom trailing accessory, and applies the caller's extra block last. The row and the checkbox
 * get the same onClick, so a tap on either calls one handler.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.dimen

/**
 * Configuration block for a checkbox row. Sets the content and styling of the row,
 * and also sets a checkbox as a custom trailing accessory on the view.
 */
internal class CheckBoxRowBlock(
  private val title: TextModel<String>,
  private val secondaryText: TextModel<String>,
  private val icon: DrawableModel,
  private val onClick: () -> Unit,
  private val block: (MarketRow.Model<*>) -> Unit,
  private val isChecked: Boolean,
) : (MarketRow.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(model: MarketRow.Model<MosaicUpdateContext.MosaicItemParams>) {
    model.title = title
    model.secondaryText = secondaryText
    model.trailingAccessory = MarketRow.TrailingAccessory.Custom(
      false,
      CheckBoxBlock(isChecked, onClick)
    )
    model.leadingAccessory = MarketRow.LeadingAccessory.Image(
      MarketRow.Model.ImageData(
        true,
        false,
        null,
        icon,
      ),
    )
    model.onClick = onClick
    // Only the vertical padding changes; each copy keeps the rest of the existing row style and
    // block style.
    model.style = model.style.copy(
      rowBlockStyle = model.style.rowBlockStyle.copy(
        padding = model.style.rowBlockStyle.padding.withVertical(model.dimen(R.dimen.onboarding_spacing_medium))
      )
    )
    // This runs after the defaults above, so the caller's block can override any field set here.
    block(model)
  }
}
