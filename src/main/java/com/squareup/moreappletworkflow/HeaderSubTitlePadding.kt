/*
 * Applies a four-sided padding model to a NohoLabel view through the setPadding extension.
 */
package com.squareup.moreappletworkflow

import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.setPadding

internal class HeaderSubTitlePadding(
  private val padding: FourDimenModel
) : (@JvmSuppressWildcards NohoLabel) -> Unit {
  override fun invoke(noho: NohoLabel) {
    noho.setPadding(padding)
  }
}
