/*
 * Builds an animated vector drawable from the model's resource id and starts it at once,
 * restarting it each time it ends when looping is on. createDrawable creates the restart callback,
 * and doBind reuses it. doBind clears and re-registers the callback, so a rebound model can switch
 * looping on or off on the same drawable.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.squareup.ui.mosaic.core.DrawableRef

internal class AnimatedDrawableRef(
  val context: Context,
) : DrawableRef<AnimatedDrawableModel, AnimatedVectorDrawableCompat>() {
  private lateinit var animationCallback: AnimationCallbackLooper

  override fun createDrawable(model: AnimatedDrawableModel): AnimatedVectorDrawableCompat {
    // Set here and read by doBind, so doBind works only after createDrawable has run.
    animationCallback = AnimationCallbackLooper(context.mainLooper)
    val drawable =
      AnimatedVectorDrawableCompat.create(context, model.drawableId)
        .let { checkNotNull(it) }.apply {
          if (model.loopAnimation) {
            registerAnimationCallback(animationCallback)
          }
          start()
        }
    return drawable
  }

  override fun doBind(
    oldModel: AnimatedDrawableModel?,
    newModel: AnimatedDrawableModel
  ) {
    super.doBind(oldModel, newModel)

    // Clearing first means a model with looping off leaves no restart callback registered.
    drawable.clearAnimationCallbacks()

    if (newModel.loopAnimation) {
      drawable.registerAnimationCallback(animationCallback)
    }
  }

  override fun canUpdateTo(
    currentModel: AnimatedDrawableModel,
    newModel: AnimatedDrawableModel
  ): Boolean {
    // Models with the same resource id count as updatable; a change in looping is applied by
    // doBind.
    return currentModel.drawableId == newModel.drawableId
  }

  private class AnimationCallbackLooper(val mainLooper: Looper) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
      super.onAnimationEnd(drawable)
      Handler(mainLooper).post { (drawable as Animatable).start() }
    }
  }
}
