/*
 * Wraps a drawable and cancels the pending Picasso request for its held target when the drawable
 * is hidden.
 */
package com.squareup.ui.orderhub.order.detail

import android.graphics.drawable.Drawable
import com.squareup.ui.internal.utils.drawables.DrawableWrapper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

internal class ImageLoadingDrawableWrapper(
  private val picasso: Picasso,
  private val target: Target,
  drawable: Drawable
) : DrawableWrapper(drawable) {

  override fun setVisible(
    visible: Boolean,
    restart: Boolean
  ): Boolean {
    // Only a plain hide cancels the request. For example, setVisible(false, false) cancels it,
    // while setVisible(false, true) or any call with visible true only delegates.
    if (restart || visible) {
      return super.setVisible(
        visible,
        restart
      )
    }
    picasso.cancelRequest(target)
    return super.setVisible(
      visible,
      restart
    )
  }
}
