package com.squareup.container.inversion

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start

/**
 * Shows [wrapped] and holds the activity to [orientation] while it shows ([Orientation.UNLOCKED]
 * lets the device decide).
 */
data class OrientationLockContainerScreen<W : Any>(
  val wrapped: W,
  val orientation: Orientation = Orientation.UNLOCKED
)

/**
 * Builds the [OrientationLockContainer] of an [OrientationLockContainerScreen]: its one child
 * shows the wrapped rendering (made anew when the wrapped rendering is of another kind), and each
 * rendering's orientation is asked of the activity.
 */
internal val OrientationLockContainerBuilder: (
  OrientationLockContainerScreen<*>,
  ViewEnvironment,
  Context,
  ViewGroup?
) -> View = { initialRendering, initialEnvironment, context, _ ->
  OrientationLockContainer(context).also { container ->
    container.addView(container.buildChild(initialRendering.wrapped, initialEnvironment))
    container.bindShowRendering(initialRendering, initialEnvironment) { rendering, environment ->
      val child = container.getChildAt(0)
      if (child.canShowRendering(rendering.wrapped)) {
        child.showRendering(rendering.wrapped, environment)
      } else {
        container.removeAllViews()
        container.addView(container.buildChild(rendering.wrapped, environment))
      }
      container.context.findActivity()?.let { activity ->
        val requested = rendering.orientation.activityOrientation
        if (activity.requestedOrientation != requested) activity.requestedOrientation = requested
      }
    }
  }
}

private fun ViewGroup.buildChild(
  rendering: Any,
  environment: ViewEnvironment
): View = environment[ViewRegistry]
    .buildView(rendering, environment, context, this)
    .also { it.start() }

private fun Context.findActivity(): Activity? =
  generateSequence(this) { (it as? ContextWrapper)?.baseContext?.takeIf { base -> base !== it } }
      .firstNotNullOfOrNull { it as? Activity }
