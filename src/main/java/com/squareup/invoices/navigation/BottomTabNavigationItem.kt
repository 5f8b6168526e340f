/*
 * A tappable bottom-bar tab that stacks a title above an icon from an inflated layout and
 * remembers the caller's tab id.
 */
package com.squareup.invoices.navigation

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.squareup.invoicesapp.navigation.R
import com.squareup.marketfont.MarketTextView
import com.squareup.util.findById

/** A view containing a title and an icon. */
internal class BottomTabNavigationItem(
  context: Context,
  val tabId: Int
) : LinearLayout(context) {
  /**
   * Must stay above the findById fields, because property initializers run in declaration order
   * and the views exist only after inflate.
   */
  init {
    inflate(context, R.layout.bottom_tab_navigation_item, this)
    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    orientation = VERTICAL
    gravity = Gravity.CENTER
    isClickable = true
    isFocusable = true
  }

  private val titleView: MarketTextView = findById(R.id.title_view)
  private val icon: ImageView = findById(R.id.applet_icon)

  fun setTextAndIcon(
    title: String,
    @DrawableRes iconDrawable: Int
  ) {
    titleView.text = title
    // The icon is set as the view's background, not its image source.
    icon.setBackgroundResource(iconDrawable)
  }
}
