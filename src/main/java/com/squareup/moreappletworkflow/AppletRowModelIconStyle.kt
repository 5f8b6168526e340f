/*
 * Applies the applet icon style resource to a NohoRow, replacing whatever icon style it had.
 */
package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.noho.NohoRow

internal object AppletRowModelIconStyle : (@JvmSuppressWildcards NohoRow) -> Unit {
  override fun invoke(noho: NohoRow) {
    noho.iconStyleId = R.style.Applet_Icon
  }
}
