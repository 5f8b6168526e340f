/*
 * Builds a tappable choice card in a Mosaic UI: an action card holding a Market row with a leading
 * icon, a title, an optional subtitle and a trailing drill-in chevron. Spacing and the chevron
 * color come from the Market stylesheet read from the context locals. The caller's callback
 * becomes the card's click handler.
 */
package com.squareup.ui.login.common

import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.forActionCardRow
import com.squareup.ui.market.ui.mosaic.R as MarketR
import com.squareup.ui.market.ui.mosaic.actionCard
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.model.resources.FixedColorListModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted
import com.squareup.util.forceUseOfBottomSpacingWorkaround

/**
 * A null subtitle leaves the row without secondary text; onClick is handed to the action card as
 * its click handler.
 */
internal fun <P : Any> UiModelContext<P>.choiceBlock(
  title: TextModel<String>,
  icon: DrawableModel,
  subtitle: TextModel<String>? = null,
  onClick: () -> Unit
) {
  val stylesheet = locals[MarketContextKey].stylesheet(MarketStylesheet::class)
  blueprint(wrapVertically = true) {
    vertical {
      // The card is inset by the same spacing25 value horizontally and vertically.
      inset(
        horizontalInset = stylesheet.spacings.spacing25,
        verticalInset = stylesheet.spacings.spacing25
      ) {
        actionCard {
          this.onClick = onClick
          marketRow(title = title, secondaryText = subtitle) {
            // Keeps the current row style but swaps in the action-card row block style with all
            // four paddings set to 0 dp.
            style = style.copy(
              rowBlockStyle = style.forActionCardRow().rowBlockStyle.copy(
                padding = FourDimenModel.of(0.dp)
              )
            )
            leadingAccessory = MarketRow.LeadingAccessory.Image(
              MarketRow.Model.ImageData(true, false, null, icon)
            )
            trailingAccessory = MarketRow.TrailingAccessory.Custom {
              // The stylesheet is read again from the locals of the custom accessory's own context
              // rather than reusing the outer value.
              val stylesheet = locals[MarketContextKey].stylesheet(MarketStylesheet::class)
              image {
                // The chevron uses the medium row's chevron color.
                val chevronColor = stylesheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)].elementsStyle
                  .chevronColor
                // The drill-in drawable is tinted with a fixed color list built from that single
                // chevron color.
                tinted(FixedColorListModel(chevronColor.toColorStateList())) {
                  simple(MarketR.drawable.market_drill_in)
                }
              }
            }
          }
        }
      }
      // Called inside the vertical layout after the inset card, so it comes last in that column.
      forceUseOfBottomSpacingWorkaround()
    }
  }
}
