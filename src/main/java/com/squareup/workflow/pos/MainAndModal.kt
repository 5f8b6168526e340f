package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.Screen

/** Two layers: a main screen and a modal one shown over it. */
enum class MainAndModal {
  MAIN,
  MODAL;

  companion object {
    /** [main] with [modal] over it, if there is one. */
    fun stack(
      main: Screen<*, *>,
      modal: Screen<*, *>? = null
    ): Map<MainAndModal, Screen<*, *>> =
      if (modal == null) mapOf(MAIN to main) else mapOf(MAIN to main, MODAL to modal)

    fun onlyScreen(main: Screen<*, *>): Map<MainAndModal, Screen<*, *>> = mapOf(MAIN to main)

    /** Only a modal, for a parent that supplies the main screen. */
    fun partial(modal: Screen<*, *>): Map<MainAndModal, Screen<*, *>> = mapOf(MODAL to modal)
  }
}

/** This screen as the main one. */
fun Screen<*, *>.toMainAndModal(): Map<MainAndModal, Screen<*, *>> = MainAndModal.onlyScreen(this)

/** The screen shown on top: the modal one if there is one, else the main one. */
fun Map<MainAndModal, Screen<*, *>>.top(): Screen<*, *> =
  this[MainAndModal.MODAL] ?: getValue(MainAndModal.MAIN)
