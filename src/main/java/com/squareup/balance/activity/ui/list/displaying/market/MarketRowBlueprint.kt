/*
 * Lays out one balance activity row as a market row inside a horizontal inset of the 16 spacing
 * dimen. The factory styles the background, leading accessory and trailing text, and the row's own
 * label and subLabel give the title and secondary text. One stylesheet is read at the start and
 * shared by the background and trailing-text calls. After the blueprint content is built, the row
 * spec's edges are set separately.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.displaying.RowState
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.noho.dsl.edges
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.dimen

internal class MarketRowBlueprint(
  private val mosaicRow: MosaicRowSpec<UiBalanceActivity, UiBalanceActivity.BalanceRow>,
  private val activity: UiBalanceActivity.BalanceRow,
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : (BlueprintUiModel<Unit>) -> Unit {

  override fun invoke(blueprint: BlueprintUiModel<Unit>) {
    blueprint.inset {
      horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_16)
      horizontal {
        val stylesheet = marketStylesheet()
        // Only EXPANDED rows get 8 spacing ahead of the extended row; every other row state adds
        // no gap.
        if (activity.rowState == RowState.EXPANDED) {
          spacing(dimen(R.dimen.unified_activity_detail_spacing_8))
        }
        extend {
          marketRow {
            // The background is chosen from rowState, so an expanded row and a collapsed row can
            // look different with the same stylesheet.
            factory.setSelectedBackground(this, activity.rowState, stylesheet)
            title = FixedText(activity.label)
            secondaryText = activity.subLabel
            factory.setLeadingAccessory(this, activity.unifiedActivity)
            // The amount becomes a text model through the extension in DisplayBalanceUiExtensions;
            // the running balance goes in unconverted.
            factory.setTrailingText(
              this,
              with(DisplayBalanceUiExtensions) { activity.transactionAmount.toTextModel() },
              activity.runningBalance,
              stylesheet
            )
            // A click hands both the factory and this row to ActivityClickAction.
            onClick = ActivityClickAction(factory, activity)
          }
        }
      }
    }

    // This changes the MosaicRowSpec, not the blueprint, so it applies to the row as a whole.
    mosaicRow.edges {
      edges = 8
    }
  }
}
