package com.squareup.moreappletworkflow

import androidx.recyclerview.widget.RecyclerView
import com.squareup.moreappletworkflow.impl.R

/**
 * Pads the bottom of the applet list by [R.dimen.applets_bottom_offset] and lets rows draw into
 * that padding.
 */
internal val MoreAppletRecyclerConfigurer: (RecyclerView) -> Unit = { view ->
  view.setPadding(
      0, 0, 0,
      view.resources.getDimensionPixelOffset(R.dimen.applets_bottom_offset)
  )
  view.clipToPadding = false
  view.maybeFormatAppletsIntoColumns()
}
