/*
 * Turns a NohoLabel into the switch location link by attaching HeaderSubTitleClickListener and
 * applying the given padding.
 */
package com.squareup.moreappletworkflow

import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.setPadding

internal class HeaderSubTitleLink(
  private val padding: FourDimenModel,
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards NohoLabel) -> Unit {
  override fun invoke(noho: NohoLabel) {
    noho.apply {
      // A tap casts the screen's location switching configuration to Enabled.
      setOnClickListener(HeaderSubTitleClickListener(screen))
      setPadding(padding)
    }
  }
}
