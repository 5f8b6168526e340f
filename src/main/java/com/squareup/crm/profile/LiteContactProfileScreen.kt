/*
 * Renders a lite contact profile as a Mosaic layer: a small back-arrow button above a centered
 * two-line greeting that shows the contact token. The view factory builds the layout from the
 * Market stylesheet's header style, and both the system back press and the arrow button call the
 * same onClose callback.
 */
package com.squareup.crm.profile

import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.iconButtonStyle
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.ViewFactory

/** Shows a close button and a greeting with the contact token. */
data class LiteContactProfileScreen(
  val contactToken: String,
  val onClose: () -> Unit
) : LayerViewRendering<LiteContactProfileScreen> {
  /**
   * The factory is bound to this screen class, the Mosaic binding root id and the Noho theme.
   */
  override val viewFactory: ViewFactory<LiteContactProfileScreen> =
    MosaicViewFactoryImpl(
        LiteContactProfileScreen::class,
        com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
        com.squareup.noho.R.style.Theme_Noho
    ) {
      // Routing back presses to onClose makes hardware back behave exactly like tapping the arrow.
      backHandler = onClose

      marketTheme {
        // The stylesheet is looked up inside the marketTheme block, and its header style supplies
        // the insets, text style and text colors used below.
        val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)

        blueprint {
          val headerStyle = stylesheet.headerStyle
          inset {
            horizontalInset = headerStyle.layout.textHorizontalSpace
            topInset = headerStyle.layout.topPadding
            bottomInset = headerStyle.layout.bottomPadding

            vertical {
              // Wrapping the button in a horizontal row keeps it on its own line above the label.
              horizontal {
                marketIconButton(
                    style = iconButtonStyle(IconButton.Size.SMALL),
                    drawable = DrawableModels.drawable {
                      simple(com.squareup.vectoricons.R.drawable.icon_arrow_left)
                    },
                    onClick = onClose
                )
              }

              extend {
                marketLabel {
                  style =
                      MarketLabelStyle(
                          textStyle = headerStyle.textStyle,
                          colors = headerStyle.textColor,
                          textAlignment = MarketTextAlignment.Center
                      )
                  // The newline puts "Hello" on the first line and the token on the second.
                  text = FixedText("Hello\n${contactToken}")
                  // Two lines fit the greeting and the token, and any overflow is truncated at the
                  // end of the text.
                  maxLines = 2
                  truncating = MarketLabel.TruncatingMode.END
                }
              }
            }
          }
        }
      }
    }
}
