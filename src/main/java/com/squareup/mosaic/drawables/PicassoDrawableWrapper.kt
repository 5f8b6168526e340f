/*
 * Wraps a drawable so that hiding it without a restart cancels the Picasso request feeding its
 * target. Visibility handling then continues in DrawableWrapper.
 */
package com.squareup.mosaic.drawables

import android.graphics.drawable.Drawable
import com.squareup.ui.internal.utils.drawables.DrawableWrapper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PicassoDrawableWrapper(
  private val picasso: Picasso,
  private val target: Target,
  drawable: Drawable
) : DrawableWrapper(drawable) {

  override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
    if (!restart && !visible) {
      picasso.cancelRequest(target)
    }

    return super.setVisible(visible, restart)
  }
}
