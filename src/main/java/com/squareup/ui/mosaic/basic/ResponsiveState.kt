package com.squareup.ui.mosaic.basic

import android.content.Context

/**
 * The state provided to [ResponsiveModel].
 */
data class ResponsiveState internal constructor(
  /**
   * The [Context] that will be used to create the subview.
   */
  val context: Context,
  /**
   * The actual horizontal space offered to the content.
   */
  val width: Int,
  /**
   * The actual vertical space offered to the content.
   */
  val height: Int
)
