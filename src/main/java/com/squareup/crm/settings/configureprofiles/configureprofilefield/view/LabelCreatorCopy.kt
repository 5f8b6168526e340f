/*
 * Builds a NohoLabel in the recycler creator context and applies the given label type to it before
 * returning it.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.cycler.Recycler
import com.squareup.noho.NohoLabel

class LabelCreatorCopy(private val type: NohoLabel.Type) :
    Function1<Recycler.CreatorContext, NohoLabel> {
  override fun invoke(creatorContext: Recycler.CreatorContext): NohoLabel {
    return NohoLabel(creatorContext.context).apply { apply(type) }
  }
}
