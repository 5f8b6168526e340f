/*
 * Renders a choice between a business and a personal expense type as two radio rows under a
 * compact header with a back arrow, using Mosaic blueprints inside the Market theme. The screen
 * holds no state of its own. Each row's label, checked flag and change callback come from the
 * ExpenseRow that the caller supplies, so a selection goes out through onCheckChange and shows up
 * only when a new screen arrives. System back and the header arrow both call onBack.
 */
package com.squareup.balance.activity.ui.detail.market.success.expense

import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.noho.CheckType
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.balance.activity.impl.R as ActivityR
import com.squareup.vectoricons.R as VectorIconsR

data class ExpenseTypeScreen(
  val headerTitle: TextModel<CharSequence>,
  val businessRow: ExpenseRow,
  val personalRow: ExpenseRow,
  val onBack: () -> Unit
) : AndroidViewRendering<ExpenseTypeScreen>, LayerRendering {
  /**
   * The model is rebuilt from each screen rendering, so backHandler is reassigned every time and
   * always calls the newest screen's onBack.
   */
  override val viewFactory: ViewFactory<ExpenseTypeScreen> = mosaicViewFactory<ExpenseTypeScreen> { screen, _ ->
    backHandler = { screen.onBack() }

    marketTheme {
      blueprint {
        vertical {
          marketHeader(
            screen.headerTitle,
            Header.TitleLayoutMode.COMPACT,
            navIcon = {
              marketIconButton(
                DrawableModels.drawable { simple(VectorIconsR.drawable.icon_arrow_left) },
                onClick = screen.onBack
              )
            }
          )

          // The inset wraps only the rows and hairlines, so the header keeps its full width.
          inset {
            horizontalInset = dimen(ActivityR.dimen.unified_activity_detail_spacing_16)
            vertical {
              add(
                RowUiModel(createParams()).apply {
                  label = screen.businessRow.label
                  // Each row is a separate model, so at most one checked radio holds only if the
                  // two isSelected values exclude each other.
                  checkType = CheckType.RADIO
                  checked = screen.businessRow.isSelected
                  onCheckedChange = screen.businessRow.onCheckChange
                }
              )

              horizontalHairline()

              add(
                RowUiModel(createParams()).apply {
                  label = screen.personalRow.label
                  checkType = CheckType.RADIO
                  checked = screen.personalRow.isSelected
                  onCheckedChange = screen.personalRow.onCheckChange
                }
              )

              // A hairline follows every row, so the personal row also gets a divider below it.
              horizontalHairline()
            }
          }
        }
      }
    }
  }
}
