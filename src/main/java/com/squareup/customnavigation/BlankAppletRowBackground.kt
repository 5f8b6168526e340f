/*
 * Gives a blank applet row container a rounded rectangle background with a 2dp stroke and 6dp
 * corners, whose fill is one color whether the row is idle, pressed or disabled.
 */
package com.squareup.customnavigation

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.model.resources.dp

/**
 * Sets a fill50 rectangle drawable as the background of a blank applet row container.
 */
internal class BlankAppletRowBackground(private val stylesheet: MarketStylesheet) : (ConstraintLayout) -> Unit {
  override fun invoke(containerView: ConstraintLayout) {
    val stroke = 2.dp
    val radius = 6.dp
    // All three states map to the same color, so pressing or disabling the row does not change how
    // it looks.
    val style = RectangleStyle(
      fill = MarketStateColors(
        default = stylesheet.colors.fill50,
        pressed = stylesheet.colors.fill50,
        disabled = stylesheet.colors.fill50
      ),
      stroke = stroke,
      cornerRadius = radius
    )

    // The style becomes a drawable model, then a drawable for the container's context, and
    // replaces any background the container had.
    containerView.background = style.toDrawableModel().toDrawable(containerView.context)
  }
}
