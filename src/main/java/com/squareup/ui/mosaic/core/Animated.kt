package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.squareup.ui.internal.utils.drawables.DrawableWrapper
import java.lang.ref.WeakReference

internal object Animated {
  data class Model(
    /**
     * The ID of the vector resource to load.
     */
    @DrawableRes val id: Int,

    /**
     * If true, this animation starts as soon as it's rendered.
     */
    val running: Boolean,

    /**
     * If true, this animation will restart when it finishes.
     */
    val infiniteRepeat: Boolean
  ) : DrawableModel() {
    override fun createDrawableRef(context: Context): DrawableRef<*, *> {
      return Ref(context)
    }
  }

  /**
   * Creates an instance of [AnimatedVectorDrawableCompat].
   *
   * When [Model.running] is true, this drawable's animation will start immediately.
   *
   * When [Model.infiniteRepeat] is true, this drawable's animation will restart when it finishes.
   */
  internal class Ref internal constructor(
    val context: Context
  ) : ImmutableDrawableRef<Model, Drawable>() {
    override fun createDrawable(model: Model): Drawable {
      // The non-null assertion throws if the resource cannot be loaded as an animated vector.
      val anim = AnimatedVectorDrawableCompat.create(
        context.applicationContext,
        model.id
      )!!
      // If the model is not running, or the system animator scale is zero, the drawable is
      // returned without starting.
      return if (model.running && !animationsAreDisabled(context)) {
        if (model.infiniteRepeat) {
          // A repeating drawable does not start here; it starts when setVisible reports it as
          // showing.
          RepeatingDrawable(anim)
        } else {
          anim.apply { start() }
        }
      } else {
        anim
      }
    }

    private class Repeater(animated: AnimatedVectorDrawableCompat) :
      Animatable2Compat.AnimationCallback() {
      /**
       * A weak reference keeps this callback from holding the drawable in memory.
       */
      private val reference = WeakReference(animated)
      private val handler = Handler(Looper.getMainLooper())

      override fun onAnimationEnd(drawable: Drawable?) {
        val animation = reference.get()
        if (animation != null) {
          if (animation.isRunning) {
            // If we're already running again, don't immediately start.
            handler.post { animation.start() }
          } else {
            animation.start()
          }
        }
      }
    }
    
    private class RepeatingDrawable(val animated: AnimatedVectorDrawableCompat) :
      DrawableWrapper(animated) {
      private var running = false
      private val callback = Repeater(animated)

      override fun setVisible(
        visible: Boolean,
        restart: Boolean
      ): Boolean {
        // A restart request counts as showing. The running flag keeps callback registration and
        // unregistration paired, so the callback is never registered twice.
        val showing = visible || restart
        if (showing && !running) {
          running = true
          animated.registerAnimationCallback(callback)
          animated.start()
        } else if (!showing && running) {
          running = false
          animated.unregisterAnimationCallback(callback)
          animated.stop()
        }
        return super.setVisible(visible, restart)
      }
    }
  }
}
