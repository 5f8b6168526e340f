/*
 * Builds a NohoButton in the recycler creator context, with a null attribute set, and applies the
 * given button type to it before returning it.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.cycler.Recycler
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType

class ButtonCreatorCopy(private val type: NohoButtonType) :
    Function1<Recycler.CreatorContext, NohoButton> {
  override fun invoke(creatorContext: Recycler.CreatorContext): NohoButton {
    return NohoButton(creatorContext.context, null).apply { apply(type) }
  }
}
