package com.squareup.customnavigation

import androidx.annotation.DrawableRes
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.TextModel

/** Describes rows in the custom navigation list. */
sealed class CustomNavUIRow {
  /**
   * A non-app item in the List. A [HeaderItemRow] represents a
   * row that contains [name] as header attribute.
   */
  data class HeaderItemRow(val name: TextModel<CharSequence>) : CustomNavUIRow()

  /** A row that contains [name] as category header attribute. */
  data class SubTitleItemRow(val name: TextModel<CharSequence>) : CustomNavUIRow()

  /**
   * A row that contains applet information.
   */
  data class CustomNavItemRow(
    val name: TextModel<CharSequence>,
    val appletType: AppletType,
    @DrawableRes val icon: Int,
    @DrawableRes val appletTypeIcon: Int? = null,
    /** Called when the row is tapped. */
    val onClick: () -> Unit = {},
    /** True if the row is part of a narrow screen. */
    val isNarrowScreen: Boolean,
    /**
     * Whether to include a divider beneath this row.
     */
    val includeDivider: Boolean,
  ) : CustomNavUIRow() {
    /**
     * This row's text color, based on whether this row's applet is fixed.
     *
     * For fixed applets, the text is dimmed.
     */
    fun withTextColor(stylesheet: MarketStylesheet): MarketStateColors {
      // Only FixedApplet rows get the dimmer text30. Every other applet type falls back to text10,
      // so a new AppletType stays undimmed unless it is added to this branch.
      return MarketStateColors(when {
        appletType == AppletType.FixedApplet -> stylesheet.colors.text30
        else -> stylesheet.colors.text10
      })
    }
  }

  /**
   * A row that is used to separate two items
   * on different sections.
   */
  object BlankRow : CustomNavUIRow()
}
