/*
 * Renders a null-content card as a Market-themed vertical blueprint. It shows a heading label for
 * the title and, only when a description exists, adds 8dp of spacing and a paragraph label. Both
 * labels start from their theme label style, with the text color replaced through toNullTextStyle.
 */
package com.squareup.mosaic.market.components

import android.content.Context
import android.os.Build
import android.text.Layout
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext

internal class NullContentCardUiViewRef<P>(context: Context) : CompositionViewRef<NullContentCardUiModel<P>>(context) {

  val standardInset = 16.dp


  override fun UiModelContext<*>.generate(model: NullContentCardUiModel<P>) {

    marketTheme {
      blueprint {
        vertical {
          marketLabel(labelStyle = labelStyle(MarketLabelType.HEADING_20)) {
            text = model.title
            style = style.toNullTextStyle(stylesheet)
          }

          model.description?.let { description ->
            spacing(8.dp)
            marketLabel(labelStyle = labelStyle(MarketLabelType.PARAGRAPH_30)) {
              text = description
              style = style.toNullTextStyle(stylesheet)
              custom {
                @Suppress("NewApi")
                if (Build.VERSION.SDK_INT >= 23) {
                  // Balanced line breaking needs API 23, so older versions keep the default break
                  // strategy. The Suppress silences the lint check that this version guard already
                  // covers.
                  breakStrategy = Layout.BREAK_STRATEGY_BALANCED
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Copies the style with only the text color replaced by idle-state colors built from the
   * stylesheet's text10. All other fields stay as they are in the receiver.
   */
  fun MarketLabelStyle.toNullTextStyle(stylesheet: MarketStylesheet): MarketLabelStyle {
    return copy(
        textColor = MarketStateColors(
            idle = stylesheet.colors.text10))
  }
}
