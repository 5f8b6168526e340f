/*
 * Builds the Android drawable for a placeholder model. The model's text is evaluated against the
 * stored context, abbreviated, and drawn in the default item color at the marin minimum height.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.marin.R
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.util.Strings
import okhttp3.internal.toHexString

internal class ItemPlaceHolderDrawableRef(val context: Context) :
  ImmutableDrawableRef<ItemPlaceholderDrawableModel, Drawable>() {

  override fun createDrawable(model: ItemPlaceholderDrawableModel): Drawable {
    // The default color int is converted to a hex string because forItem takes the color in that
    // form.
    return ItemPlaceholderDrawable.forItem(
      Strings.abbreviate(model.text.evaluate(context).toString()),
      ItemPlaceholderDrawable.defaultItemColor(context.resources).toHexString(),
      context.resources.getDimensionPixelSize(R.dimen.marin_min_height),
      context
    )
  }
}
