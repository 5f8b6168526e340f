package com.squareup.container.spot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import com.squareup.container.ContainerTreeKey
import com.squareup.container.VisualTransitionListener
import com.squareup.container.layer.CardScreen
import com.squareup.util.Objects
import com.squareup.util.Views
import flow.Direction
import flow.path.Path

object SpotHelper {
  /**
   * Used when neither the view nor its tree key implements HasSpot.
   */
  private val DEFAULT_SPOT = Spots.RIGHT_STABLE_ACTION_BAR

  /**
   * Given a change in current View, from [oldChild] to [newChild], return the appropriate
   * overlay effect for the transition. May return [Spots.HERE] if overlays should be suppressed.
   */
  @JvmStatic
  fun whereAreWeGoing(
    oldChild: View?,
    newChild: View,
    direction: Direction
  ): Spot {
    // Handle weird edge-cases that don't merit an overlay.
    if (Spot.SUPPRESS_ANIMATIONS_FOR_TESTS ||
        oldChild == null ||
        direction === Direction.REPLACE ||
        !Path.hasPath(oldChild.context) ||
        !Path.hasPath(newChild.context)
    ) {
      return Spots.HERE
    }

    // If this screen is going full-screen, we don't want to animate it.
    return if (isEnteringFullScreen(oldChild, newChild, direction)) {
      Spots.HERE

      // If this is crossing the boundary between card and non-card screens, use the below spot.
    } else if (isCrossingCardBoundary(oldChild, newChild, direction)) {
      Spots.BELOW

      // If we are exiting a modal full-screen screen, use the below spot.
    } else if (isExitingFullScreen(oldChild, newChild)) {
      Spots.BELOW

      // In all other cases, determine the correct spot based on the direction and the screen key.
    } else {
      // REPLACE returned earlier, so direction is FORWARD or BACKWARD here: a screen's own spot
      // drives both its arrival and its departure.
      getCustomSpot(if (direction === Direction.FORWARD) newChild else oldChild)
          ?: DEFAULT_SPOT
    }
  }

  private fun isExitingFullScreen(
    fromView: View?,
    toView: View
  ): Boolean {
    val fromScreen = if (fromView == null) null else getTreeKey(fromView)
    val toScreen = getTreeKey(toView)

    val toFullScreen = toScreen.isInScopeOf(ModalBodyScreen::class.java)
    val fromFullScreen = fromScreen != null && fromScreen.isInScopeOf(ModalBodyScreen::class.java)

    return fromFullScreen && !toFullScreen
  }

  /**
   * True only when moving forward from a key outside ModalBodyScreen into one inside it;
   * modal-to-modal or backward moves give false.
   */
  @JvmStatic
  fun isEnteringFullScreen(
    fromScreen: ContainerTreeKey?,
    toScreen: ContainerTreeKey,
    direction: Direction
  ): Boolean {
    val fullscreen =
      toScreen.isInScopeOf(ModalBodyScreen::class.java)
    val previouslyFullscreen =
      fromScreen != null && fromScreen.isInScopeOf(
          ModalBodyScreen::class.java)
    return fullscreen && !previouslyFullscreen && direction === Direction.FORWARD
  }

  private fun isEnteringFullScreen(
    oldChild: View,
    newChild: View,
    direction: Direction
  ): Boolean {
    val fromScreen = getTreeKey(oldChild)
    val toScreen = getTreeKey(newChild)
    return isEnteringFullScreen(fromScreen, toScreen, direction)
  }

  private fun isCrossingCardBoundary(
    oldChild: View,
    newChild: View,
    direction: Direction
  ): Boolean {
    val fromKey = getTreeKey(oldChild)
    val toKey = getTreeKey(newChild)

    val fromCard = Objects.isAnnotated(fromKey, CardScreen::class.java)
    val toCard = Objects.isAnnotated(toKey, CardScreen::class.java)

    // Forward from a non-card into a card gives true, as does backward out of a card; forward out
    // of a card gives false.
    return (fromCard != toCard) &&
        ((direction == Direction.FORWARD && toCard) || (direction == Direction.BACKWARD && fromCard))
  }

  private fun getCustomSpot(screenView: View): Spot? {
    // The view is checked before its tree key, so a view's spot wins.
    return if (screenView is HasSpot) {
      // Permit View overrides, even when screen key is also implemented.
      (screenView as HasSpot).getSpot(screenView.getContext())
    } else {
      val hasSpotScreen = getTreeKey(screenView) as? HasSpot
      hasSpotScreen?.getSpot(screenView.context)
    }
  }

  private fun getTreeKey(view: View): ContainerTreeKey {
    // The `as` cast throws ClassCastException if the path is not a ContainerTreeKey.
    return Path.get(view.context) as ContainerTreeKey
  }

  @JvmStatic
  fun flowToSpotDirection(flowDirection: Direction): Spot.Direction {
    // Every direction other than FORWARD, including REPLACE, maps to BACKWARD.
    return if (flowDirection === Direction.FORWARD) Spot.Direction.FORWARD else Spot.Direction.BACKWARD
  }

  @JvmStatic
  fun findTopChild(
    direction: Direction,
    newView: View,
    oldView: View,
    spot: Spot
  ): View? {
    // Non-overlay spots return null, so no view is picked as the top one.
    return if (spot.isOverlay) {
      // Overlay spots put the incoming view on top going forward, the outgoing one otherwise.
      if (direction == Direction.FORWARD) newView else oldView
    } else {
      null
    }
  }

  @JvmStatic
  fun runAnimation(
    spot: Spot,
    container: ViewGroup,
    from: View,
    to: View,
    direction: Direction,
    onAnimationEnd: () -> Unit
  ) {
    // The animators are built only after `to` has been measured, so the spot works from its
    // laid-out size.
    Views.waitForMeasure(to) { _, _, _ ->
      val set = AnimatorSet()

      // Both animations share one set, so the end callback runs once, after both finish.
      spot.addEnterAnimation(set, container, to, from, flowToSpotDirection(direction))
      spot.addExitAnimation(set, container, to, from, flowToSpotDirection(direction))

      set.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          (to as? VisualTransitionListener)?.onStartVisualTransition()
        }

        override fun onAnimationEnd(animation: Animator) {
          // Android calls onAnimationEnd after a cancel too, so the callback also runs on
          // cancellation.
          onAnimationEnd()
        }
      })

      set.start()
    }
  }
}
