/*
 * Rendering of the activation workflow: a sheet, plus an optional dialog layered above it.
 */
package com.squareup.balance.squarecard.activate

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

data class ActivateSquareCardScreens(
  val sheet: Screen<*, *>,
  val dialog: Screen<*, *>? = null,
) {
  /**
   * Combines the caller's body screen with this sheet and dialog into the layered map used by the
   * POS container.
   */
  fun toPosLayers(
    body: Screen<*, *>
  ): Map<PosLayering, Screen<*, *>> = PosLayering.fullStack(
    body = body,
    sheet = sheet,
    dialog = dialog
  )
}
