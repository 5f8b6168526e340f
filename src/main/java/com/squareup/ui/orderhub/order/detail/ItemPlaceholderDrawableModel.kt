/*
 * Holds the placeholder text. Models with equal text compare equal, and each creates a drawable
 * ref bound to the given context.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

data class ItemPlaceholderDrawableModel(val text: TextModel<CharSequence>) : DrawableModel() {

  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    ItemPlaceHolderDrawableRef(context)
}
