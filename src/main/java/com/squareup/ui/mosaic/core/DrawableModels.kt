package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * Describes a [Drawable]; [createDrawableRef] makes the [DrawableRef] that builds and updates it
 * (see [toDrawableRef]).
 */
abstract class DrawableModel {
  internal abstract fun createDrawableRef(context: Context): DrawableRef<*, *>

  /** A new drawable of this model, for [context]. */
  fun toDrawable(context: Context): Drawable = toDrawableRef(context).drawable
}

/**
 * Where a block adds its [DrawableModel].
 */
interface DrawableModelContext {
  fun add(model: DrawableModel)
}

object DrawableModels {
  /**
   * The one [DrawableModel] that [block] adds; a block that adds none but gives a [Drawable]
   * stands for that drawable.
   */
  fun drawable(block: DrawableModelContext.() -> Any?): DrawableModel {
    val context = OneDrawableModelContext()
    val made = context.block()
    return if (!context.hasModel && made is Drawable) GivenDrawableModel(made) else context.model
  }
}

/** A drawable that a block gave: each view gets its own copy where the drawable can make one. */
internal data class GivenDrawableModel(val drawable: Drawable) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> =
    object : ImmutableDrawableRef<GivenDrawableModel, Drawable>() {
      override fun createDrawable(model: GivenDrawableModel): Drawable =
        model.drawable.constantState?.newDrawable() ?: model.drawable
    }
}

/** Draws the drawable resource [drawableId]. */
fun DrawableModelContext.simple(@DrawableRes drawableId: Int) = add(SimpleDrawableModel(drawableId))

/**
 * The drawable of a [SimpleDrawableModel]; [NO_DRAWABLE] draws nothing.
 */
internal class SimpleDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<SimpleDrawableModel, Drawable>() {
  override fun createDrawable(model: SimpleDrawableModel): Drawable =
    if (model.resId == NO_DRAWABLE) {
      ColorDrawable(0)
    } else {
      requireNotNull(ContextCompat.getDrawable(context, model.resId)) { "No drawable ${model.resId}" }
    }
}

/**
 * [drawableId] inflated under the theme overlay [styleId].
 */
internal data class StyledDrawableModel(
  @DrawableRes val drawableId: Int,
  @StyleRes val styleId: Int
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = StyledDrawableRef(context)
}

internal class StyledDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<StyledDrawableModel, Drawable>() {
  override fun createDrawable(model: StyledDrawableModel): Drawable =
    requireNotNull(
      ContextCompat.getDrawable(ContextThemeWrapper(context, model.styleId), model.drawableId)
    ) { "No drawable ${model.drawableId}" }
}

/** The one [DrawableModel] that [block] adds. */
fun drawable(block: DrawableModelContext.() -> Unit): DrawableModel = DrawableModels.drawable(block)
