package com.squareup.accessibility

import io.reactivex.Observable

/** The device's accessibility settings that the app reads and changes (magnification, TalkBack). */
interface AccessibilitySettings {
  /** Whether TalkBack is on: the current state, then each change. */
  val talkBackState: Observable<Boolean>

  fun isMagnificationEnabled(): Boolean

  fun setMagnificationEnabled(isEnabled: Boolean)

  fun isTalkBackEnabled(): Boolean

  fun setTalkBackEnabled(isEnabled: Boolean)
}
