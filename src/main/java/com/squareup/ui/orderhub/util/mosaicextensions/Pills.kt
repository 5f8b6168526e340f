/*
 * Builds pill UI elements: a rounded rectangle background with a padded text label inside it. pill
 * takes its colors from a PillStyle and its text type and padding from a PillSize. The
 * MarketStylesheet extensions build PillStyle values from stylesheet colors, and callers can
 * override either color. Each default background is a MarketColor that toColorModel turns into the
 * ColorModel that PillStyle expects.
 */
package com.squareup.ui.orderhub.util.mosaicextensions

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

/** Creates a styled pill element. */
internal fun <P> UiModelContext<P>.pill(
  text: TextModel<CharSequence>,
  pillStyle: PillStyle,
  pillSize: PillSize,
  styleHelper: OrderManagerStyleHelper,
  pillLabelId: Int? = null
) {
  // The rounded rectangle is set as the blueprint's background, so it is drawn behind the inset
  // label instead of being laid out next to it.
  blueprint(
    false,
    false,
    BlueprintStyle(
      background = DrawableModels.drawable {
        rectangle {
          // The corner radius is the same for both sizes; only the padding and the label type
          // change between Small and Large.
          cornerRadius = ResourceDimen(R.dimen.orderhub_pill_corner_radius)
          color = pillStyle.backgroundColor
        }
      }
    )
  ) {
    // The first dimension is the horizontal padding and the second is the vertical padding.
    inset(
      ResourceDimen(pillSize.horizontalPaddingRes),
      ResourceDimen(pillSize.verticalPaddingRes)
    ) {
      // copy runs after modifyLabelStyle, so pillStyle.textColor replaces any colors the style
      // helper set, while the helper's other changes stay.
      marketLabel(
        text = text,
        style = styleHelper.modifyLabelStyle(labelStyle(pillSize.type))
          .copy(colors = MarketStateColors(pillStyle.textColor))
      ) {
        // The label's id is set only when pillLabelId is non-null; otherwise it is left unchanged.
        pillLabelId?.let { id = it }
      }
    }
  }
}

/** A green [PillStyle] using the stylesheet's success colors by default. */
internal fun MarketStylesheet.greenPillStyle(
  textColor: MarketColor = colors.successText,
  backgroundColor: ColorModel = colors.success40.toColorModel()
): PillStyle = PillStyle(
  textColor = textColor,
  backgroundColor = backgroundColor
)

/** An orange [PillStyle] using the stylesheet's warning colors by default. */
internal fun MarketStylesheet.orangePillStyle(
  textColor: MarketColor = colors.warningText,
  backgroundColor: ColorModel = colors.warning40.toColorModel()
): PillStyle = PillStyle(
  textColor = textColor,
  backgroundColor = backgroundColor
)

/** A red [PillStyle] using the stylesheet's critical colors by default. */
internal fun MarketStylesheet.redPillStyle(
  textColor: MarketColor = colors.criticalText,
  backgroundColor: ColorModel = colors.critical40.toColorModel()
): PillStyle = PillStyle(
  textColor = textColor,
  backgroundColor = backgroundColor
)

/** A gray [PillStyle] using the stylesheet's text and fill colors by default. */
internal fun MarketStylesheet.grayPillStyle(
  textColor: MarketColor = colors.text20,
  backgroundColor: ColorModel = colors.fill40.toColorModel()
): PillStyle = PillStyle(
  textColor = textColor,
  backgroundColor = backgroundColor
)

/**
 * The color's argb value is wrapped in a FixedColorModel, which lets stylesheet MarketColors serve
 * as the ColorModel default backgrounds above.
 */
private fun MarketColor.toColorModel(): ColorModel {
  return FixedColorModel(argb)
}
