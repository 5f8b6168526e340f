package com.squareup.customnavigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only UnpinnedApplet carries data. The two objects are single instances, and UnpinnedApplet
 * values are equal when their isEnabled matches.
 */
sealed class AppletType : Parcelable {
  /**
   * This represents a pinned row in navigation rows
   */
  @Parcelize
  object PinnedApplet : AppletType()

  /**
   * This represents a fixed row in navigation rows
   */
  @Parcelize
  object FixedApplet : AppletType()

  /**
   * This represents an unpinned row in navigation rows
   * @param isEnabled by default it is enabled.
   */
  @Parcelize
  data class UnpinnedApplet(val isEnabled: Boolean = true) : AppletType()
}
