/*
 * Sets a NohoRow's height from the min_blank_row_height dimension.
 */
package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.noho.NohoRow
import com.squareup.util.setHeightRes

internal object BlankRowModelHeight : (@JvmSuppressWildcards NohoRow) -> Unit {
  override fun invoke(noho: NohoRow) {
    val params = noho.layoutParams
    // With no layout params yet, the row is skipped and its height is left unchanged.
    if (params != null) {
      noho.setHeightRes(R.dimen.min_blank_row_height)
    }
  }
}
