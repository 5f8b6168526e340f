/*
 * Turns a FrozenFrameOnTouch reading plus last-screen details into an analytics event under the
 * frozen_touch catalog, copying five detector fields once at construction.
 */
package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent
import tart.legacy.FrozenFrameOnTouch

/**
 * Both last-screen parameters are nullable and are stored as given.
 */
class FrozenFrameOnTouchEvent(
  frozenFrameOnTouch: FrozenFrameOnTouch,
  val frozen_touch_last_screen: String?,
  val frozen_touch_last_screen_ms: Long?
) : AppEvent(CATALOG_NAME) {
  companion object {
    private const val CATALOG_NAME = "frozen_touch"
  }

  val frozen_touch_activity_name = frozenFrameOnTouch.activityName
  val frozen_touch_repeat_touch = frozenFrameOnTouch.repeatTouchDownCount
  val frozen_touch_handled_ms = frozenFrameOnTouch.handledElapsedUptimeMillis
  val frozen_touch_frame_ms = frozenFrameOnTouch.frameElapsedUptimeMillis
  val frozen_touch_pressed_view = frozenFrameOnTouch.pressedView
}
