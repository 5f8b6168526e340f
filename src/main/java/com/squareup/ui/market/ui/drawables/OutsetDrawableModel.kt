/*
 * Pairs a four-sided outset with at most one child drawable model, and produces an
 * OutsetDrawableRef built from the given context whenever a drawable ref is requested.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * Adds outset definitions to an underlying [DrawableModel].
 */
internal class OutsetDrawableModel(
  var outset: FourDimenModel,
  internal var subModel: DrawableModel? = null
) : DrawableModel(), DrawableModelContext {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return OutsetDrawableRef(context)
  }

  /**
   * Accepts one child only: a child passed to the constructor or by an earlier add makes any later
   * add throw IllegalArgumentException.
   */
  override fun add(model: DrawableModel) {
    if (subModel != null) {
      throw IllegalArgumentException("Only one child allowed.")
    }
    subModel = model
  }
}
