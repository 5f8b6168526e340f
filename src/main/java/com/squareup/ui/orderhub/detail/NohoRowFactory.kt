/*
 * Builds a new NohoRow from the creator context's Android context each time a row view is needed.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.cycler.Recycler
import com.squareup.noho.NohoRow

internal object NohoRowFactory : (Recycler.CreatorContext) -> NohoRow {
  override operator fun invoke(creatorContext: Recycler.CreatorContext) = NohoRow(creatorContext.context)
}
