package com.squareup.navigationbarapplets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A badge shown on top of a navigation bar applet.
 */
sealed class NavigationBarAppletBadge : Parcelable {
  /** No badge */
  @Parcelize
  object None : NavigationBarAppletBadge()

  /** Warning badge */
  @Parcelize
  object Warning : NavigationBarAppletBadge()

  /** Plain dot badge */
  @Parcelize
  object WithDot : NavigationBarAppletBadge()

  /**
   * A badge without a dot.
   */
  @Parcelize
  object WithoutDot : NavigationBarAppletBadge()

  /**
   * A badge that displays a numeric [count].
   */
  @Parcelize
  data class WithCount(val count: Int) : NavigationBarAppletBadge()
}
