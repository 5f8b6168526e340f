/*
 * Draws the pending or completed section heading as a HEADING_20 market label, with the text
 * picked from the title type. The label sits inside a 16 horizontal inset, with 40 spacing above
 * it and 8 below it.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.dimen

internal class TitleBlueprint(
  private val title: UiBalanceActivity.Title
) : (BlueprintUiModel<Unit>) -> Unit {

  override fun invoke(blueprint: BlueprintUiModel<Unit>) {
    // With this set to false, the heading keeps the height of its content instead of stretching
    // vertically.
    blueprint.extendVertically = false

    blueprint.inset {
      horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_16)

      vertical {
        val stylesheet = marketStylesheet()

        // This gap comes before the label, and the gap at the end is smaller, so the heading sits
        // nearer the rows that follow it.
        spacing(dimen(R.dimen.unified_activity_detail_spacing_40))

        marketLabel {
          // The when covers both TitleType values with no else branch, so any new type needs its
          // own string branch here.
          text = when (title.type) {
            UiBalanceActivity.Title.TitleType.PENDING ->
              ResourceString(R.string.balance_activity_title_pending)
            UiBalanceActivity.Title.TitleType.COMPLETED ->
              ResourceString(R.string.balance_activity_title_completed)
          }
          style = stylesheet.textStyles[MarketLabelType.HEADING_20]
        }

        spacing(dimen(R.dimen.unified_activity_detail_spacing_8))
      }
    }
  }
}
