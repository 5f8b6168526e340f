package com.squareup.ui.items.unit

import com.squareup.workflow.pos.legacy.Screen

/**
 * Layered "stacks" to create the layered approach to this screen.
 */
enum class AssignUnitToVariationStack {
  MAIN,
  MODAL,
  DIALOG;

  companion object {
    /**
     * Returns a stack holding only the given screen, in the [MAIN] position.
     *
     * @param screen  - the screen placed in the main position
     */
    @JvmStatic
    fun onlyScreen(screen: Screen<*, *>) = mapOf(MAIN to screen)

    /**
     * Returns a stack with the given screens layered on top of each other.
     * At least one of [modal] or [dialog] must be given.
     *
     * @param main    - the screen in the main position
     * @param modal   - the screen layered above main, if any
     * @param dialog  - the screen layered above main and modal, if any
     */
    @JvmStatic
    fun stack(
      main: Screen<*, *>,
      modal: Screen<*, *>? = null,
      dialog: Screen<*, *>? = null
    ): Map<AssignUnitToVariationStack, Screen<*, *>> {
      // Throws IllegalStateException when both are null; use onlyScreen for a main screen alone.
      check(modal != null || dialog != null)
      // Only the given layers get entries, so the map holds two or three screens.
      return buildMap {
        this[MAIN] = main
        modal?.let { this[MODAL] = modal }
        dialog?.let { this[DIALOG] = dialog }
      }
    }
  }
}
