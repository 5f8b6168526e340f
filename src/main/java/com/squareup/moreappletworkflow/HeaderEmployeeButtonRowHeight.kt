/*
 * Sets a NohoRow's height from the title_bottom_offset dimension when the row already has layout
 * params; otherwise its height is left unchanged.
 */
package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.noho.NohoRow
import com.squareup.util.setHeightRes

internal object HeaderEmployeeButtonRowHeight : (@JvmSuppressWildcards NohoRow) -> Unit {
  override fun invoke(noho: NohoRow) {
    val params = noho.layoutParams
    if (params != null) {
      noho.setHeightRes(R.dimen.title_bottom_offset)
    }
  }
}
