/*
 * A horizontal tab view: a title label, optionally followed by a rounded pill label, centered in
 * the row. Construction builds both views and styles them once for initWithTabSelected; the two
 * public setters restyle the title and pill for a new selection state. The title uses HEADING_20
 * in the selected color or text20; the pill uses white PARAGRAPH_10 text on a background chosen
 * from the selection and the pill's highlight flag.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.extensions.toSquareTextAppearance
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.ui.utils.fonts.setTextAppearance

internal class TabWithPillLayout(
  context: Context,
  private val titleTextModel: TextModel<CharSequence>,
  private val tabPill: TabPill?,
  private val stylesheet: MarketStylesheet,
  selectedTabColor: MarketColor,
  private val initWithTabSelected: Boolean
) : LinearLayout(context) {

  private val colors: MarketStylesheet.Colors = stylesheet.colors
  private val extendedColors: MarketStylesheet.ExtendedColors = stylesheet.colors.extended
  private val titleTextView: AppCompatTextView
  private val selectedTabColor: MarketColor
  /**
   * Stays null when there is no pill, so pill styling becomes a no-op.
   */
  private var pillTextView: AppCompatTextView? = null

  val unselectedColor: MarketColor
    get() = this.colors.text20

  /**
   * Both style getters look up the stylesheet on each read and throw ClassCastException if the
   * entry is not a MarketLabelStyle.
   */
  private val pillTextStyle: MarketTextStyle
    get() {
      return (this.stylesheet.textStyles[MarketLabelType.PARAGRAPH_10] as MarketLabelStyle).textStyle
    }

  private val headingTextStyle: MarketTextStyle
    get() {
      return (this.stylesheet.textStyles[MarketLabelType.HEADING_20] as MarketLabelStyle).textStyle
    }


  init {

    this.selectedTabColor = selectedTabColor
    titleTextView = AppCompatTextView(context).apply {
      text = titleTextModel.evaluate(context)
      if (tabPill != null) {
        // 8dp of end padding separates the title from the pill; without a pill the title has none.
        setPadding(0, 0, 8.dp.toSize(context), 0)
      }
    }
    orientation = HORIZONTAL
    addView(titleTextView)
    setTabTextAppearance(initWithTabSelected)

    if (tabPill != null) {
      // Added after the title, so the pill sits to its right in the horizontal row.
      pillTextView = AppCompatTextView(context).also { textView ->
        textView.text = tabPill.pillText.evaluate(context)
        textView.setPadding(
            10.dp.toSize(context),
            1.dp.toSize(context),
            10.dp.toSize(context),
            1.dp.toSize(context)
        )
      }
      addView(pillTextView)
      setTabPillAppearance(initWithTabSelected)
    }
    gravity = Gravity.CENTER
  }

  fun setTabPillAppearance(isSelected: Boolean) {
    // Pill text is white in every state; only the background tracks selection.
    pillTextView?.setTextAppearance(
        pillTextStyle.toSquareTextAppearance(
            context,
            MarketStateColors(
                MarketColor.WHITE
            )
        )
    )

    pillTextView?.let { textView ->
      textView.background = DrawableModels.drawable {
        rectangle {
          cornerRadius = 24.dp

          val backgroundColor: ColorModel
          // Selected uses selectedTabColor; unselected uses blueFill when the pill asks for
          // highlighting and text20 otherwise. For example, isSelected false with
          // highlightPillWhenNotSelected true gives blueFill.
          backgroundColor = when {
            isSelected -> selectedTabColor.toFixedColorModel()
            tabPill?.highlightPillWhenNotSelected == true && !isSelected -> extendedColors.blueFill.toFixedColorModel()
            !isSelected -> unselectedColor.toFixedColorModel()
            else -> unselectedColor.toFixedColorModel()
          }
          color = backgroundColor
        }
      }.toDrawable(textView.context)
    }
  }

  /**
   * Only the color changes with selection; the HEADING_20 style is the same either way.
   */
  fun setTabTextAppearance(isSelected: Boolean) {
    titleTextView.setTextAppearance(
        headingTextStyle.toSquareTextAppearance(
            context,
            MarketStateColors(
                if (isSelected) selectedTabColor else unselectedColor
            )
        )
    )
  }

}
