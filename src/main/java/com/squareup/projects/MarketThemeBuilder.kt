/*
 * Builds the projects history screen as a Mosaic blueprint: a padded header row with the applet
 * header and the filter button, above a body chosen by the rendering's list state. The Market
 * stylesheet is read from the context locals first, and the screen's helper methods do all the
 * drawing.
 */
package com.squareup.projects

import com.squareup.common.strings.R as ServerCommonR
import com.squareup.mosaic.components.SpinnerGlyphUiModel
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.UiModelContext

internal class MarketThemeBuilder(
  private val screen: ProjectsHistoryScreen,
  private val rendering: ProjectsHistoryScreen
) : (UiModelContext<Unit>) -> Unit {

  override fun invoke(marketTheme: UiModelContext<Unit>) {
    // The stylesheet is read once, before the blueprint starts, so the inset spacings and every
    // helper call use the same instance.
    val stylesheet = marketTheme.locals[marketContextKey].stylesheet(MarketStylesheet::class)

    marketTheme.blueprint {
      vertical {
        inset(stylesheet.spacings.spacing200, stylesheet.spacings.spacing300) {
          horizontal {
            extend { screen.appletHeader(this, stylesheet) }
            screen.filterButton(this, rendering)
          }
        }

        extend {
          // Each list state selects one body: an image message for no projects or a network error,
          // a centred spinner while loading, or the inset project list.
          when (rendering.listState) {
            ListState.NO_PROJECTS -> screen.imageMessageScreen(
                this,
                stylesheet,
                R.drawable.ok_hand_sign,
                R.string.no_projects_header_text,
                R.string.no_projects_subtext
            )

            // The header text here comes from the shared common strings resources, while the other
            // texts come from this module's resources.
            ListState.NETWORK_ERROR -> screen.imageMessageScreen(
                this,
                stylesheet,
                R.drawable.dead_fish,
                ServerCommonR.string.no_connection,
                R.string.network_error,
            )

            ListState.LOADING -> center {
              // The spinner's dark flag is set on the model after it is built, before it is added.
              add(SpinnerGlyphUiModel(createParams()).also { it.dark = true })
            }

            ListState.SHOW_LIST -> inset(stylesheet.spacings.spacing200) {
              screen.projectsList(this, rendering)
            }
          }
        }
      }
    }
  }
}
