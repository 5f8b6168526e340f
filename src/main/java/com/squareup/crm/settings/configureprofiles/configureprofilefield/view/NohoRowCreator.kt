/*
 * Creates a bare NohoRow in the recycler creator context, with no label, value or action set yet.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.cycler.Recycler
import com.squareup.noho.NohoRow

object NohoRowCreator : (Recycler.CreatorContext) -> NohoRow {
  override fun invoke(creatorContext: Recycler.CreatorContext) = NohoRow(creatorContext.context)
}
