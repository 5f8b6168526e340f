/*
 * Holds style attributes, optional text and one nested drawable model for a notification drawable,
 * rendered by NotificationDrawableRef.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.squareup.noho.R
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef

internal data class NotificationDrawableModel(
  @AttrRes var defStyleAttr: Int = 0,
  @StyleRes var defStyleRes: Int = R.style.Widget_Noho_Notification,
  internal var subModel: DrawableModel? = null,
  var text: String? = null
) : DrawableModel(), DrawableModelContext {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> {
    return NotificationDrawableRef(context)
  }

  /**
   * Each add replaces the previous nested model, so only the last one added is kept.
   */
  override fun add(model: DrawableModel) {
    subModel = model
  }
}
