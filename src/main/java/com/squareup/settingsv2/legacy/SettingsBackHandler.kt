package com.squareup.settingsv2.legacy

import com.squareup.container.ContainerTreeKey
import io.reactivex.Observable

/** Goes back from settings screens, through the container's flow or through the settings applet. */
interface SettingsBackHandler {
  /** Emits each time the settings applet is asked to go back. */
  val onBack: Observable<Unit>

  /** Tells the handler which screen now shows. */
  fun onEnterScreen(screenClass: Class<*>)

  /** Goes back one screen; false when there was nothing to go back to. */
  fun goBack(): Boolean

  /** Goes back past the screens of [screenClass]. */
  fun goBackPast(screenClass: Class<*>)

  /** Goes back from the screen of [screenClass], which must be the one showing. */
  fun goBackFrom(screenClass: Class<out ContainerTreeKey>)
}
