package com.squareup.navigationbar.bar

import androidx.annotation.DrawableRes
import com.squareup.navigationbarapplets.NavigationBarAppletBadge
import com.squareup.ui.model.resources.TextModel

/**
 * Represents a single Navigation bar item between the tabs or the applets.
 *
 * @property [data] Data to be shown in the nav bar item view ref.
 * @property [onClick] the unit that gets triggered when a nav bar item is clicked.
 */
data class NavigationBarItem(
  val data: Data,
  val onClick: () -> Unit
) {
  /**
   * Display state for one item, kept apart from onClick. appletTag stays null unless the caller
   * supplies one.
   */
  data class Data(
    val name: TextModel<CharSequence>,
    @DrawableRes val icon: Int,
    val isSelected: Boolean,
    val badge: NavigationBarAppletBadge,
    val appletTag: Int? = null,
  )
}
