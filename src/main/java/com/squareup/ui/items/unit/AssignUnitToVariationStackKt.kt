/*
 * Translates the workflow's three-layer screen map into PosLayering keys. MAIN and MODAL go to the
 * layers the caller passes, and DIALOG always goes to PosLayering.DIALOG.
 */
@file:JvmName("AssignUnitToVariationStackKt")

package com.squareup.ui.items.unit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/**
 * Maps each workflow [Screen] to the right [PosLayering] based on
 * [AssignUnitToVariationStack].
 */
fun Map<AssignUnitToVariationStack, Screen<*, *>>.toPosScreen(
  posMain: PosLayering,
  posModal: PosLayering
): Map<PosLayering, Screen<*, *>> = buildMap {
  // If posMain and posModal are equal, the later entry overwrites the earlier one.
  this@toPosScreen.forEach { (i, screen) ->
    put(when (i) {
      AssignUnitToVariationStack.MAIN -> posMain
      AssignUnitToVariationStack.MODAL -> posModal
      AssignUnitToVariationStack.DIALOG -> PosLayering.DIALOG
    }, screen)
  }
}
