package com.squareup.mosaic.drawables

import android.content.Context
import android.view.ContextThemeWrapper
import com.squareup.noho.NotificationDrawable
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.ImmutableDrawableRef

/**
 * The drawable of a [NotificationDrawableModel]: its sub drawable with a notification balloon
 * showing [NotificationDrawableModel.text] (a plain dot for an empty text, none for a null one),
 * made under the model's style.
 */
internal class NotificationDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<NotificationDrawableModel, NotificationDrawable>() {
  override fun createDrawable(model: NotificationDrawableModel): NotificationDrawable {
    val styled = if (model.defStyleRes != 0) ContextThemeWrapper(context, model.defStyleRes) else context
    val base = requireNotNull(model.subModel) { "A notification drawable needs a drawable." }
      .toDrawable(styled)
    return NotificationDrawable(styled, base).apply { setText(model.text) }
  }
}

/** Adds a notification drawable: the drawable that [block] adds, under a balloon. */
internal fun DrawableModelContext.notification(block: NotificationDrawableModel.() -> Unit) {
  add(NotificationDrawableModel().apply(block))
}
